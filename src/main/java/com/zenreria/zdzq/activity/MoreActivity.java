/*
 * Lists stored articles of type 资讯 in a two-column grid, on top of AdActivity's ad handling and a
 * banner. Tapping an item records its position and calls showAd. When onDataReady runs, the
 * article at that position opens in ArticleDetailActivity with its title and content.
 * selectedPosition is the state that links the tap to onDataReady.
 */
package com.zenreria.zdzq.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.Tab1Adapter;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.model.zwmodel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public final class MoreActivity extends AdActivity {
  private HashMap viewCache;
  private Tab1Adapter adapter = new Tab1Adapter();
  private int selectedPosition;

  @Override
  protected void initViews() {
    ((QMUITopBarLayout) findViewCached(com.zenreria.zdzq.R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        finish();
      }
    });

    ((QMUITopBarLayout) findViewCached(com.zenreria.zdzq.R.id.topBar)).setTitle("更多电路知识");

    RecyclerView rv = (RecyclerView) findViewCached(com.zenreria.zdzq.R.id.rv);
    rv.setLayoutManager(new GridLayoutManager(context, 2));
    RecyclerView rv2 = (RecyclerView) findViewCached(com.zenreria.zdzq.R.id.rv);
    rv2.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedPosition = position;
        // onDataReady reads selectedPosition, so the position is stored before showAd.
        showAd();
      }
    });
    showBannerAd((FrameLayout) findViewCached(com.zenreria.zdzq.R.id.bannerView),((ViewGroup)findViewById(R.id.bannerView2)));

    List<zwmodel> list  = LitePal.where("type = ?","资讯").find(zwmodel.class);
    adapter.setList(list);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_more;
  }

  @Override
  protected void onDataReady() {
    super.onDataReady();
    ((RecyclerView) findViewCached(com.zenreria.zdzq.R.id.rv)).post(new Runnable() {
      @Override
      public final void run() {
        ArticleDetailActivity.start(MoreActivity.this.context, ((zwmodel)MoreActivity.this.getAdapter().getItem(MoreActivity.getSelectedPosition(MoreActivity.this))).title, ((zwmodel)MoreActivity.this.getAdapter().getItem(MoreActivity.getSelectedPosition(MoreActivity.this))).content);
      }
    });
  }

  /**
   * Looks each view up once and caches it by id. A null result is stored but reads as a miss, so
   * findViewById runs again on the next call.
   */
  public View findViewCached(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View)viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  /**
   * Static accessors take the activity as an argument and expose its context, selectedPosition and
   * showAd to outside callers.
   */
  public static final BaseActivity getActivity(MoreActivity activity) {
    return activity.context;
  }

  public final Tab1Adapter getAdapter() {
    return this.adapter;
  }

  public static final int getSelectedPosition(MoreActivity activity) {
    return activity.selectedPosition;
  }

  public static final void setSelectedPosition(MoreActivity activity, int position) {
    activity.selectedPosition = position;
  }

  public static final void triggerOpenDetail(MoreActivity activity) {
    activity.showAd();
  }
}

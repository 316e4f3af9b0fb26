/*
 * Shows one component category from the local database in a three-column grid, chosen by the TYPE
 * int extra: 3, 4 and 5 each select a type and a title. Tapping an item stores its position and
 * calls showAd, and onDataReady then opens DetailActivity with that item's title and content.
 * Companion.start builds the call that carries TYPE.
 */
package com.zenreria.zdzq.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.Tab2Adapter;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.model.zwmodel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

import org.litepal.LitePal;

public final class MoreyqjActivity extends AdActivity {
  private HashMap viewCache;
  private Tab2Adapter adapter = new Tab2Adapter();
  private int selectedPosition;
  /**
   * Static holder for the start helper.
   */
  public static final MoreyqjActivity.Companion companion = new MoreyqjActivity.Companion((DefaultConstructorMarker)null);

  @Override
  protected void initViews() {
    ((QMUITopBarLayout) findViewCached(com.zenreria.zdzq.R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        finish();
      }
    });
    RecyclerView rv = (RecyclerView) findViewCached(com.zenreria.zdzq.R.id.rv);
    // Three columns here, against two in MoreActivity, which shares the same layout.
    rv.setLayoutManager(new GridLayoutManager(context, 3));
    RecyclerView rv2 = (RecyclerView) findViewCached(com.zenreria.zdzq.R.id.rv);
    rv2.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // onDataReady reads selectedPosition, so the position is stored before showAd.
        selectedPosition = position;
        showAd();
      }
    });
    showBannerAd((FrameLayout) findViewCached(com.zenreria.zdzq.R.id.bannerView),((ViewGroup)findViewById(R.id.bannerView2)));

    // TYPE defaults to 0 when absent. Any value other than 3, 4 or 5 leaves the title unset and
    // the list empty, so there is nothing to tap.
    int intExtra = getIntent().getIntExtra("TYPE", 0);
    switch(intExtra) {
      case 3:
        ((QMUITopBarLayout) findViewCached(com.zenreria.zdzq.R.id.topBar)).setTitle("更多电阻");
        adapter.setList(LitePal.where("type = ?", "电阻").find(zwmodel.class));
        break;
      case 4:
        ((QMUITopBarLayout) findViewCached(com.zenreria.zdzq.R.id.topBar)).setTitle("更多电容");
        adapter.setList(LitePal.where("type = ?", "电容").find(zwmodel.class));
        break;
      case 5:
        ((QMUITopBarLayout) findViewCached(com.zenreria.zdzq.R.id.topBar)).setTitle("更多电感");
        adapter.setList(LitePal.where("type = ?", "电感").find(zwmodel.class));
    }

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
        DetailActivity.start(MoreyqjActivity.this.context, ((zwmodel)MoreyqjActivity.this.getAdapter().getItem(MoreyqjActivity.getSelectedPosition(MoreyqjActivity.this))).title, ((zwmodel)MoreyqjActivity.this.getAdapter().getItem(MoreyqjActivity.getSelectedPosition(MoreyqjActivity.this))).content);
      }
    });
  }

  /**
   * Caches views by id after the first lookup. A null result is stored but reads as a miss, so the
   * lookup repeats.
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
  public static final BaseActivity getActivity(MoreyqjActivity activity) {
    return activity.context;
  }

  public final Tab2Adapter getAdapter() {
    return this.adapter;
  }

  public static final int getSelectedPosition(MoreyqjActivity activity) {
    return activity.selectedPosition;
  }

  public static final void setSelectedPosition(MoreyqjActivity activity, int position) { activity.selectedPosition = position; }

  public static final void triggerOpenDetail(MoreyqjActivity activity) {
    activity.showAd();
  }

  /**
   * The DefaultConstructorMarker constructor only delegates to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Does nothing for a null context. Otherwise it passes the context, MoreyqjActivity.class and
     * a pair keyed TYPE. initViews reads TYPE back with getIntExtra, so type should be 3, 4 or 5.
     */
    public final void start(Context context, int type) {
      if (context != null) {
        org.jetbrains.anko.c.a.c(context, MoreyqjActivity.class, new Pair[]{TuplesKt.to("TYPE", type)});
      }
    }
  }
}

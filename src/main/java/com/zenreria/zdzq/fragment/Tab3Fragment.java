/*
 * Hosts five tool fragments in a pager. The buttons qib1 to qib5 map by position to pages 0 to 4
 * through onClick, and only the visible page is resumed.
 */
package com.zenreria.zdzq.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.zenreria.zdzq.ad.AdFragment;

import java.util.Arrays;
import java.util.List;

/** The tools tab: a pager of the five tools; qib1..qib5 each select one. */
public class Tab3Fragment extends AdFragment {
    /**
     * These views must be set before initView runs, which BaseFragment calls after binding.
     */
    QMUIViewPager pager;
    ImageView bg1;
    QMUIAlphaImageButton qib1, qib2, qib3, qib4, qib5;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        // The page order here is the order onClick maps the buttons to, and the adapter returns
        // these instances instead of making new ones.
        List<Fragment> pages = Arrays.asList(new FbFragment(), new TqFragment(), new FlashlightFragment(), new SpyFragment(), new ZnzFragment());
        // With this behaviour only the current page reaches the resumed state, and the others stop
        // at started.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
    }

    void onClick(View view) {
        // indexOf gives the tapped button's place, so qib3 gives 2, the third page; the switch is
        // not animated, and a view not in the list gives -1.
        pager.setCurrentItem(Arrays.asList(qib1, qib2, qib3, qib4, qib5).indexOf(view), false);
    }
}

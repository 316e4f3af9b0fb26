package com.zenreria.zdzq.ad;

import com.zenreria.zdzq.base.BaseFragment;

/** A tab with ads: showAd() shows an interstitial on AdActivity's rules, then onAdClosed() runs. */
public abstract class AdFragment extends BaseFragment {
    public void showAd() {
        AdActivity.showInterstitial(requireActivity(), this::onAdClosed);
    }

    protected void onAdClosed() {
    }
}

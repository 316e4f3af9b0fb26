package com.zenreria.zdzq.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenreria.zdzq.base.BaseActivity;

import java.util.List;

/**
 * A screen with ads: showAd() shows an interstitial, then onDataReady() runs; showBannerAd fills
 * a banner. With ads closed, the slot switched off, the interval not passed or no ad served,
 * onDataReady runs at once and the banner stays hidden.
 */
public abstract class AdActivity extends BaseActivity {
    public static long lastShowTime;
    public static long lastLoadTime;
    public static boolean firstEnter = true;
    /** Least time in ms between two interstitials or splashes; the launcher sets it from adDelay. */
    public static int adInterval;

    public void showAd() {
        showInterstitial(this, this::onDataReady);
    }

    protected void onDataReady() {
    }

    static void showInterstitial(Activity activity, Runnable after) {
        long now = System.currentTimeMillis();
        if (AdConfig.adClosed || !AdConfig.interstitialAdOpen || now - lastShowTime < adInterval) {
            after.run();
            return;
        }
        lastLoadTime = now;
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.interstitialId).build();
        AdSdkManager.get().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                after.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                lastShowTime = System.currentTimeMillis();
                firstEnter = false;
                ad.setFullScreenVideoAdInteractionListener(after::run);
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    /** Loads a banner into container; wrapper is shown only while a banner is there. */
    public void showBannerAd(FrameLayout container, ViewGroup wrapper) {
        wrapper.setVisibility(View.GONE);
        if (AdConfig.adClosed || !AdConfig.bannerAdOpen) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.bannerId)
                .setExpressViewAcceptedSize(ScreenUtil.getScreenWidthDp(this), 60).build();
        AdSdkManager.get().createAdNative(this).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                wrapper.setVisibility(View.VISIBLE);
                ads.get(0).render();
            }
        });
    }
}

package com.zenreria.zdzq.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.zdzq.App;

/** Starts the ad SDK with this build's app id and hands out its manager. */
public class AdSdkManager {
    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getContext(), new TTAdConfig.Builder()
                .appId(AdConfig.appId)
                .appName(App.getContext().getString(R.string.app_name))
                .build());
        TTAdSdk.start(callback);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}

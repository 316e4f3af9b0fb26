/*
 * Stand-in for the ad SDK (not served): init succeeds, every ad load answers "no ad".
 * Only the members the app calls; see README.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}

package com.zenreria.zdzq.ad;

import com.app.main.res.R;
import com.zenreria.zdzq.App;

import java.util.HashMap;
import java.util.Map;

/**
 * This build's ad settings (config key, slot ids, app ids) and the switches that the launcher
 * sets from the remote config.
 */
public class AdConfig {
    private static final String configKey = "zdzq_electric_config";
    private static final String splashId = "889100001";
    public static final String appId = "5510001";
    public static final String interstitialId = "959100002";
    public static final String bannerId = "959100003";
    public static String umengKey = "66a1b2c3d4e5f60718293a4b";

    public static boolean adClosed;
    public static int adMode;
    public static boolean splashAdOpen = true;
    public static boolean singleAdOpen = true;
    public static boolean interstitialAdOpen = true;
    public static boolean bannerAdOpen = true;
    public static boolean feedAdOpen = true;

    private static String appName;
    /** Per-store values from the package-name config, by channel name. */
    private static final Map<String, String> storeValues = new HashMap<>();

    public static String getConfigKey() {
        return configKey;
    }

    public static String getSplashId() {
        return splashId;
    }

    /**
     * Whether the config's splash rule (zol, adMode 3) may turn the splash off: not when the store
     * of this build's channel has the value "0".
     */
    public static boolean isSplashAllowed() {
        return !"0".equals(storeValues.get(App.getContext().getString(R.string.channel)));
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuawei(String value) {
        storeValues.put("huawei", value);
    }

    public static void setVivo(String value) {
        storeValues.put("vivo", value);
    }

    public static void setXiaomi(String value) {
        storeValues.put("xiaomi", value);
    }

    public static void setOppo(String value) {
        storeValues.put("oppo", value);
    }

    public static void setThree(String value) {
        storeValues.put("three", value);
    }
}

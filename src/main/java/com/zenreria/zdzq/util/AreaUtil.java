package com.zenreria.zdzq.util;

public class AreaUtil {
    /** This build's ICP filing number, shown under the splash. */
    public static String getBeianNumber() {
        return "浙ICP备00000000号-1A";
    }
}

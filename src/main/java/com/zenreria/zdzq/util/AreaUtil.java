package com.zenreria.zdzq.util;

public class AreaUtil {
    /** This build's ICP filing number, shown under the splash. */
    public static String getBeianNumber() {
        return "浙ICP备00000000号-1A";
    }

    /** The province's main city; a municipality is its own city. */
    public static String getCity(String province) {
        switch (province) {
            case "广东":
                return "广州";
            case "浙江":
                return "杭州";
            case "江苏":
                return "南京";
            case "四川":
                return "成都";
            default:
                return province;
        }
    }
}

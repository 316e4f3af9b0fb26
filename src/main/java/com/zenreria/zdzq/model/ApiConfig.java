package com.zenreria.zdzq.model;

public class ApiConfig {
    /**
     * Endpoint paths below have no leading slash, because baseUrl already ends with one.
     */
    public static final String baseUrl="http://203.0.113.10:8089/";
    public static final String queryConfigByKey="api/queryConfigByKey";
    public static final String queryCloseSwitch="api/vip/queryCloseSwitch";//查询是否要开启广告
    public static final String getPolicyInfo="api/getPolicyInfo";//获取隐私协议

    public static final String addip="api/addIp";

    /** Setting: the config server's base URL; -Dzdzq.apiHost points runs and tests elsewhere. */
    public static String apiHost() {
        return System.getProperty("zdzq.apiHost", baseUrl);
    }

    /** Setting: the weather server's base URL; -Dzdzq.weatherHost points runs and tests elsewhere. */
    public static String weatherHost() {
        return System.getProperty("zdzq.weatherHost", "https://weatherapi.market.xiaomi.com");
    }



}

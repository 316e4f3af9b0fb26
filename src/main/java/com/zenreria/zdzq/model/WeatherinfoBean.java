/*
 * LitePal-persisted pair of an int code and a weather string wea; code defaults to 0 and wea to
 * null.
 */
package com.zenreria.zdzq.model;

import org.litepal.crud.LitePalSupport;

public class WeatherinfoBean extends LitePalSupport {

    private int code;
    private String wea;

    public int getCode() {
        return code;
    }

    public String getWea() {
        return wea;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }
}

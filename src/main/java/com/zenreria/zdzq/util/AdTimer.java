package com.zenreria.zdzq.util;

import android.content.Context;

/** When the ad stored under name was last shown, kept in preferences. */
public class AdTimer {
    private final Context context;
    private final String name;

    public AdTimer(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public long getLastShowTime() {
        return context.getSharedPreferences("ad_timer", Context.MODE_PRIVATE).getLong(name, 0L);
    }

    public void updateShowTime() {
        context.getSharedPreferences("ad_timer", Context.MODE_PRIVATE).edit().putLong(name, System.currentTimeMillis()).apply();
    }
}

/*
 * Turns the build's channel string resource into a numeric channel id through a fixed table, which
 * the static initializer fills once.
 */
package com.zenreria.zdzq.model;

import com.app.main.res.R;
import com.zenreria.zdzq.App;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE;
    // Channel name from the build resources mapped to its channel id
    private static final HashMap<String, Integer> values;

    private ChannelIdConfig() {

    }

    /**
     * Reads R.string.channel through App's context and looks it up; "huawei" gives 8, while a name
     * missing from the table gives null, not a default.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }

    static {
        INSTANCE = new ChannelIdConfig();
        values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17));
    }
}

/*
 * Wraps one private preferences file chosen by name; putString saves with apply, which writes in
 * the background, and getString returns defaultValue when the key is absent.
 */
package com.zenreria.zdzq.util;

import android.content.Context;
import android.content.SharedPreferences;

/** One named preferences file. */
public class SpHelper {
    private final SharedPreferences sp;

    public SpHelper(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }
}

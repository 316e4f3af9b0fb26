/*
 * The same screen as ArticleDetailActivity under its own class; start launches this class with the
 * same extras.
 */
package com.zenreria.zdzq.activity;

import android.content.Context;

public class DetailActivity extends ArticleDetailActivity {
    public static void start(Context context, String title, String content) {
        open(context, DetailActivity.class, title, content);
    }
}

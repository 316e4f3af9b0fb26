/*
 * Shows a title and body passed as Intent extras: start or open packs them under "title" and
 * "content", and initView reads them back into the top bar and the text view.
 */
package com.zenreria.zdzq.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.base.BaseActivity;

public class ArticleDetailActivity extends BaseActivity {
    public static void start(Context context, String title, String content) {
        open(context, ArticleDetailActivity.class, title, content);
    }

    /**
     * Package-private, so a subclass such as DetailActivity can launch its own class with the same
     * extras and layout.
     */
    static void open(Context context, Class<?> cls, String title, String content) {
        context.startActivity(new Intent(context, cls).putExtra("title", title).putExtra("content", content));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        // The back button only finishes this screen.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.content)).setText(getIntent().getStringExtra("content"));
    }
}

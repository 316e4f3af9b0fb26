package com.zenreria.zdzq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds topBar, etContent and addimg by id, and routes clicks on addimg and btnSubmit to
 * onViewClick, which switches on the view id. btnSubmit gets a listener only, with no field. The
 * quoted strings name the field or method a view is required for.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = c_2.c(source, R.id.etContent, "field 'etContent'", EditText.class);
        View view;
        view = c_2.b(source, R.id.addimg, "field 'addimg' and method 'onViewClick'");
        target.addimg = c_2.a(view, R.id.addimg, "field 'addimg'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = c_2.b(source, R.id.btnSubmit, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }
}

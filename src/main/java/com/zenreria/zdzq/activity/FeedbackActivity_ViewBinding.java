/*
 * Binds FeedbackActivity's views by id from the given root view and routes clicks on the image
 * slot and the submit button to onViewClick through debouncing listeners.
 */
package com.zenreria.zdzq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        // The findRequired helpers throw when an id is missing or has the wrong type, and the
        // description string names the field in the message.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.addimg, "field 'addimg' and method 'onViewClick'");
        target.addimg = Utils.castView(view, R.id.addimg, "field 'addimg'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // btnSubmit has no field, so only its click listener is set.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    /**
     * Nothing is released here, so the target's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}

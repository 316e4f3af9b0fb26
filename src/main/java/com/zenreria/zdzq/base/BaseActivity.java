/*
 * Fixes the setup order for every screen: layout, then view binding, then the two init hooks, so
 * the hooks can use bound views. It also keeps self-references for subclasses and shows short tip
 * dialogs.
 */
package com.zenreria.zdzq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout from getLayoutId, binds the hand-written _ViewBinding (if any), then calls
 * initView and initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    protected BaseActivity context;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView because it looks views up in the layout that was just
        // set.
        unbinder = ButterKnife.bind(this);
        initView();
        initViews();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initViews() {
    }

    public void showSuccessTip(View view, String msg) {
        showTip(this, view, msg, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    public void showErrorTip(View view, String msg) {
        showTip(this, view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    /** Shows msg in a tip dialog that closes itself after 1.5 s. */
    static void showTip(Context context, View view, String msg, int iconType) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context).setIconType(iconType).setTipWord(msg).create();
        dialog.show();
        // Dismiss is posted through view's message queue and runs 1500 ms after show.
        view.postDelayed(dialog::dismiss, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreate.
        unbinder.unbind();
    }
}

/*
 * Stores the user's privacy-policy agreement under agreed in the private preferences file privacy,
 * and check reports it through a callback. When agreement is missing and the dialog is enabled,
 * check shows a dialog whose agree action saves true before reporting it. Disagreeing saves
 * nothing, so the next check asks again. A helper is built per activity with with(), configured
 * with the setters, then checked.
 */
package com.zenreria.zdzq.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * Whether the user has agreed to the privacy policy, kept in preferences. check() answers the
 * stored state; with setShowDialog(true) a user who has not agreed yet is asked first.
 */
public class PrivacyHelper {
    /**
     * Static and set only by the constructor, so getState answers false until some PrivacyHelper
     * has been created.
     */
    private static SharedPreferences preferences;
    private final Activity activity;
    private boolean showDialog = true;
    private boolean cancelable = true;

    public interface Callback {
        void onResult(boolean agreed);
    }

    private PrivacyHelper(Activity activity) {
        this.activity = activity;
        preferences = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
    }

    public static PrivacyHelper with(Activity activity) {
        return new PrivacyHelper(activity);
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public static boolean getState() {
        return preferences != null && preferences.getBoolean("agreed", false);
    }

    public void check(Callback callback) {
        // The user has already agreed, or the caller asked for no dialog: report the stored state
        // without asking.
        if (getState() || !showDialog) {
            callback.onResult(getState());
            return;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("隐私政策")
                .setMessage("请阅读并同意隐私政策后继续使用")
                .setCancelable(cancelable)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    callback.onResult(false);
                })
                .addAction("同意", (dialog, index) -> {
                    dialog.dismiss();
                    preferences.edit().putBoolean("agreed", true).apply();
                    callback.onResult(true);
                })
                .show();
    }
}

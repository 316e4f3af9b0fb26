/*
 * Binds the launcher's splash container and record-number text view from the inflated layout into
 * LauncherActivity's fields.
 */
package com.zenreria.zdzq.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dffioqbaov.udujbvn.ynyckqb.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    @UiThread
    public LauncherActivity_ViewBinding(LauncherActivity activity, View view) {
        // findRequiredViewAsType throws if the id is missing or the view is not of the given type,
        // so both views must exist in the layout.
        activity.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
        activity.beian_numb=Utils.findRequiredViewAsType(view,R.id.beian_numb,"field 'beian_numb'",TextView.class);
    }

    @Override
    public void unbind() {
    }
}

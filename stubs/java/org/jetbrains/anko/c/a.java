/*
 * Stand-in for Anko's internal intent helper (not served): starts an activity with each pair as
 * an extra. See README.
 */
package org.jetbrains.anko.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class a {
    public static void c(Context context, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity).putExtras(BundleKt.bundleOf(params));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

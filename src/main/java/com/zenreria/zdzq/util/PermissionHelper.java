/*
 * Checks every requested permission and, if all are already granted (or none were passed), calls
 * the listener at once. Otherwise it toasts the reason and registers a one-shot launcher that asks
 * for the permissions and calls the listener only when none was denied.
 */
package com.zenreria.zdzq.util;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

/** Asks for permissions (telling the user why) and calls onGranted once all are granted. */
public class PermissionHelper {
    /**
     * Counter that makes each registry key distinct, as permission0, permission1 and so on.
     */
    private static int requests;

    public interface OnGrantedListener {
        void onGranted();
    }

    public static void requestPermission(ComponentActivity activity, String reason, OnGrantedListener listener, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onGranted();
            return;
        }
        Toast.makeText(activity, "需要" + reason, Toast.LENGTH_SHORT).show();
        // One-slot holder that lets the callback reach the launcher, which exists only after
        // register returns; the callback unregisters it after its single result.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register("permission" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    if (!result.containsValue(false)) {
                        listener.onGranted();
                    }
                });
        launcher[0] = request;
        request.launch(permissions);
    }
}

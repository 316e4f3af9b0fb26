/*
 * Stand-in for a permission library's check (not served): whether every permission is granted.
 * See README.
 */
package c.e.a;

import android.content.Context;
import android.content.pm.PackageManager;

public final class i0 {
    public static boolean f(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

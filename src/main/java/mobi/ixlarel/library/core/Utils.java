/*
 * Static helpers: a debug log tagged with the caller's class, an info log under the tag Analytics,
 * and a check for whether a package is installed.
 */
package mobi.ixlarel.library.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class Utils {

    public static void log(Object tag, String... messages) {
        // The tag is the simple name of the object's class, so an anonymous class gives an empty
        // tag.
        Log.d(tag.getClass().getSimpleName(), String.join(" ", messages));
    }

    public static void analyticsLog(String event) {
        Log.i("Analytics", event);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // An absent package is detected only through NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

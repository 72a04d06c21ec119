/*
 * At app start, stores the default shared preferences in the static PREF and creates the instance
 * that Billing.get() later returns.
 */
package mobi.ixlarel.library.core;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class BaseApp extends Application {

    public static SharedPreferences PREF;

    @Override
    public void onCreate() {
        super.onCreate();
        PREF = PreferenceManager.getDefaultSharedPreferences(this);
        Billing.init(this);
    }
}

/*
 * Looks up a string resource in a chosen locale without changing the caller's context, by copying
 * its configuration, setting the locale and resolving the string through a derived configuration
 * context. For example, a null locale gives the English text and a locale whose language is "yue"
 * gives the Taiwan Chinese text.
 */
package mobi.ixlarel.speedcamera;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class Global {

    /**
     * quick way to get string in the given locale (English when null)
     */
    public static String getResStringByLocale(Context context, int resId, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        if (locale == null) {
            configuration.setLocale(Locale.ENGLISH);
        } else {
            if (locale.getLanguage().equals("yue")) {
                configuration.setLocale(Locale.TAIWAN);
            } else {
                configuration.setLocale(locale);
            }
        }

        Context appContext = context.createConfigurationContext(configuration);
        return appContext.getResources().getString(resId);
    }
}

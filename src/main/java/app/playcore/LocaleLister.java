/*
 * Lists the device's configured locales as strings made of the language, plus an underscore and
 * the country when one is set. getLocales reads every locale from the resource configuration on
 * API 24 and above, and only the single configuration.locale below that.
 */
package app.playcore;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class LocaleLister {
    private final Context context;

    public LocaleLister(Context context) {
        this.context = context;
    }

    /**
     * For example, language en with country US gives en_US, and language en with an empty country
     * gives en alone.
     */
    private static String localeToString(Locale locale) {
        String suffix;
        String result;
        String country = locale.getCountry();
        if (country.isEmpty()) {
            suffix = "";
        } else {
            String countryCode = String.valueOf(country);
            if (countryCode.length() != 0) {
                suffix = "_".concat(countryCode);
            } else {
                suffix = new String("_");
            }
        }
        String language = String.valueOf(locale.getLanguage());
        String suffixValue = String.valueOf(suffix);
        if (suffixValue.length() != 0) {
            result = language.concat(suffixValue);
        } else {
            result = new String(language);
        }
        return result;
    }

    public final List getLocales() {
        Configuration configuration = this.context.getResources().getConfiguration();
        // LocaleList and Configuration.getLocales exist only from API 24, so older devices fall
        // back to the single locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList locales = configuration.getLocales();
            // The list is presized to the locale count and keeps the configuration's preference
            // order.
            ArrayList arrayList = new ArrayList(locales.size());
            for (int i = 0; i < locales.size(); i++) {
                arrayList.add(localeToString(locales.get(i)));
            }
            return arrayList;
        }
        // This branch returns an immutable one-element list, unlike the mutable ArrayList built
        // above.
        return Collections.singletonList(localeToString(configuration.locale));
    }
}

/*
 * Wraps a Configuration's platform locale list in a LocaleListCompat.
 */
package app.ui;

import androidx.core.os.LocaleListCompat;
import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.annotation.RequiresApi;

public final class LocaleCompat {

    @NonNull
    public static LocaleListCompat wrapLocales(@NonNull Configuration configuration) {
        // The helper is annotated for API 24 and is called here with no version check.
        final LocaleList localeList = LocaleApi24.getLocales(configuration);
        return LocaleListCompat.wrap(localeList);
    }

    @RequiresApi(24)
    static class LocaleApi24 {

        @DoNotInline
        static LocaleList getLocales(Configuration configuration) {
            return configuration.getLocales();
        }
    }
}

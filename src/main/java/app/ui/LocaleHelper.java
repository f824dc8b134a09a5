package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app's language: the code the user chose (PreferenceStore "app_language", such as "en" or
 * "zh"), or the system's when none was chosen, applied to a context's resources.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** The chosen language code, "" when the system's is used. */
    public static String getLanguage(Context context) {
        String language = PreferenceStore.getInstance().getString("app_language", "");
        return language == null ? "" : language;
    }

    public static String getActiveLocaleName(Context context) {
        return getLanguage(context);
    }

    public static void applyLanguage(Context context, String language) {
        Locale locale = TextUtils.isEmpty(language) ? Locale.getDefault() : Locale.forLanguageTag(language);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Applies the chosen language, if any, to the context. */
    public static void apply(Context context) {
        String language = getLanguage(context);
        if (!TextUtils.isEmpty(language)) {
            applyLanguage(context, language);
        }
    }

    public static void applyLocale(Context context) {
        apply(context);
    }
}

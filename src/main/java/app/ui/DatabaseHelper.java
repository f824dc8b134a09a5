package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (agreement flag, company info, cached config, per-user history
 * settings), kept in the private preferences file "app_db".
 */
public final class DatabaseHelper {
    private static SharedPreferences prefs;

    private DatabaseHelper() {
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_db", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (prefs == null) init(BaseContextHelper.getContext());
        return prefs;
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Stores a String, Integer, Long or Boolean under its own type; anything else as its text. */
    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else {
            putString(key, value == null ? null : String.valueOf(value));
        }
    }

    public static void putValue(String key, Object value) {
        put(key, value);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}

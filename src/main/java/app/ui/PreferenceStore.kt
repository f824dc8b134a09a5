/*
 * Wraps one process-wide SharedPreferences behind typed get and put methods. If init was never
 * called, the first access opens the file through BaseContextHelper's context. Writes use apply,
 * so they reach disk in the background after the call returns.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences

/** User preferences (theme, language, timed clearing) in the private preferences file "app_prefs". */
class PreferenceStore private constructor() {
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        // The singleton keeps the application context, not the caller's, so an Activity passed in
        // is not held after it is destroyed.
        prefs = context.applicationContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    private fun p(): SharedPreferences {
        if (prefs == null) init(BaseContextHelper.getContext())
        return prefs!!
    }

    fun getInt(key: String, def: Int): Int = p().getInt(key, def)
    fun putInt(key: String, value: Int) = p().edit().putInt(key, value).apply()
    fun getLong(key: String, def: Long): Long = p().getLong(key, def)
    fun putLong(key: String, value: Long) = p().edit().putLong(key, value).apply()
    fun getString(key: String, def: String?): String? = p().getString(key, def)
    fun putString(key: String, value: String?) = p().edit().putString(key, value).apply()

    companion object {
        private val instance = PreferenceStore()

        @JvmStatic
        fun getInstance(): PreferenceStore = instance

        @JvmStatic
        fun get(): PreferenceStore = instance
    }
}

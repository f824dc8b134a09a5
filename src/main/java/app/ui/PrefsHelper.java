/*
 * Process-wide singleton that reads and writes long and string entries in named SharedPreferences
 * files, opened in multi-process mode on each call. Its methods are synchronized on the instance,
 * reads fall back to the caller's default on any failure, and writes commit synchronously.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {



    /**
     * Double-checked lazy singleton; volatile makes a fully built instance visible to threads that
     * skip the lock.
     */
    public volatile static PrefsHelper sInstance = null;

    public Context mContext;

    public  PrefsHelper(Context context){
        this.mContext = context;
    }
    /**
     * Only the first caller's context is kept; contexts passed in later calls are ignored.
     */
    public static PrefsHelper getInstance(Context context) {
        if ( sInstance==null ) {
            synchronized ( PrefsHelper.class ) {
                if ( sInstance==null ) {
                    sInstance = new PrefsHelper(context) ;
                }
            }
        }
        return sInstance ;
    }

    /**
     * key names the preferences file and name names the entry; any Throwable, including one from a
     * stored value of another type, yields def.
     */
    public synchronized long getLong(String key, String name,long def) {
        long prefVal = def;
        try{
            prefVal = mContext.getSharedPreferences(key, Context.MODE_MULTI_PROCESS).getLong(name,def);
        }catch (Throwable e){

        }
        return prefVal;
    }
    public synchronized  String getString(String key, String name, String def) {
        String prefVal = def;
        try{
            prefVal = mContext.getSharedPreferences(key, Context.MODE_MULTI_PROCESS).getString(name,def);
        }catch (Throwable e){

        }
        return prefVal;
    }


    /**
     * commit writes synchronously on the calling thread, and unlike the getters, failures are not
     * caught here.
     */
    public synchronized void putLong(String key, String name, long def) {
        SharedPreferences.Editor editor = null;
        editor = mContext.getSharedPreferences(key, Context.MODE_MULTI_PROCESS).edit();
        editor.putLong(name, def);
        editor.commit();
    }

    public synchronized void putString(String key, String name, String def) {
        SharedPreferences.Editor editor = null;
        editor = mContext.getSharedPreferences(key, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(name, def);
        editor.commit();
    }
}

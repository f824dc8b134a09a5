/*
 * OaidProvider that reads an OAID string from a system content provider and uses a system property
 * to tell whether the device supports it. A separate static check tells whether that provider
 * belongs to a system app.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

public class VivoIdProvider implements OaidProvider {

    /**
     * All identifier URIs share this prefix; only OAID_URI is queried by this class.
     */
    public static String BASE_URI = "content://com.vivo.vms.IdProvider/IdentifierId/";
    public static String OAID_URI = BASE_URI + "OAID";
    public static String VAID_URI = BASE_URI + "VAID_";
    public static String AAID_URI = BASE_URI + "AAID_";
    public static String OAID_STATUS_URI = BASE_URI + "OAIDSTATUS";
    public static String SUPPORTED_PROP = "persist.sys.identifierid.supported";

    public Context context;

    public VivoIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        // Only the exact value 1 counts as supported, and the default 0 covers an unset property.
        return "1".equals(SystemProps.get(SUPPORTED_PROP, "0"));
    }

    @Override
    public String getOaid() {
        return queryValue(OAID_URI);
    }

    /**
     * Returns the value column of the first row, or null when the provider is missing, returns no
     * rows, or anything throws.
     */
    private String queryValue(String uri) {
        String value = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(uri), null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                value = cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }
    
    // True when the ID content provider belongs to a system app.
    public static boolean isProviderSystemApp(Context context){
        boolean isProviderSystemApp = false;
        try {
            // The authority is the host part of BASE_URI; GET_META_DATA also loads the provider's
            // meta-data.
            ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider(Uri.parse(BASE_URI).getAuthority(), PackageManager.GET_META_DATA);
            // FLAG_SYSTEM is a bit in applicationInfo.flags, so it is tested with a mask; a
            // missing provider or any exception leaves the result false.
            if (providerInfo != null && (providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                isProviderSystemApp = true;
            }
        } catch (Exception e) {
        	
        }
        return isProviderSystemApp;
    }
}

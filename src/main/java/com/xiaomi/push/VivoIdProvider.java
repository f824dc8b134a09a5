/*
 * Reads an OAID from a content provider whose authority comes from BASE_URI. getOaid queries the
 * OAID URI and returns the value column of the first row. isSupported reads a system property, and
 * isSystemProvider checks whether the resolved provider belongs to a system app.
 */
package com.xiaomi.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

class VivoIdProvider implements IdProvider
{
    private static String BASE_URI = "content://com.vivo.vms.IdProvider/IdentifierId/";

    private static String OAID_URI        = BASE_URI + "OAID";
    private static String VAID_URI        = BASE_URI + "VAID_";
    private static String AAID_URI        = BASE_URI + "AAID_";
    private static String OAID_STATUS_URI = BASE_URI + "OAIDSTATUS";

    private static String SUPPORTED_PROP = "persist.sys.identifierid.supported";

    private Context context;

    public VivoIdProvider(Context context)
    {
        this.context = context;
    }

    /**
     * Returns null when the query gives no cursor or no rows, or throws any exception; the cursor
     * is closed on every path.
     */
    private String queryString(String uriString)
    {
        String value = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(uriString), null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    value = cursor.getString(cursor.getColumnIndex("value"));
                }
            }
        }
        catch (Exception ignore) {
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * 判断id的provider是否属于系统应用
     */
    public static boolean isSystemProvider(Context context)
    {
        try {
            ProviderInfo info = context.getPackageManager()
                    .resolveContentProvider(Uri.parse(BASE_URI).getAuthority(), PackageManager.GET_META_DATA);
            // True only when a provider resolves for that authority and its application has the
            // system flag; any exception gives false.
            if (info != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return true;
            }
        }
        catch (Exception ignore) {

        }
        return false;
    }

    @Override
    public boolean isSupported()
    {
        // Supported only when the property is exactly "1"; a missing property defaults to "0" and
        // gives false.
        return "1".equals(SystemProperties.get(SUPPORTED_PROP, "0"));
    }

    @Override
    public String getOaid()
    {
        return queryString(OAID_URI);
    }
}

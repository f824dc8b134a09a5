package com.google.android.gms.common.internal;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

/**
 * A helper class used to resolve error codes via a per API version cache of availability results.
 */
public final class OoooO_2 {
    /**
     * Maps API version to error code; a missing key reads back as -1.
     */
    private final SparseIntArray OooO00o;
    private com.google.android.gms.common.OooO0oo_2 OooO0O0;

    /**
     * Create an instance which will obtain error codes from the default availability instance.
     */
    public OoooO_2() {
        this(com.google.android.gms.common.OooO0oO_2.OooOo());
    }

    /**
     * Create an instance which will obtain error codes from the given availability instance.
     *
     * @param availability The instance from which results will be obtained.
     */
    public OoooO_2(@NonNull com.google.android.gms.common.OooO0oo_2 availability) {
        this.OooO00o = new SparseIntArray();
        OooOo0_2.OooOO0o(availability);
        this.OooO0O0 = availability;
    }

    /**
     * Get the error code for the client's API version. The result is cached per API version.
     *
     * @param context Context to use for retrieving version information.
     * @param client The client whose API version is checked.
     * @return Error code for the client, or 0 if the client needs no check.
     */
    public final int OooO0O0(@NonNull Context context, @NonNull com.google.android.gms.common.api.OooO00o_2.OooO0o_2 client) {
        OooOo0_2.OooOO0o(context);
        OooOo0_2.OooOO0o(client);
        // Clients that need no check return 0 and never touch the cache or the availability
        // instance.
        if (!client.OooO()) {
            return 0;
        }
        int apiVersion = client.OooOOo0();
        int cachedErrorCode = OooO00o(context, apiVersion);
        // -1 marks a cache miss; only then is the cache scanned or availability queried.
        if (cachedErrorCode == -1) {
            // A higher cached version that resolved to 0 means this version resolves to 0 too
            cachedErrorCode = -1;
            // For example, if version 12 is cached as 0, a request for version 10 yields 0 without
            // a query, but a non-zero code cached for 12 does not count.
            for (int index = 0; index < this.OooO00o.size(); index++) {
                int k = this.OooO00o.keyAt(index);
                if (k > apiVersion && this.OooO00o.get(k) == 0) {
                    cachedErrorCode = 0;
                    break;
                }
            }
            if (cachedErrorCode == -1) {
                cachedErrorCode = this.OooO0O0.OooOO0O(context, apiVersion);
            }
            // Codes found by the scan are stored as well, so the next request for this version is
            // a direct hit.
            this.OooO00o.put(apiVersion, cachedErrorCode);
        }
        return cachedErrorCode;
    }

    /**
     * After this, every version is looked up again on its next request.
     */
    public final void OooO0OO() {
        this.OooO00o.clear();
    }

    /**
     * Get a cached error code.
     *
     * @param context Unused
     * @param apiVersion Integer specifying the api version to get the cached error code for
     * @return Cached error code for the given api version, or "-1" if it wasn't found
     */
    public final int OooO00o(Context context, int apiVersion) {
        return this.OooO00o.get(apiVersion, -1);
    }
}

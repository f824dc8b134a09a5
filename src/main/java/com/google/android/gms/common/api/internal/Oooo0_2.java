/*
 * Lifecycle helper that keeps a set of API keys for an activity and keeps itself registered with
 * an API manager while that set is non-empty. The static entry point finds or creates the helper
 * in the activity's lifecycle fragment, adds the key and registers the helper. Start and resume
 * re-register, and stop unregisters. Resolution results and failures are forwarded to the manager.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;

public final class Oooo0_2 extends o000O00_2 {
    private final androidx.collection.OooO0O0_2<OooO0OO_2<?>> Oooo0oo = new androidx.collection.OooO0O0_2<>();
    private final OooO_2 Oooo;

    @com.google.android.gms.common.util.OooOooO_2
    Oooo0_2(OooOOO0_2 fragment, OooO_2 apiManager, com.google.android.gms.common.OooO0oO_2 availability) {
        super(fragment, availability);
        this.Oooo = apiManager;
        // Registers under the same tag that OooOo0O looks up, so later calls for this activity
        // reuse this instance instead of creating another.
        Oooo0O0.OooO0o0("ConnectionlessLifecycleHelper", this);
    }

    @androidx.annotation.Oooo0o0_2
    public static void OooOo0O(Activity activity, OooO_2 apiManager, OooO0OO_2<?> apiKey) {
        OooOOO0_2 fragment = LifecycleCallback.OooO0OO(activity);
        Oooo0_2 connectionlessLifecycleHelper = fragment.OooOOo0("ConnectionlessLifecycleHelper", Oooo0_2.class);
        if (connectionlessLifecycleHelper == null) {
            connectionlessLifecycleHelper = new Oooo0_2(fragment, apiManager, com.google.android.gms.common.OooO0oO_2.OooOo());
        }
        // The null check runs after the helper may already have been created, so a null key still
        // leaves a newly created helper attached.
        com.google.android.gms.common.internal.OooOo0_2.OooOOO0(apiKey, "ApiKey cannot be null");
        connectionlessLifecycleHelper.Oooo0oo.add(apiKey);
        apiManager.OooO0Oo(connectionlessLifecycleHelper);
    }

    /**
     * With no keys there is nothing to serve, so start and resume skip registration.
     */
    private final void OooOo0o() {
        if (!this.Oooo0oo.isEmpty()) {
            this.Oooo.OooO0Oo(this);
        }
    }

    @Override
    public final void OooO() {
        super.OooO();
        OooOo0o();
    }

    @Override
    public final void OooOO0O() {
        super.OooOO0O();
        OooOo0o();
    }

    @Override
    public final void OooOO0o() {
        super.OooOO0o();
        // Unregisters on stop; OooOo0o registers the helper again on a later start or resume.
        this.Oooo.OooO0o0(this);
    }

    @Override
    protected final void OooOOO(ConnectionResult connectionResult, int i) {
        this.Oooo.Oooo0o(connectionResult, i);
    }

    @Override
    protected final void OooOOOO() {
        this.Oooo.OooO0O0();
    }

    final androidx.collection.OooO0O0_2<OooO0OO_2<?>> OooOo0() {
        return this.Oooo0oo;
    }
}

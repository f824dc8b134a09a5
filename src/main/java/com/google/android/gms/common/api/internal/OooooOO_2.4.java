/*
 * Lets a caller hand a Runnable to a host object that this wrapper holds only weakly, so the
 * wrapper never keeps the host alive. The single method resolves the host and passes it with the
 * Runnable to a static method on the host's class.
 */
package com.google.android.gms.common.api.internal;

import java.lang.ref.WeakReference;

public final class OooooOO_2 extends OooO00o_2 {

    /**
     * Weak so that holding this wrapper does not stop the host from being collected.
     */
    private final WeakReference<OooOooO_2> OooO00o;

    @androidx.annotation.VisibleForTesting(otherwise = 2)
    OooooOO_2(OooOooO_2 host) {
        OooO00o = new WeakReference<>(host);
    }

    @Override
    public final OooO00o_2 OooO0O0(Runnable runnable) {
        OooOooO_2 host = OooO00o.get();
        if (host == null) {
            // Fails loudly rather than dropping the Runnable once the host is gone.
            throw new IllegalStateException("The target activity has already been GC'd");
        }
        OooOooO_2.OooOOO(host, runnable);
        // Returns itself so calls can be chained.
        return this;
    }
}

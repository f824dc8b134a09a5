/*
 * Holds a set of scopes behind a read-only view.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class Oooo0O0_2 {
    public final Set<Scope> OooO00o;

    public Oooo0O0_2(Set<Scope> scopes) {
        OooOo0_2.OooOO0o(scopes);
        // The view is not a copy, so later changes to the caller's set still show through it.
        this.OooO00o = Collections.unmodifiableSet(scopes);
    }
}

/*
 * Client whose every overridden operation fails at once with UnsupportedOperationException and
 * changes no state. The same fixed text, held in the only field, is the message of each exception.
 * Callers that receive this client must avoid all of these operations, including connecting,
 * blocking connects, dumping and registering listeners.
 */
package com.google.android.gms.common.api.internal;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

public class Oooo0OO_2 extends com.google.android.gms.common.api.OooOO0O_2 {
    /**
     * Message for every exception thrown below. It is assigned once in the constructor to a fixed
     * sentence.
     */
    private final String OooO0o0;

    @Override
    public final void OooO() {
        // Like every override here, this throws before doing any work, so the client never enters
        // any connection state.
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final ConnectionResult OooO0Oo() {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final com.google.android.gms.common.api.OooOOO_2<Status> OooO0o() {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final ConnectionResult OooO0o0(long timeout, @androidx.annotation.Oooo0oo_2 TimeUnit timeUnit) {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final void OooO0oO() {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final void OooOO0(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final @androidx.annotation.Oooo0oo_2 ConnectionResult OooOOOo(@androidx.annotation.Oooo0oo_2 com.google.android.gms.common.api.OooO00o_2<?> api) {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final boolean OooOo(@androidx.annotation.Oooo0oo_2 com.google.android.gms.common.api.OooOO0O_2.OooO0OO_2 listener) {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final boolean OooOo0() {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final boolean OooOo00(@androidx.annotation.Oooo0oo_2 com.google.android.gms.common.api.OooO00o_2<?> api) {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final boolean OooOo0O() {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final boolean OooOo0o(@androidx.annotation.Oooo0oo_2 com.google.android.gms.common.api.OooOO0O_2.OooO0O0_2 callbacks) {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final void OooOoOO() {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final void OooOoo(@androidx.annotation.Oooo0oo_2 com.google.android.gms.common.api.OooOO0O_2.OooO0OO_2 listener) {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final void OooOoo0(@androidx.annotation.Oooo0oo_2 com.google.android.gms.common.api.OooOO0O_2.OooO0O0_2 callbacks) {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final void OooOooo(@androidx.annotation.Oooo0oo_2 FragmentActivity fragmentActivity) {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final void Oooo000(@androidx.annotation.Oooo0oo_2 com.google.android.gms.common.api.OooOO0O_2.OooO0O0_2 callbacks) {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    @Override
    public final void Oooo00O(@androidx.annotation.Oooo0oo_2 com.google.android.gms.common.api.OooOO0O_2.OooO0OO_2 listener) {
        throw new UnsupportedOperationException(this.OooO0o0);
    }

    /**
     * Every instance carries the same fixed message as the text of its exceptions.
     */
    public Oooo0OO_2(String message) {
        this.OooO0o0 = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }
}

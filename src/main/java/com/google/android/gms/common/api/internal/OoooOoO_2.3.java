package com.google.android.gms.common.api.internal;

// Runnable base class that acquires the owner's lock and calls OooO00o().
abstract class OoooOoO_2 implements Runnable {
    // Owning connecting state.
    final OoooOoo_2 Oooo0O0;

    // Lock, call OooO00o(), and handle interruption / runtime exceptions.
    @Override
    @androidx.annotation.ooOO_2
    public final void run() {
        OoooOoo_2.OooOoO(Oooo0O0).lock();
        try {
            // A task cancelled with Future.cancel(true) sees the interrupt flag here and returns
            // without doing its work; the check also clears the flag.
            if (Thread.interrupted()) {
                return;
            }
            OooO00o();
        } catch (RuntimeException runtimeException) {
            // A runtime exception from the work is handed to the owning client state instead of
            // escaping to the executor thread.
            OoooOoo_2.OooOo0(Oooo0O0).OooOo00(runtimeException);
        } finally {
            OoooOoo_2.OooOoO(Oooo0O0).unlock();
        }
    }

    /**
     * The second argument is not used.
     */
    OoooOoO_2(OoooOoo_2 owner, OoooOo0_2 ignored) {
        this.Oooo0O0 = owner;
    }

    // Work run while the lock is held.
    @androidx.annotation.ooOO_2
    protected abstract void OooO00o();
}

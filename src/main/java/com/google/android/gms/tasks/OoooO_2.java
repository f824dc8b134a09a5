/*
 * Runnable that, each time it runs, fails the held OooOOO_2 with a new TimeoutException.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.TimeoutException;

public final class OoooO_2 implements Runnable {
    public final OooOOO_2 Oooo0O0;

    public OoooO_2(OooOOO_2 taskCompletionSource) {
        this.Oooo0O0 = taskCompletionSource;
    }

    @Override
    public final void run() {
        OooOOO_2 taskCompletionSource = this.Oooo0O0;
        taskCompletionSource.OooO0Oo(new TimeoutException());
    }
}

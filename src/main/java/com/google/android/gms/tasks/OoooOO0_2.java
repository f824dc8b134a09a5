/*
 * Completion listener that passes a finished task's outcome on: a result or an exception to the
 * OooOOO_2, a cancellation to the OooOo_2.
 */
package com.google.android.gms.tasks;

import internal.MainThreadHandler;

public final class OoooOO0_2 implements OooO0o_2 {
    public final MainThreadHandler OooO00o;
    public final OooOOO_2 OooO0O0;
    public final OooOo_2 OooO0OO;

    public OoooOO0_2(MainThreadHandler mainThreadHandler, OooOOO_2 taskCompletionSource, OooOo_2 taskCanceler) {
        this.OooO00o = mainThreadHandler;
        this.OooO0O0 = taskCompletionSource;
        this.OooO0OO = taskCanceler;
    }

    @Override
    public final void OooO00o(Task task) {
        final OooOOO_2 taskCompletionSource = this.OooO0O0;
        OooOo_2 taskCanceler = this.OooO0OO;
        // A null token removes every callback and message still queued on the handler before the
        // outcome is passed on.
        OooO00o.removeCallbacksAndMessages(null);
        if (task.OooOo0O()) {
            taskCompletionSource.OooO0o0(task.OooOOo());
        } else if (task.OooOo00()) {
            taskCanceler.OooO0OO();
        } else {
            Exception exception = task.OooOOo0();
            // getClass() throws NullPointerException if a task that is neither successful nor
            // canceled reports no exception.
            exception.getClass();
            taskCompletionSource.OooO0Oo(exception);
        }
    }
}

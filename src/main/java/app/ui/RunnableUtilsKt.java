package app.ui;

import app.ui.Dg0;
import app.ui.Vg1;
import app.ui.bL;

public final class RunnableUtilsKt {
    @Dg0
    public static final Runnable asRunnable(@Dg0 Continuation3<? super Vg1> continuation3) {
        bL.OooOOOo(continuation3, "<this>");
        return new ContinuationRunnable(continuation3);
    }
}

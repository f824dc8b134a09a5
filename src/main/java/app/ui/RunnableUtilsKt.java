package app.ui;

import org.jetbrains.annotations.NotNull;
import app.ui.Vg1;
import app.ui.bL;

public final class RunnableUtilsKt {
    @NotNull
    public static final Runnable asRunnable(@NotNull Continuation3<? super Vg1> continuation3) {
        bL.OooOOOo(continuation3, "<this>");
        return new ContinuationRunnable(continuation3);
    }
}

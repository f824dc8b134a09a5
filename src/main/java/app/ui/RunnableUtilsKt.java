/*
 * Extension-style helper that wraps a continuation in a ContinuationRunnable; a null receiver
 * fails the Intrinsics check with an exception.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class RunnableUtilsKt {
    @NotNull
    public static final Runnable asRunnable(@NotNull Continuation<? super Unit> continuation3) {
        Intrinsics.checkNotNullParameter(continuation3, "<this>");
        return new ContinuationRunnable(continuation3);
    }
}

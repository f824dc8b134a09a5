/*
 * Wraps a coroutine continuation so that it resumes the original but reports its own coroutine
 * context. resumeWith forwards each result unchanged. For stack-frame inspection, the wrapper
 * links to the wrapped continuation when that continuation is itself a frame, and it adds no stack
 * trace element of its own.
 */
package app.ui;


import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class ContinuationWrapper<T> implements Continuation<T>, CoroutineStackFrame {

    @NotNull
    public final Continuation<T> continuation;

    @NotNull
    public final CoroutineContext context;

    public ContinuationWrapper(@NotNull Continuation<? super T> continuation, @NotNull CoroutineContext coroutineContext) {
        // The cast only narrows the generic type. resumeWith passes the same result object to this
        // continuation.
        this.continuation = (Continuation<T>) continuation;
        this.context = coroutineContext;
    }

    @Override // app.ui.Continuation3
    @NotNull
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override // app.ui.CoroutineStackFrame
    @Nullable
    public CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation3 = this.continuation;
        if (continuation3 instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation3;
        }
        return null;
    }

    @Override // app.ui.CoroutineStackFrame
    @Nullable
    public StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override // app.ui.Continuation3
    public void resumeWith(@NotNull Object obj) {
        this.continuation.resumeWith(obj);
    }
}

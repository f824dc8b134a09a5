/*
 * Base continuation for a suspend function's state machine, in which each instance holds the
 * continuation to resume when its own body finishes. resumeWith walks that completion chain in one
 * loop. It runs invokeSuspend on each frame and stops if the frame suspends. Otherwise it turns
 * the outcome, or the thrown error, into the result fed to the next frame, and finally hands that
 * result to the first completion that is not a BaseContinuation. The same completion link is
 * exposed as the caller frame through CoroutineStackFrame.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.io.Serializable;

@SinceKotlin(version = "1.3")
public abstract class BaseContinuation implements Continuation<Object>, CoroutineStackFrame, Serializable {

    /**
     * Must be non-null on any frame that gets resumed, because resumeWith checks it before running
     * the body.
     */
    @Nullable
    public final Continuation<Object> completion;

    public BaseContinuation(@Nullable Continuation<Object> continuation) {
        this.completion = continuation;
    }

    @Override
    @Nullable
    public CoroutineStackFrame getCallerFrame() {
        Continuation<Object> continuation = this.completion;
        // A completion that is not a CoroutineStackFrame yields null, which ends the frame chain.
        if (!(continuation instanceof CoroutineStackFrame)) {
            continuation = null;
        }
        return (CoroutineStackFrame) continuation;
    }

    @Nullable
    public abstract Object invokeSuspend(@NotNull Object obj);

    /**
     * Subclasses that support being started must override these two methods. The defaults always
     * throw after the null check.
     */
    @NotNull
    public Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @NotNull
    public Continuation<Unit> createUnit(@NotNull Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    // Runs the chain of completions iteratively instead of recursing through each one.
    @Override
    public final void resumeWith(@NotNull Object obj) {
        Continuation<Object> continuation = this;
        do {
            CoroutineProbes.probeResumed(continuation);
            BaseContinuation baseContinuation = (BaseContinuation) continuation;
            // The completion is read before invokeSuspend runs, so the loop moves on to it after
            // this frame releases its interceptor.
            continuation = baseContinuation.completion;
            Intrinsics.checkNotNull(continuation);
            try {
                Object outcome = baseContinuation.invokeSuspend(obj);
                // A suspended frame is resumed later through its own resumeWith, so the loop exits
                // without touching the rest of the chain.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
                ResultWrapper.Companion companion = ResultWrapper.Companion;
                obj = ResultWrapper.wrap(outcome);
            } catch (Throwable th) {
                ResultWrapper.Companion companion2 = ResultWrapper.Companion;
                obj = ResultWrapper.wrap(ResultKt.createFailure(th));
            }
            baseContinuation.releaseIntercepted();
        } while (continuation instanceof BaseContinuation);
        // The loop ends at the first completion outside this hierarchy, which receives the final
        // result directly.
        continuation.resumeWith(obj);
    }

    @Nullable
    public final Continuation<Object> getCompletion() {
        return this.completion;
    }

    @Override
    @Nullable
    public StackTraceElement getStackTraceElement() {
        return DebugMetadataReader.getStackTraceElement(this);
    }

    public void releaseIntercepted() {
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder().append("Continuation at ");
        Object stackTraceElement = getStackTraceElement();
        // Falls back to the class name when no stack element is available.
        if (stackTraceElement == null) {
            stackTraceElement = getClass().getName();
        }
        builder.append(stackTraceElement);
        return builder.toString();
    }
}

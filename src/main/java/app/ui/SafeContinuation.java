/*
 * Coroutine completion that settles the race between a caller asking for the result and the result
 * arriving. A volatile decision field moves once, by compare-and-set, from 0 (undecided) to 1
 * (getResult suspended) or 2 (result came first). If getResult wins, it returns the suspension
 * marker and the later resume is dispatched to the intercepted delegate. If the result wins,
 * getResult later returns the completed state or rethrows its exceptional cause.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

@InternalApi
public final class SafeContinuation<T> extends ScopedCoroutine<T> {

    /**
     * Bound by name to the volatile field below, so renaming that field makes the updater fail at
     * class initialization.
     */
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SafeContinuation.class, "_decision$volatile");
    @JvmField
    private volatile int _decision$volatile;

    public SafeContinuation(@NotNull CoroutineContext context, @NotNull Continuation<? super T> delegate) {
        super(context, delegate);
    }

    public static final AtomicIntegerFieldUpdater getDecisionUpdater() {
        return DECISION_UPDATER;
    }

    /**
     * Feeds the current field value to transformer repeatedly with no exit; it ends only if
     * transformer throws.
     */
    private void invokeLoop(Object obj, AtomicIntegerFieldUpdater atomicIntegerFieldUpdater, Transformer<? super Integer, Unit> transformer) {
        while (true) {
            transformer.invoke(atomicIntegerFieldUpdater.get(obj));
        }
    }

    @Override
    public void afterCompletion(@Nullable Object obj) {
        afterResume(obj);
    }
    @Override
    public void afterResume(@Nullable Object result) {
        // The result arrived first: nothing is dispatched, and getResult will pick it up.
        if (this.tryResume()) return;
        CancellableResume.resumeCancellableWith(CoroutinesKt.intercepted(continuation), ResultRecovery.recoverResult(result, continuation), null, 2, null);
    }

    @Nullable
    public final Object getResult() {
        if (trySuspend()) return IntrinsicsKt.getCoroutineSuspended();
        Object result = JobStates.unboxState(getState());
        // The cause is rethrown unwrapped, even if it is a checked exception.
        if (result instanceof CompletedExceptionally) throw sneakyThrow(((CompletedExceptionally) result).cause);
        return result;
    }

    /**
     * Returns `true` when [getResult] should suspend and `false` when [getResult] should just return the result.
     */
    private final boolean trySuspend() {
        AtomicIntegerFieldUpdater updater = getDecisionUpdater();
        do {
            int decision = updater.get(this);
            if (decision != 0) {
                if (decision != 2) {
                    // Finding 1 means a suspend already happened; suspending twice is an error.
                    throw new IllegalStateException("Already suspended");
                }
                return false;
            }
        } while (!getDecisionUpdater().compareAndSet(this, 0, 1));
        return true;
    }

    /**
     * Returns `true` when the result arrived before [getResult] suspended, and `false` when
     * [getResult] is already suspended and the resumption has to be dispatched.
     */
    private final boolean tryResume() {
        AtomicIntegerFieldUpdater updater = getDecisionUpdater();
        do {
            int decision = updater.get(this);
            if (decision != 0) {
                if (decision != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                return false;
            }
        } while (!getDecisionUpdater().compareAndSet(this, 0, 2));
        return true;
    }

    // Throws a checked throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is erased, so the original throwable propagates unchanged; the return type only
        // lets callers write throw.
        throw (E) thrown;
    }

}

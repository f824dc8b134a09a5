/*
 * A scope coroutine that resumes the caller's continuation, uCont, directly while keeping
 * thread-context elements consistent. The constructor tags the context with UndispatchedMarker.
 * When the caller's interceptor is not a CoroutineDispatcher, it also saves a context together
 * with the thread-context value that preceded it. afterResume first restores and clears that saved
 * value, then installs the caller's context around uCont.resumeWith and restores it afterwards
 * unless the completion reports it was already restored.
 */
package app.ui;


import kotlin.TuplesKt;
import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedMarker;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
@SourceDebugExtension({"SMAP\nCoroutineContext.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CoroutineContext.kt\nkotlinx/coroutines/UndispatchedCoroutine\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 CoroutineContext.kt\nkotlinx/coroutines/CoroutineContextKt\n*L\n1#1,310:1\n1#2:311\n103#3,13:312\n*S KotlinDebug\n*F\n+ 1 CoroutineContext.kt\nkotlinx/coroutines/UndispatchedCoroutine\n*L\n265#1:312,13\n*E\n"})
public final class UndispatchedCoroutine<T> extends ScopeCoroutine<T> {
    // Set once a value is saved and never cleared, so a true flag with an empty slot means the
    // value was saved and already consumed, unlike never saved; volatile because resumption can
    // happen on another thread.
    private volatile boolean threadLocalIsSet;

    // Holds a context paired with the thread-context value in place before it, so that value can
    // be restored later; only the saving thread can read it.
    @NotNull
    public final ThreadLocal<Pair<CoroutineContext, Object>> threadLocal = new ThreadLocal<>();

    public UndispatchedCoroutine(@NotNull final CoroutineContext context, @NotNull Continuation<? super T> continuation) {
        // Adds UndispatchedMarker only when it is absent, so the context is not extended twice.
        super(context.get(UndispatchedMarker.INSTANCE) == null ? context.plus(UndispatchedMarker.INSTANCE) : context, continuation);
        if (!(continuation.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
            // Installs and immediately restores the thread elements just to capture the prior
            // value, which afterResume later restores.
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            ThreadContextKt.restoreThreadContext(context, oldValue);
            saveThreadContext(context, oldValue);
        }
    }

    @Override
    public void afterResume(@Nullable Object state) {
        // Restores the saved prior value before resuming the caller, then empties this thread's
        // slot.
        if (this.threadLocalIsSet) {
            Pair<CoroutineContext, Object> pair = this.threadLocal.get();
            if (pair != null) {
                ThreadContextKt.restoreThreadContext(pair.getFirst(), pair.getSecond());
            }
            this.threadLocal.remove();
        }
        // Turns the completion state into the Result that uCont expects.
        Object result = CompletionStateKt.recoverResult(state, this.uCont);
        Continuation<T> continuation = this.uCont;
        CoroutineContext context = continuation.getContext();
        UndispatchedCoroutine<?> undispatchedCompletion = null;
        Object oldValue = ThreadContextKt.updateThreadContext(context, null);
        // NO_THREAD_ELEMENTS means the context has no thread-context elements to swap, so
        // updateUndispatchedCompletion is skipped.
        if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
            undispatchedCompletion = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
        }
        try {
            this.uCont.resumeWith(result);
            Unit unit = Unit.INSTANCE;
        } finally {
            // Skips the restore only when an undispatched completion reports its saved value was
            // already restored.
            if (undispatchedCompletion == null || undispatchedCompletion.shouldRestoreThreadContext()) {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        }
    }

    public final boolean shouldRestoreThreadContext() {
        // True when a saved context was already restored and cleared, so nothing is left to restore.
        boolean alreadyRestored = this.threadLocalIsSet && this.threadLocal.get() == null;
        // Empties the slot in both cases. For example, right after saveThreadContext the first
        // call returns true and clears the slot, and a second call then returns false.
        this.threadLocal.remove();
        return !alreadyRestored;
    }

    public final void saveThreadContext(@NotNull CoroutineContext context, @Nullable Object oldValue) {
        // Any pair saved earlier on this thread is overwritten.
        this.threadLocalIsSet = true;
        this.threadLocal.set(TuplesKt.to(context, oldValue));
    }
}

/*
 * Coroutine-context helpers for thread-local values. asContextElement pairs a ThreadLocal with a
 * value as a context element. ensurePresent and isPresent look the ThreadLocal up in the calling
 * coroutine's context, using a key built from it. Neither lookup suspends; each returns its answer
 * directly rather than the suspension marker.
 */
package app.ui;


import kotlin.coroutines.Continuation;
import android.os.Trace;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadLocalElement;
import kotlinx.coroutines.internal.ThreadLocalKey;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
@SourceDebugExtension("SMAP\nThreadContextElement.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ThreadContextElement.kt\nkotlinx/coroutines/ThreadContextElementKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,284:1\n262#1:285\n1#2:286\n*S KotlinDebug\n*F\n+ 1 ThreadContextElement.kt\nkotlinx/coroutines/ThreadContextElementKt\n*L\n283#1:285\n*E\n")
public final class ThreadLocalKt {
    @NotNull
    public static final <T> ContextStateElement<T> asContextElement(@NotNull final ThreadLocal<T> threadLocal, final T value) {
        return new ThreadLocalElement<>(value, threadLocal);
    }

    @Nullable
    public static final Object ensurePresent(@NotNull ThreadLocal<?> threadLocal, @NotNull Continuation<? super Unit> continuation) {
        // A fresh key is built on each call, so the lookup relies on keys for the same ThreadLocal
        // being equal.
        if (continuation.getContext().get(new ThreadLocalKey(threadLocal)) == null) {
            String message = "ThreadLocal " + threadLocal + " is missing from context " + continuation.getContext();
            // When absent, fails with a message naming the thread local and the whole context.
            throw new IllegalStateException(message.toString());
        }
        return Unit.INSTANCE;
    }

    // Inline-only function: the real body is inlined at the call sites.
    public static final Object awaitPresence(ThreadLocal<?> threadLocal, Continuation<? super Unit> continuation) {
        Trace.mark(3);
        // Never returns normally: throw null raises a NullPointerException.
        throw null;
    }

    // Inline-only function: the real body is inlined at the call sites.
    public static final Object awaitAbsence(ThreadLocal<?> threadLocal, Continuation<? super Boolean> continuation) {
        Trace.mark(3);
        throw null;
    }

    @Nullable
    public static final Object isPresent(@NotNull ThreadLocal<?> threadLocal, @NotNull Continuation<? super Boolean> continuation) {
        CoroutineContext context = continuation.getContext();
        // Only presence is checked; the value held by the element is not read.
        boolean outThreadLocal = context.get(new ThreadLocalKey(threadLocal)) != null;
        return BoxingKt.boxBoolean(outThreadLocal);
    }

}

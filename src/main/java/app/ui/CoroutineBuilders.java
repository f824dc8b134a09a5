/*
 * Static Java wrappers over kotlinx.coroutines builders; each method passes its arguments
 * unchanged to BuildersKt or CoroutineRunner and returns that call's result. launchCoroutine wraps
 * async and returns a Deferred, asyncCoroutine wraps launch and returns a Job, two methods wrap
 * withContext variants, and runBlockingCoroutine blocks the calling thread through
 * CoroutineRunner. Methods ending in Default carry a mask and marker in the style of Kotlin
 * default-argument bridges.
 */
package app.ui;


import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class CoroutineBuilders {

    @NotNull
    public static final <T> Deferred<T> launchCoroutine(@NotNull CoroutineScope $this$async, @NotNull CoroutineContext context, @NotNull CoroutineStart start, @NotNull BinaryMapper<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BuildersKt.async($this$async, context, start, block);
    }

    /**
     * The mask tells the callee which arguments to replace with their defaults; it is forwarded as
     * is.
     */
    public static Deferred launchCoroutineDefault(CoroutineScope $this$async, CoroutineContext context, CoroutineStart start, BinaryMapper block, int mask, Object marker) {
        return BuildersKt.asyncDefault($this$async, context, start, block, mask, marker);
    }

    /**
     * The Object result follows the compiled suspend-function convention, holding either the
     * block's value or the suspension marker, so callers must hand it back unchanged rather than
     * cast it.
     */
    @Nullable
    public static final <T> Object withContextCoroutine(@NotNull CoroutineDispatcher context, @NotNull BinaryMapper<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> $completion) {
        return BuildersKt.withContext(context, block, $completion);
    }

    @NotNull
    public static final Job asyncCoroutine(@NotNull CoroutineScope $this$launch, @NotNull CoroutineContext context, @NotNull CoroutineStart start, @NotNull BinaryMapper<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuildersKt.launch($this$launch, context, start, block);
    }

    /**
     * Waits on the calling thread and can throw InterruptedException; CoroutineRunner chooses the
     * event loop and context.
     */
    public static final <T> T runBlockingCoroutine(@NotNull CoroutineContext context, @NotNull BinaryMapper<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return CoroutineRunner.runCoroutine(context, block);
    }

    public static Job asyncCoroutineDefault(CoroutineScope $this$launch, CoroutineContext context, CoroutineStart start, BinaryMapper block, int mask, Object marker) {
        return BuildersKt.launchDefault($this$launch, context, start, block, mask, marker);
    }

    public static Object runBlockingCoroutineDefault(CoroutineContext context, BinaryMapper block, int mask, Object marker) throws InterruptedException {
        return CoroutineRunner.runCoroutineDefault(context, block, mask, marker);
    }

    @Nullable
    public static final <T> Object withContextCoroutineNow(@NotNull CoroutineContext context, @NotNull BinaryMapper<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> $completion) {
        return BuildersKt.withContextNow(context, block, $completion);
    }

}

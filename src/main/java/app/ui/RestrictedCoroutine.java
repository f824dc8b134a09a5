/*
 * Base for continuations that must run with no coroutine context: the constructor rejects any
 * non-null completion whose context is not EmptyCoroutineContext, and getContext always reports
 * the empty context.
 */
package app.ui;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
@SinceKotlin(version = "1.3")
public abstract class RestrictedCoroutine extends BaseContinuation {
    public RestrictedCoroutine(@Nullable Continuation<Object> continuation3) {
        super(continuation3);
        // A null completion passes, since there is no context to compare.
        if (continuation3 != null && continuation3.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}

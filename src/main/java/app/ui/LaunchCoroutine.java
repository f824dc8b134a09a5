package app.ui;


import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
/**
 * Holds the block together with parentContext, and the block is started by o000O0Oo().
 */
public final class LaunchCoroutine<T> extends k5<T> {
    // Continuation of the block, prepared in the constructor and started in o000O0Oo()
    @NotNull
    public final o0O0OO0o<Unit> continuation;

    public LaunchCoroutine(@NotNull a0 parentContext,
                           @NotNull dw<? super p0, ? super o0O0OO0o<? super T>, ? extends Object> block) {
        super(parentContext, false);
        continuation = dL.OooO0OO(block, this, this);
    }

    @Override
    public void o000O0Oo() {
        oOoOo00O.OooO0OO(continuation, this);
    }
}

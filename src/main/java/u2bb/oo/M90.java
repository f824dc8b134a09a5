/*
 * Implements a dispatcher whose dispatch, dispatch-check, scheduling and limited-parallelism
 * overrides fail through o000O0Oo. Some overrides call it directly, while others route through
 * o000O0 or o000O0O0, which call it in turn. The cause and message stored once by the constructor
 * decide which exception is thrown and what toString shows.
 */
package u2bb.oo;


import kotlin.Unit;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
/**
 * Stand-in for the Main dispatcher when its module failed to initialize; every use throws.
 */
@SourceDebugExtension({"SMAP\nMainDispatchers.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MainDispatchers.kt\nkotlinx/coroutines/internal/MissingMainCoroutineDispatcher\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,130:1\n1#2:131\n*E\n"})
public final class M90 extends nZ implements s5 {

    @Nullable
    public final Throwable Oooo0OO;

    @Nullable
    public final String Oooo0o0;

    public M90(@Nullable Throwable cause, @Nullable String message) {
        this.Oooo0OO = cause;
        this.Oooo0o0 = message;
    }

    @Override
    @kotlin.Deprecated(level = d6.ERROR, message = "Deprecated without replacement as an internal method never intended for public use")
    @Nullable
    public Object o00O0O(long timeMillis, @NotNull o0O0OO0o<? super Unit> continuation) {
        return s5.OooO00o.OooO00o(this, timeMillis, continuation);
    }

    @Override
    public void o000000(long timeMillis, oOoOOoOo<? super Unit> cancellableContinuation) {
        o000O0O0(timeMillis, cancellableContinuation);
    }

    @Override
    @NotNull
    public l9 o0000O0(long timeMillis, @NotNull Runnable runnable, @NotNull a0 coroutineContext) {
        // o000O0Oo ends in a throw on both of its paths, so this throw only satisfies the declared
        // return type.
        o000O0Oo();
        throw new ER();
    }

    @Override
    public void o0000OO0(a0 coroutineContext, Runnable runnable) {
        o000O0(coroutineContext, runnable);
    }

    @Override
    public boolean o0000OOo(@NotNull a0 coroutineContext) {
        o000O0Oo();
        throw new ER();
    }

    @Override
    @NotNull
    public e0 o0000OoO(int limit) {
        o000O0Oo();
        throw new ER();
    }

    @NotNull
    public Void o000O0(@NotNull a0 context, @NotNull Runnable block) {
        o000O0Oo();
        throw new ER();
    }

    @Override
    @NotNull
    public nZ o000Ooo() {
        // Returns this same object rather than a separate instance.
        return this;
    }

    @NotNull
    public Void o000O0O0(long timeMillis, @NotNull oOoOOoOo<? super Unit> continuation) {
        o000O0Oo();
        throw new ER();
    }

    public final Void o000O0Oo() {
        // With no cause, the failure comes from qZ.OooO0o0() or, if that call returns, an ER. With
        // a cause, an IllegalStateException wrapping it is thrown instead.
        if (this.Oooo0OO == null) {
            qZ.OooO0o0();
            throw new ER();
        }
        // Example: the message "x" gives "Module with the Main dispatcher had failed to
        // initialize. x", while a null message adds nothing after the fixed text.
        String message = "Module with the Main dispatcher had failed to initialize" + (this.Oooo0o0 != null ? ". " + this.Oooo0o0 : "");
        throw new IllegalStateException(message, this.Oooo0OO);
    }

    @Override
    @NotNull
    public String toString() {
        // A null cause yields exactly "Dispatchers.Main[missing]".
        return "Dispatchers.Main[missing" + (this.Oooo0OO != null ? ", cause=" + this.Oooo0OO : "") + ']';
    }
}

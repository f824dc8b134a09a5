package u2bb.oo;

/**
 * Stand-in for the Main dispatcher when its module failed to initialize; every use throws.
 */
@dZ0({"SMAP\nMainDispatchers.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MainDispatchers.kt\nkotlinx/coroutines/internal/MissingMainCoroutineDispatcher\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,130:1\n1#2:131\n*E\n"})
public final class M90 extends nZ implements s5 {

    @Vi0
    public final Throwable Oooo0OO;

    @Vi0
    public final String Oooo0o0;

    public M90(@Vi0 Throwable cause, @Vi0 String message) {
        this.Oooo0OO = cause;
        this.Oooo0o0 = message;
    }

    @Override
    @Z5(level = d6.ERROR, message = "Deprecated without replacement as an internal method never intended for public use")
    @Vi0
    public Object o00O0O(long timeMillis, @Dg0 o0O0OO0o<? super Vg1> continuation) {
        return s5.OooO00o.OooO00o(this, timeMillis, continuation);
    }

    @Override
    public void o000000(long timeMillis, oOoOOoOo<? super Vg1> cancellableContinuation) {
        o000O0O0(timeMillis, cancellableContinuation);
    }

    @Override
    @Dg0
    public l9 o0000O0(long timeMillis, @Dg0 Runnable runnable, @Dg0 a0 coroutineContext) {
        o000O0Oo();
        // Unreachable; the throw only gives the method a way to end without returning a value.
        throw new ER();
    }

    @Override
    public void o0000OO0(a0 coroutineContext, Runnable runnable) {
        o000O0(coroutineContext, runnable);
    }

    @Override
    public boolean o0000OOo(@Dg0 a0 coroutineContext) {
        o000O0Oo();
        throw new ER();
    }

    @Override
    @Dg0
    public e0 o0000OoO(int limit) {
        o000O0Oo();
        throw new ER();
    }

    @Dg0
    public Void o000O0(@Dg0 a0 context, @Dg0 Runnable block) {
        o000O0Oo();
        throw new ER();
    }

    @Override
    @Dg0
    public nZ o000Ooo() {
        // Returns this instance, so a caller asking for it gets the same object, which always
        // throws.
        return this;
    }

    @Dg0
    public Void o000O0O0(long timeMillis, @Dg0 oOoOOoOo<? super Vg1> continuation) {
        o000O0Oo();
        throw new ER();
    }

    // Every dispatch, delay and limit method ends here, so the failure appears on first use rather
    // than at construction. The method never returns normally.
    public final Void o000O0Oo() {
        if (this.Oooo0OO == null) {
            qZ.OooO0o0();
            throw new ER();
        }
        // With message "x" this gives "Module with the Main dispatcher had failed to initialize.
        // x"; a null message adds nothing.
        String message = "Module with the Main dispatcher had failed to initialize" + (this.Oooo0o0 != null ? ". " + this.Oooo0o0 : "");
        throw new IllegalStateException(message, this.Oooo0OO);
    }

    @Override
    @Dg0
    public String toString() {
        // A null cause prints "Dispatchers.Main[missing]".
        return "Dispatchers.Main[missing" + (this.Oooo0OO != null ? ", cause=" + this.Oooo0OO : "") + ']';
    }
}

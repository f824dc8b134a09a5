/*
 * Adapts a wrapped object to three interfaces at once and carries an optional job next to it
 * without using it. The collector call, OooO0OO and getValue all forward directly to the wrapped
 * object. OooO0o0 hands this wrapper itself, with the requested context, capacity and overflow
 * policy, to a helper on a11.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;

import app.ui.CN;
import app.ui.Y01;
import app.ui.a0;
import app.ui.a11;
import app.ui.dp;
import app.ui.gp;
import app.ui.jx;
import app.ui.o0O0OO0o;
import app.ui.oO0oo0OO;
import app.ui.oOoOo000;

public final class FlowWrapper<T> implements Y01<T>, oOoOo000<T>, jx<T> {

    @Nullable
    public final CN job;

    public final Y01<T> flow;

    public FlowWrapper(@NotNull Y01<? extends T> flow, @Nullable CN job) {
        this.job = job;
        // The wildcard type is dropped with an unchecked cast, so nothing is checked at run time
        // and calls can return T directly.
        this.flow = (Y01<T>) flow;
    }

    @Override
    @Nullable
    public Object OooO00o(@NotNull gp<? super T> collector, @NotNull o0O0OO0o<?> continuation) {
        return this.flow.OooO00o(collector, continuation);
    }

    @Override
    @NotNull
    public List<T> OooO0OO() {
        return this.flow.OooO0OO();
    }

    @Override
    @NotNull
    public dp<T> OooO0o0(@NotNull a0 context, int capacity, @NotNull oO0oo0OO onBufferOverflow) {
        return a11.OooO0Oo(this, context, capacity, onBufferOverflow);
    }

    @Override
    public T getValue() {
        return this.flow.getValue();
    }
}

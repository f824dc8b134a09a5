package app.ui;

import java.util.List;

import app.ui.CN;
import app.ui.Dg0;
import app.ui.Vi0;
import app.ui.Y01;
import app.ui.a0;
import app.ui.a11;
import app.ui.dp;
import app.ui.gp;
import app.ui.jx;
import app.ui.o0O0OO0o;
import app.ui.oO0oo0OO;
import app.ui.oOoOo000;

/**
 * collect, OooO0OO and getValue pass straight to the wrapped flow. job is only stored.
 */
public final class FlowWrapper<T> implements Y01<T>, oOoOo000<T>, jx<T> {

    @Vi0
    public final CN job;

    public final Y01<T> flow;

    public FlowWrapper(@Dg0 Y01<? extends T> flow, @Vi0 CN job) {
        this.job = job;
        // This is an unchecked cast. The wrapper only hands values of flow out as T and never
        // passes any in.
        this.flow = (Y01<T>) flow;
    }

    @Override
    @Vi0
    public Object OooO00o(@Dg0 gp<? super T> collector, @Dg0 o0O0OO0o<?> continuation) {
        return this.flow.OooO00o(collector, continuation);
    }

    @Override
    @Dg0
    public List<T> OooO0OO() {
        return this.flow.OooO0OO();
    }

    @Override
    @Dg0
    public dp<T> OooO0o0(@Dg0 a0 context, int capacity, @Dg0 oO0oo0OO onBufferOverflow) {
        return a11.OooO0Oo(this, context, capacity, onBufferOverflow);
    }

    @Override
    public T getValue() {
        return this.flow.getValue();
    }
}

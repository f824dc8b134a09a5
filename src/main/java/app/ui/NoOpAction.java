package app.ui;

import app.ui.Nv;
import app.ui.Vg1;
import app.ui.jS;

/**
 * Default callback for runIfNotDoubleClick; invoke does nothing but return Vg1.OooO00o.
 */
public final class NoOpAction extends jS implements Nv {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeNoOp();
        return Vg1.OooO00o;
    }

    public final void invokeNoOp() {
    }
}

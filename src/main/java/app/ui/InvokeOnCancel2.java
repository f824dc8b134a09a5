/*
 * Wraps a Transformer so that cancelling runs it at most once. A volatile int flag starts at 0,
 * and onCancel flips it to 1 through an atomic field updater. Only the call that wins that flip
 * runs the handler, so repeated or concurrent cancellations do nothing more. The generic invoke
 * forwards to onCancel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Cancellation handler that invokes the wrapped handler at most once.
 */
public final class InvokeOnCancel2 extends CancellationHandler  {
    /**
     * Bound by field name in the static block, so it can update the flag atomically without an
     * AtomicInteger object per instance.
     */
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER;

    public static final AtomicIntegerFieldUpdater getINVOKED_UPDATER() {
        return INVOKED_UPDATER;
    }

    // Looked up by name by INVOKED_UPDATER.
    private volatile int _invoked$volatile;

    @NotNull
    public final Transformer<Throwable, Unit> handler;

    @Override
    public void onCancel(@Nullable Throwable cause) {
        if (getINVOKED_UPDATER().compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }

    @Override
    public Object invoke(Object cause) {
        // The cast throws ClassCastException if the argument is not a Throwable. A null argument
        // passes through.
        this.onCancel((Throwable) cause);
        return Unit.INSTANCE;
    }

    /**
     * Writes the flag directly rather than through compare-and-set. Storing 0 again would let the
     * next onCancel run the handler a second time.
     */
    public final void setInvoked(int value) {
        this._invoked$volatile = value;
    }

    public final int getInvoked() {
        return this._invoked$volatile;
    }

    static {
        // The name must match the volatile int field exactly, or newUpdater throws when the class
        // is initialised.
        INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancel2.class, "_invoked$volatile");
    }

    public InvokeOnCancel2(@NotNull Transformer<? super Throwable, Unit> handler) {
        super();
        this.handler = (Transformer<Throwable, Unit>) handler;
    }
}

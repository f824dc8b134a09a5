/*
 * Provides one shared one-argument function that discards its argument and returns Unit.INSTANCE.
 * Arity 1 is declared to the Lambda base.
 */
package app.ui;


import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.annotation.Nullable;
public final class EmptyConsumer extends Lambda implements
        Transformer {
    public final static EmptyConsumer INSTANCE = new EmptyConsumer();

    public EmptyConsumer() {
        super(1);
    }

    public final void accept(@Nullable Object it) {
    }

    @Override
    public Object invoke(Object it) {
        accept(it);
        return Unit.INSTANCE;
    }
}

/*
 * Provides one shared two-argument function that ignores both arguments and returns Unit.INSTANCE.
 * Arity 2 is passed to the Kotlin Lambda base.
 */
package app.ui;


import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.annotation.Nullable;
public final class EmptyBiConsumer extends Lambda implements
        BinaryMapper {
    public final static EmptyBiConsumer INSTANCE = new EmptyBiConsumer();

    public EmptyBiConsumer() {
        super(2);
    }

    public final void accept(@Nullable Object t, @Nullable Object u) {
    }

    @Override
    public Object apply(Object t, Object u) {
        accept(t, u);
        return Unit.INSTANCE;
    }
}

/*
 * Provides one shared three-argument function that ignores all its arguments and returns
 * Unit.INSTANCE. The Lambda base gets arity 3, which matches the three parameters of
 * TriFunction.invoke.
 */
package app.ui;


import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.annotation.Nullable;
public final class EmptyTriConsumer extends Lambda implements
        TriFunction {
    public final static EmptyTriConsumer INSTANCE = new EmptyTriConsumer();

    public EmptyTriConsumer() {
        super(3);
    }

    public final void accept(@Nullable Object o0, @Nullable Object o1, @Nullable Object o2) {
    }

    @Override
    public Object invoke(Object o0, Object o1, Object o2) {
        accept(o0, o1, o2);
        return Unit.INSTANCE;
    }
}

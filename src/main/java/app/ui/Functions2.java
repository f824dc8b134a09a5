/*
 * Holds shared singleton functions as typed constants. They are an identity function, a predicate
 * that is always true, a function returning null, and no-op consumers of one, two and three
 * arguments that return Unit.
 */
package app.ui;


import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
public final class Functions2 {
    @NotNull
    public static final Transformer<Object, Object> IDENTITY = Identity.INSTANCE;
    @NotNull
    public static final Transformer<Object, Boolean> ALWAYS_TRUE = AlwaysTrue.INSTANCE;
    @NotNull
    public static final Transformer<Object, Object> NULL_FUNCTION = NullFunction.INSTANCE;
    @NotNull
    public static final Transformer<Object, Unit> EMPTY_CONSUMER =
            EmptyConsumer.INSTANCE;
    @NotNull
    public static final BinaryMapper<Object, Object, Unit> EMPTY_BICONSUMER =
            EmptyBiConsumer.INSTANCE;
    @NotNull
    public static final TriFunction<Object, Object, Object, Unit> EMPTY_TRICONSUMER =
            EmptyTriConsumer.INSTANCE;

    /**
     * No new object is made. The shared ALWAYS_TRUE instance is cast, unchecked, to the caller's
     * element type.
     */
    @NotNull
    public static final <T> Transformer<T, Boolean> alwaysTrue() {
        return (Transformer<T, Boolean>) ALWAYS_TRUE;
    }

    @NotNull
    public static final TriFunction<Object, Object, Object, Unit> emptyTriConsumer() {
        return EMPTY_TRICONSUMER;
    }

}

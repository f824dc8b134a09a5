/*
 * Immutable Mapper that bundles a value with three TriFunction callbacks: a handler, a transform
 * and an optional cancellation callback. The getters return the stored references unchanged. The
 * second constructor takes a bit mask in the style of Kotlin default arguments and forwards to the
 * first.
 */
package app.ui;


import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class ResultHandlers<P,Q> implements Mapper<P,Q> {

        @NotNull public final TriFunction<Object, Object, Object, Object> transform;

        @NotNull public final TriFunction<Object, Continuation2<?>, Object, Unit> handler;

        /**
         * Null when no cancellation callback was supplied or the default-argument constructor
         * cleared it.
         */
        @Nullable public final TriFunction<Continuation2<?>, Object, Object, Transformer<Throwable,Unit>> onCancel;

        @NotNull public final Object value;

        /**
         * The wildcard types are cast to fixed type arguments through the raw TriFunction type;
         * these casts are unchecked, so a function of the wrong shape fails only when it is later
         * invoked.
         */
        public ResultHandlers(
                @NotNull final Object value,
                @NotNull final TriFunction<Object, ? super Continuation2<?>, Object, Unit> handler,
                @NotNull final TriFunction<Object, Object, Object, ? extends Object> transform,
                @Nullable final TriFunction<? super Continuation2<?>, Object, Object, ? extends Transformer<? super Throwable, Unit>> onCancel
        ) {

            this.value = value;
            this.handler = (TriFunction<Object, Continuation2<?>, Object, Unit>) (TriFunction) handler;
            this.transform = (TriFunction<Object, Object, Object, Object>) transform;
            this.onCancel = (TriFunction<Continuation2<?>, Object, Object, Transformer<Throwable,Unit>>) (TriFunction) onCancel;

        }

        /**
         * <p>getHandler.</p>
         *
         * @return a {@link TriFunction} object.
         */
        @Override
        public @NotNull TriFunction<Object, Continuation2<?>, Object, Unit> getHandler() {
            return this.handler;
        }

        /**
         * <p>getOnCancel.</p>
         *
         * @return a {@link TriFunction} object.
         */
        @Override
        public @Nullable TriFunction<Continuation2<?>, Object, Object, Transformer<Throwable,Unit>> getOnCancel() {
            return this.onCancel;
        }

        /**
         * <p>getTransform.</p>
         *
         * @return a {@link TriFunction} object.
         */
        @Override
        public @NotNull TriFunction<Object, Object, Object, Object> getTransform() {
            return this.transform;
        }

        /**
         * <p>getValue.</p>
         *
         * @return a {@link Object} object.
         */
        @Override
        public @NotNull Object getValue() {
            return this.value;
        }

        // Default-argument constructor: bit 8 of the mask leaves the cancellation handler null.
        public ResultHandlers(Object value, TriFunction handler, TriFunction transform, TriFunction onCancel,
                int mask, DefaultConstructorMarker marker) {
            // For example, a mask of 9 has bit 8 set and drops onCancel, while a mask of 1 keeps
            // it; the other bits and the marker are ignored.
            this(value, handler, transform, (mask & 8) != 0 ? null : onCancel);
        }

    }

/*
 * Declares a coroutine-context element that receives exceptions raised under a context, with one
 * shared key for finding it there. The static helpers in the nested defaults class cover fold,
 * get, minusKey and plus. Each one forwards its call, with the handler as receiver, to Element2's
 * own default implementation, so an implementing class can reuse them instead of writing its own.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends CoroutineContext.Element2 {
    @NotNull
    public static final ExceptionHandlerKey key = ExceptionHandlerKey.INSTANCE;

    /**
     * Implementations may let reflective-call failures escape, as the throws clause permits
     * IllegalAccessException and InvocationTargetException.
     */
    void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) throws IllegalAccessException, InvocationTargetException;

    final class ExceptionHandlerDefaultsKt {
        public static <R> R foldElement(@NotNull ExceptionHandler handler, R initial, @NotNull BinaryMapper<? super R, ? super CoroutineContext.Element2, ? extends R> operation) {
            return CoroutineContext.Element2.ElementDefaultsKt.fold(handler, initial, operation);
        }

        @Nullable
        public static <E extends CoroutineContext.Element2> E getElement(@NotNull ExceptionHandler handler, @NotNull CoroutineContext.ElementKey<E> key) {
            return CoroutineContext.Element2.ElementDefaultsKt.get(handler, key);
        }

        @NotNull
        public static CoroutineContext removeElement(@NotNull ExceptionHandler handler, @NotNull CoroutineContext.ElementKey<?> key) {
            return CoroutineContext.Element2.ElementDefaultsKt.minusKey(handler, key);
        }

        @NotNull
        public static CoroutineContext addElement(@NotNull ExceptionHandler handler, @NotNull CoroutineContext context) {
            return CoroutineContext.Element2.ElementDefaultsKt.plus(handler, context);
        }
    }

    public static final class ExceptionHandlerKey implements CoroutineContext.ElementKey<ExceptionHandler> {
        public static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();
    }
}

/*
 * Base for a collector that emits values one at a time or from an iterator. emitAll and
 * emitAllFlow feed an Iterable or a Sequence into emitIterator. Both wrappers pass the coroutine
 * suspension marker straight back and report any other outcome as Unit.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Collection;
import java.util.Iterator;

@Metadata
@SinceKotlin(version = "1.3")
public abstract class FlowCollectorBase<T> {
    @Nullable
    public abstract Object emit(T t, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public abstract Object emitIterator(@NotNull Iterator<? extends T> it, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public final Object emitAll(@NotNull Iterable<? extends T> iterable, @NotNull Continuation<? super Unit> $completion) {
        Object result;
        // Empty collections return at once without calling emitIterator. Other Iterables are
        // always handed over, even when they turn out to be empty.
        if (iterable instanceof Collection) {
            if (((Collection) iterable).isEmpty()) {
                return Unit.INSTANCE;
            }
        }
        Object emitIterator = emitIterator(iterable.iterator(), $completion);
        // The suspended marker must reach the caller so that the coroutine actually suspends;
        // every other return value becomes Unit.
        if (emitIterator == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = emitIterator;
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Nullable
    public final Object emitAllFlow(@NotNull Sequence<? extends T> sequence, @NotNull Continuation<? super Unit> $completion) {
        Object result;
        Object emitIterator = emitIterator(sequence.iterator(), $completion);
        if (emitIterator == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = emitIterator;
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}

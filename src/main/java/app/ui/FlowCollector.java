/*
 * Declares collect in Kotlin continuation-passing form, taking a Collector and a Continuation and
 * returning a nullable Object.
 */
package app.ui;


import kotlin.coroutines.Continuation;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public interface FlowCollector<T> {

    @Nullable
    Object collect(@NotNull Collector<? super T> collector, @NotNull Continuation<? super Unit> continuation);
}

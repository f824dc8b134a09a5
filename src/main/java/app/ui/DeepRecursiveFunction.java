/*
 * Abstract base for a recursive function whose recursion goes through suspendable calls that take
 * a Continuation and return an Object, rather than through direct calls. Subclasses supply
 * callRecursive and callWithScope. The final invokeUnsupported method always throws, which rejects
 * a direct invocation made from inside a DeepRecursiveScope.
 */
package app.ui;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;
import kotlin.DeprecationLevel;
import kotlin.DeepRecursiveScope;
import kotlin.ExperimentalStdlibApi;
import kotlin.OptIn;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ReplaceWith;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
@OptIn(markerClass = ExperimentalMarker.class)
@ExperimentalStdlibApi
@SinceKotlin(version = "1.7")
public abstract class DeepRecursiveFunction<T, R> {
    @Nullable
    public abstract Object callRecursive(T value, @NotNull Continuation<? super R> continuation);

    @Nullable
    public abstract <U, S> Object callWithScope(@NotNull DeepRecursiveScope<U, S> deepRecursiveScope, U u, @NotNull Continuation<? super S> continuation);

    public DeepRecursiveFunction() {
    }

    /**
     * The marker argument is never read; this constructor only delegates to the no-argument one.
     */
    public DeepRecursiveFunction(DefaultConstructorMarker marker) {
        this();
    }

    @NotNull
    @DeprecatedApi(level = DeprecationLevel.ERROR, message = "'invoke' should not be called from DeepRecursiveScope. Use 'callRecursive' to do recursion in the heap instead of the call stack.", replaceWith = @ReplaceWith(expression = "this.callRecursive(value)", imports = {}))
    public final Void invokeUnsupported(@NotNull DeepRecursiveScope<?, ?> receiver, @Nullable Object value) {
        // A null receiver fails this Kotlin null check first. Otherwise the
        // UnsupportedOperationException below is thrown, so the Void return type is never produced
        // by a normal return.
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        throw new UnsupportedOperationException("Should not be called from DeepRecursiveScope");
    }
}

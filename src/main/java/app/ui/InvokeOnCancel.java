/*
 * Completion handler that passes the cause it receives, which may be null, to a wrapped Kotlin
 * function. invoke casts its argument to Throwable, delegates to handle and returns Unit. toString
 * shows the handler's simple class name and this object's hex address.
 */
package app.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class InvokeOnCancel extends CompletionHandler {

    @NotNull
    public final Function1<Throwable, Unit> handler;

    @SuppressWarnings("unchecked")
    public InvokeOnCancel(@NotNull Function1<? super Throwable, Unit> handler) {
        // The cast is sound for calls, because a function that accepts any supertype of Throwable
        // also accepts a Throwable.
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public Object invoke(Object obj) {
        handle((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void handle(@Nullable Throwable cause) {
        this.handler.invoke(cause);
    }

    @Override
    @NotNull
    public String toString() {
        return "InvokeOnCancel[" + ObjectLabels.classSimpleName(this.handler) + '@' + ObjectLabels.hexAddress(this) + ']';
    }
}

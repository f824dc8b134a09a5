/*
 * Adapts a Throwable handler to a JobScopedObject. onError passes the error, which may be null, to
 * the handler. invoke casts its argument to Throwable, reports it the same way and returns Unit.
 */
package app.ui;


import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class ThrowableCallback extends JobScopedObject {
    @NotNull
    public final Transformer<Throwable, Unit> handler;

    public ThrowableCallback(@NotNull Transformer<? super Throwable, Unit> handler) {
        this.handler = (Transformer<Throwable,Unit>) handler;
    }

    @Override
    public void onError(@Nullable Throwable err) {
        this.handler.invoke(err);
    }

    @Override
    public Object invoke(Object o) {
        onError((Throwable)o);
        return Unit.INSTANCE;
    }
}

package app.ui;


import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class DisposeOnCancel extends oOooOooO {
    @NotNull
    public final l9 handle;

    public DisposeOnCancel(@NotNull l9 handle) {
        this.handle = handle;
    }

    @Override
    public void OooOO0o(@Nullable Throwable cause) {
        this.handle.dispose();
    }

    @Override
    public Object invoke(Object value) {
        // The value must be a Throwable or null, or this cast throws; the result is always
        // Unit.INSTANCE.
        OooOO0o((Throwable) value);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return "DisposeOnCancel[" + this.handle + ']';
    }
}

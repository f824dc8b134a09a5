package app.ui;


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
        // Vg1.OooO00o.
        OooOO0o((Throwable) value);
        return Vg1.OooO00o;
    }

    @Override
    @NotNull
    public String toString() {
        return "DisposeOnCancel[" + this.handle + ']';
    }
}

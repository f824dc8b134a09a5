package app.ui;

public final class DisposeOnCancel extends oOooOooO {
    @Dg0
    public final l9 handle;

    public DisposeOnCancel(@Dg0 l9 handle) {
        this.handle = handle;
    }

    @Override
    public void OooOO0o(@Vi0 Throwable cause) {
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
    @Dg0
    public String toString() {
        return "DisposeOnCancel[" + this.handle + ']';
    }
}

package app.ui;

public final class ValueHolder2 extends BaseHolder implements ValueProvider {
    @NotNullable
    public final Object value;

    @Override
    @NotNullable
    public Object getValue() {
        return this.value;
    }

    public ValueHolder2(@MaybeNull SymbolName symbolName, @NotNullable Object value) {
        super(symbolName, null);
        // Checked before assignment, backing the non-null contract of getValue.
        NullChecks.checkParameterNotNull(value, "value");
        this.value = value;
    }
}

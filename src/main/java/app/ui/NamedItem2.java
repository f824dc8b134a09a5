package app.ui;

public interface NamedItem2 extends ModelElement {

    boolean isRequired();

    /**
     * The name may be null, while getType is declared non-null.
     */
    @Nullable2
    SymbolName getName();

    @NotNull
    Scope getType();
}

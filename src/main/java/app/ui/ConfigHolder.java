package app.ui;

/**
 * Both accessors may return null, and callers must handle each one being absent.
 */
public interface ConfigHolder extends Origin {
    @Nullable2
    ClassId getClassId();

    @Nullable2
    SymbolName getSymbolName();
}

/*
 * Adds an optional class id and symbol name to an origin; either may be null.
 */
package app.ui;


import androidx.annotation.Nullable;
public interface ConfigHolder extends Origin {
    @Nullable
    ClassId getClassId();

    @Nullable
    SymbolName getSymbolName();
}

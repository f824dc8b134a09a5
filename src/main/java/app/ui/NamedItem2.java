/*
 * Model element with an optional name, a non-null type scope and a required flag.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public interface NamedItem2 extends ModelElement {

    boolean isRequired();

    @Nullable
    SymbolName getName();

    @NotNull
    Scope getType();
}

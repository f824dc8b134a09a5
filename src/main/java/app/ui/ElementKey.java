/*
 * Single shared key identifying a ContextElement within an ElementContext.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public final class ElementKey implements ElementContext.Key<ContextElement> {

    @NotNull
    public static final ElementKey INSTANCE = new ElementKey();
}

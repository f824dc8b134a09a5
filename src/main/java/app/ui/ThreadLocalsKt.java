/*
 * Holds an empty noOp method and a factory returning a new ThreadLocal on each call, ignoring its
 * key argument.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public final class ThreadLocalsKt {
    public static void noOp() {
    }

    @NotNull
    public static final <T> ThreadLocal<T> threadLocal(@NotNull SymbolKey obj) {
        return new ThreadLocal<>();
    }
}

package app.ui;

public final class ThreadLocalsKt {
    public static void noOp() {
    }

    @NotNullable
    public static final <T> ThreadLocal<T> threadLocal(@NotNullable SymbolKey obj) {
        // The key is ignored; each call makes a new, unshared ThreadLocal.
        return new ThreadLocal<>();
    }
}

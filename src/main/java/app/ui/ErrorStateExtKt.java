package app.ui;


import org.jetbrains.annotations.NotNull;
public final class ErrorStateExtKt{

    /**
     * Returns whether the receiver's {@code o0000OOo()} value is an {@link lc}.
     */
    public final static boolean isErrorState(@NotNull final MR receiver) {
        // instanceof is false when o0000OOo() returns null.
        return receiver.o0000OOo() instanceof lc;
    }
}

/*
 * Wraps a coroutine ChildHandle so it can serve as HasContentState: the handle is stored once in a
 * final field and returned as the content holder.
 */
package app.ui;


import kotlinx.coroutines.ChildHandle;
import org.jetbrains.annotations.NotNull;
public final class HandleDescriptor implements HasContentState {

    @NotNull
    public final ChildHandle handle;

    public HandleDescriptor(@NotNull ChildHandle handle) {
        super();
        this.handle = handle;
    }

    @Override
    @NotNull
    public ChildHandle getContentHolder() {
        return this.handle;
    }

    @Override
    public boolean isContentReady() {
        // Fixed result; nothing in this class can mark the content ready.
        return false;
    }

    @Override
    @NotNull
    public String toString() {
        return super.toString();
    }
}

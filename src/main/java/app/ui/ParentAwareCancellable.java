/*
 * A job that can be completed normally or with an error and is tied to an optional parent when it
 * is built. The constructor checks once whether an ancestor is cancelled by walking up the parent
 * chain, and isCancelled keeps reporting that result.
 */
package app.ui;


import kotlin.Unit;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
@ExposedApi
public class ParentAwareCancellable extends BaseJob implements CompletableHandle {
    public final boolean cancelledByAncestor;

    public ParentAwareCancellable(@Nullable Job parent) {
        super(true);
        this.initParent(parent);
        // Final and set once, after initParent; an ancestor cancelled later does not change it.
        cancelledByAncestor = hasCancelledAncestor();
    }

    @Override
    public boolean tryComplete() {
        return completeWith(Unit.INSTANCE);
    }

    @Override
    public boolean tryError(@NotNull Throwable t) {
        // Wrapping the throwable in CompletedExceptionally marks this completion value as an
        // error, unlike the Unit that tryComplete passes.
        return completeWith(new CompletedExceptionally(t, false, 2, null));
    }

    @Override
    public boolean isCancelled() {
        return cancelledByAncestor;
    }

    @Override
    public boolean isCancellable() {
        return true;
    }

    /**
     * 沿父级链逐级向上查找，是否存在 isCancelled() 为 true 的祖先 Job
     */
    public final boolean hasCancelledAncestor() {
        JobState state = getState();
        BaseJob parent = state instanceof ChildCancelHandler ? ((ChildCancelHandler) state).getJob() : null;
        if (parent != null) {
            do {
                if (parent.isCancelled()) return true;
                JobState parentState = parent.getState();
                parent = parentState instanceof ChildCancelHandler ? ((ChildCancelHandler) parentState).getJob() : null;
            } while (parent != null);
        }
        return false;
    }
}

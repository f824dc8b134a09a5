/*
 * Abstract JobSupport base that also serves as a Disposable2 and HasContentState, reporting no
 * content holder and content as always ready. Its job must be set through setJob before dispose,
 * getJob or toString is used, since all three read it.
 */
package app.ui;


import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
/**
 * Base class for job-scoped objects.
 */
public abstract class JobScopedObject extends JobSupport implements Disposable2, HasContentState {

    public Job job;

    @Override
    public @Nullable ChildHandle getContentHolder() {
        return null;
    }

    @Override
    public boolean isContentReady() {
        return true;
    }

    @Override
    public void dispose() {
        getJob().o000O0oO(this);
    }

    public final void setJob(@NotNull Job job) {
        this.job = job;
    }

    public final @NotNull Job getJob() {
        Job result = job;
        if (result != null) {
            return result;
        }
        // Throws when setJob was never called, so the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("job");
        return null;
    }

    @Override
    public @NotNull String toString() {
        return ObjectLabels.OooO00o(this) + "@" + ObjectLabels.OooO0O0(this) + "[" +
                "job@" + ObjectLabels.OooO0O0(getJob())
                + "]";
    }

}

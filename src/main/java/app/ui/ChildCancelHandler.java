/*
 * Job node that links the job it is attached to with a ChildJob. Cancellation of the attached job
 * is passed on to the ChildJob through parentCancelled, and childCancelled forwards a child's
 * failure to the attached job through cancelFromChild.
 */
package app.ui;


import kotlin.Unit;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;
import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class ChildCancelHandler extends JobNode implements ChildHandle {

    @NotNull
    @JvmField
    public final ChildJob parentJob;

    public ChildCancelHandler(@NotNull ChildJob childJob) {
        this.parentJob = childJob;
    }

    @Override
    @NotNull
    public Job getParent() {
        return getJob();
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Throwable, so any other type fails here; Unit is returned to
        // meet the function-style contract.
        handleCancellation((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public boolean childCancelled(@NotNull Throwable th) {
        return getJob().cancelFromChild(th);
    }

    @Override
    public void handleCancellation(@Nullable Throwable th) {
        this.parentJob.parentCancelled(getJob());
    }
}

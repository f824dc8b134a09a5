package u2bb.oo;

import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class U8 implements Executor {

    @NotNull
    @JvmField
    public final CoroutineDispatcher Oooo0;

    public U8(@NotNull CoroutineDispatcher dispatcher) {
        this.Oooo0 = dispatcher;
    }

    @Override
    public void execute(@NotNull Runnable command) {
        // When isDispatchNeeded accepts the empty context, the command goes to the dispatcher; otherwise it runs
        // inline on the calling thread.
        if (this.Oooo0.isDispatchNeeded(EmptyCoroutineContext.INSTANCE)) {
            this.Oooo0.dispatch(EmptyCoroutineContext.INSTANCE, command);
        } else {
            command.run();
        }
    }

    @NotNull
    @Override
    public String toString() {
        return this.Oooo0.toString();
    }
}

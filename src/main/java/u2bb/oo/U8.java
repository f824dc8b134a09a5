package u2bb.oo;

import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class U8 implements Executor {

    @NotNull
    @JvmField
    public final CoroutineDispatcher dispatcher;

    public U8(@NotNull CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(@NotNull Runnable command) {
        // When isDispatchNeeded accepts the empty context, the command goes to the dispatcher; otherwise it runs
        // inline on the calling thread.
        if (this.dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE)) {
            this.dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, command);
        } else {
            command.run();
        }
    }

    @NotNull
    @Override
    public String toString() {
        return this.dispatcher.toString();
    }
}

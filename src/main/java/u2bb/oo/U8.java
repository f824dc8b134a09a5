package u2bb.oo;

import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;
import java.util.concurrent.Executor;

public final class U8 implements Executor {

    @NotNull
    @JvmField
    public final e0 Oooo0;

    public U8(@NotNull e0 dispatcher) {
        this.Oooo0 = dispatcher;
    }

    @Override
    public void execute(@NotNull Runnable command) {
        // When o0000OOo accepts Td.Oooo0, the command goes to the dispatcher; otherwise it runs
        // inline on the calling thread.
        if (this.Oooo0.o0000OOo(Td.Oooo0)) {
            this.Oooo0.o0000OO0(Td.Oooo0, command);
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

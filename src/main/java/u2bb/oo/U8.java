package u2bb.oo;

import java.util.concurrent.Executor;

public final class U8 implements Executor {

    @Dg0
    @WO
    public final e0 Oooo0;

    public U8(@Dg0 e0 dispatcher) {
        this.Oooo0 = dispatcher;
    }

    @Override
    public void execute(@Dg0 Runnable command) {
        // When o0000OOo accepts Td.Oooo0, the command goes to the dispatcher; otherwise it runs
        // inline on the calling thread.
        if (this.Oooo0.o0000OOo(Td.Oooo0)) {
            this.Oooo0.o0000OO0(Td.Oooo0, command);
        } else {
            command.run();
        }
    }

    @Dg0
    @Override
    public String toString() {
        return this.Oooo0.toString();
    }
}

package app.ui;

public final class QueueDispatcher extends e0 {
    @Dg0
    @WO
    public final N8 scheduler;

    public QueueDispatcher() {
        this.scheduler = new N8();
    }

    @Override
    public void o0000OO0(@Dg0 a0 context, @Dg0 Runnable block) {
        bL.OooOOOo(context, "context");
        bL.OooOOOo(block, "block");
        this.scheduler.OooO0OO(context, block);
    }

    @Override
    public boolean o0000OOo(@Dg0 a0 context) {
        bL.OooOOOo(context, "context");
        // Returns true if the delegated o0000OOo check is false; otherwise it returns the negation
        // of scheduler.OooO0O0().
        if (!V8.OooO0o0().o000Ooo().o0000OOo(context)) {
            return true ^ this.scheduler.OooO0O0();
        }
        return true;
    }
}

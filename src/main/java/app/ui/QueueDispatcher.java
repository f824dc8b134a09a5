/*
 * Subclass of e0 whose dispatch method o0000OO0 checks both arguments for null and hands the block
 * to its own N8 instance through OooO0OO.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;
public final class QueueDispatcher extends e0 {
    @NotNull
    @JvmField
    public final N8 scheduler;

    public QueueDispatcher() {
        this.scheduler = new N8();
    }

    @Override
    public void o0000OO0(@NotNull a0 context, @NotNull Runnable block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        this.scheduler.OooO0OO(context, block);
    }

    @Override
    public boolean o0000OOo(@NotNull a0 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns true unless V8's check on the context is false, in which case the result is the
        // negation of scheduler.OooO0O0().
        if (!V8.OooO0o0().o000Ooo().o0000OOo(context)) {
            return true ^ this.scheduler.OooO0O0();
        }
        return true;
    }
}

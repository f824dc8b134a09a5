/*
 * Holds a single Thread, set once at construction and returned by getThread.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public final class ThreadHolder extends ThreadHolderBase {

    @NotNull
    public final Thread thread;

    public ThreadHolder(@NotNull Thread thread) {
        super();
        this.thread = thread;
    }

    @Override
    @NotNull
    public Thread getThread() {
        return this.thread;
    }
}

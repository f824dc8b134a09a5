/*
 * Makes named threads for a scheduler, using its own AtomicLong value as a counter so that each
 * thread gets a distinct, increasing number.
 */
package app.ui;

import io.reactivex.internal.schedulers.NonBlockingThread;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Creates daemon threads named "prefix-counter".
 */
public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
    public static final long SERIAL_VERSION_UID = -7789753024099756196L;

    public final String namePrefix;

    public final int priority;

    public final boolean daemon;

    public RxThreadFactory(String namePrefix) {
        // Priority 5 equals Thread.NORM_PRIORITY.
        this(namePrefix, 5, false);
    }

    public RxThreadFactory(String namePrefix, int priority) {
        this(namePrefix, priority, false);
    }

    public RxThreadFactory(String namePrefix, int priority, boolean daemon) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet starts from 0, so a factory with prefix "io" names its first thread
        // "io-1", then "io-2".
        String name = (namePrefix + '-' + incrementAndGet());
        Thread t;
        if (daemon) {
            // When the flag is set, the thread is a NamedThread, which carries NonBlockingThread.
            t = new NamedThread(r, name);
        } else {
            t = new Thread(r, name);
        }
        t.setPriority(priority);
        // Every thread is made daemon here whatever the daemon field holds; that field only
        // chooses between NamedThread and a plain Thread.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + namePrefix + "]";
    }

    public static final class NamedThread extends Thread implements NonBlockingThread {
        public NamedThread(Runnable run, String name) {
            super(run, name);
        }
    }
}

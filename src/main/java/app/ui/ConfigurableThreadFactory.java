package app.ui;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

/**
 * ThreadFactory that creates threads through a configurable delegate factory
 * and then applies a name pattern, priority, daemon flag and uncaught
 * exception handler to them.
 */

public class ConfigurableThreadFactory implements ThreadFactory {

    public final String namePattern;

    public final Integer priority;

    public final Boolean daemon;

    public final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    public final ThreadFactory delegate;

    public final AtomicLong threadCount;

    /**
     * Each builder value may be null, meaning the delegate's own setting is kept. Only the
     * delegate gets a default, Executors.defaultThreadFactory(). The builder is read here and
     * never kept, so resetting it later leaves this factory unchanged.
     */
    public ConfigurableThreadFactory(final Builder builder) {

        delegate = Builder.getThreadFactory(builder) != null
                ? Builder.getThreadFactory(builder)
                : Executors.defaultThreadFactory();

        namePattern = Builder.getNamePattern(builder);
        priority = Builder.getPriority(builder);
        daemon = Builder.getDaemon(builder);
        uncaughtExceptionHandler = Builder.getUncaughtExceptionHandler(builder);
        threadCount = new AtomicLong();
    }

    /**
     * Returns the daemon flag for newly created threads. This flag is
     * evaluated in the {@code newThread()} method.
     *
     * @return the daemon flag for newly created threads
     */
    public final Boolean getDaemon() {
        return daemon;
    }

    /**
     * Returns the format used for the names of threads created by this
     * factory.
     *
     * @return the pattern used for the names of created threads
     */
    public final String getNamePattern() {
        return namePattern;
    }

    /**
     * Returns the priority set for threads created by this factory.
     *
     * @return the priority for created threads
     */
    public final Integer getPriority() {
        return priority;
    }

    /**
     * @return The number of threads this factory has created so far
     */
    public long getThreadCount() {
        return threadCount.get();
    }

    /**
     * Returns the {@code ThreadFactory} that creates the threads. If no
     * delegate has been set explicitly, the default thread factory of the
     * JDK is used.
     *
     * @return the delegate thread factory
     */
    public final ThreadFactory getDelegate() {
        return delegate;
    }

    /**
     * @return {@code Thread.UncaughtExceptionHandler}
     */
    public final Thread.UncaughtExceptionHandler getUncaughtExceptionHandler() {
        return uncaughtExceptionHandler;
    }

    /**
     * Modify the given thread according to the data of this factory
     *
     * @param thread  new thread
     */
    public final void configureThread(final Thread thread) {
        // The counter advances only here, so threads are numbered only while a pattern is set,
        // starting at 1. For example, "worker-%d" names the first thread "worker-1" and the second
        // "worker-2".
        if(getNamePattern() != null)
        {
            final Object[] args =
                    {
                            Long.valueOf(threadCount.incrementAndGet())
                    };
            // The counter value is passed as a Long, so a pattern whose specifiers cannot format a
            // Long makes String.format, and so newThread, throw an IllegalFormatException.
            thread.setName(String.format(getNamePattern(), args));
        }
        if (getUncaughtExceptionHandler() != null) {
            thread.setUncaughtExceptionHandler(getUncaughtExceptionHandler());
        }
        if(getPriority() != null)
        {
            // Thread.setPriority rejects values outside 1..10 with IllegalArgumentException and
            // lowers values above the thread group's maximum.
            thread.setPriority(getPriority().intValue());
        }
        if(getDaemon() != null)
        {
            // Thread.setDaemon throws IllegalThreadStateException on a started thread, so the
            // delegate must return threads that are not yet started.
            thread.setDaemon(getDaemon().booleanValue());
        }
    }

    @Override
    public Thread newThread(final Runnable r) {
        // The delegate creates the thread first, so any name, priority, daemon flag or handler set
        // here overrides what the delegate chose.
        final Thread thread = getDelegate().newThread(r);
        configureThread(thread);
        return thread;
    }

    /**
     * Mutable and not thread-safe. Every setting starts as null and stays null until its setter is
     * called.
     */
    public static class Builder implements Supplier<ConfigurableThreadFactory> {

        /**
         * The exception handler
         */
        public Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

        /**
         * Prototype for all newly created threads. The new thread factory
         * uses this factory to create the threads. It then applies additional
         * settings.
         */
        public ThreadFactory threadFactory;

        /**
         * The format for naming threads.
         */
        public String namePattern;

        /**
         * The priority for newly created threads.
         */
        public Integer priority;

        /**
         * The flag whether newly created threads should be daemon threads.
         */
        public Boolean daemon;

        public static ThreadFactory getThreadFactory(final Builder b) {
            return b.threadFactory;
        }

        public static String getNamePattern(final Builder b) {
            return b.namePattern;
        }

        public static Integer getPriority(final Builder b) {
            return b.priority;
        }

        public static Thread.UncaughtExceptionHandler getUncaughtExceptionHandler(final Builder b) {
            return b.uncaughtExceptionHandler;
        }

        public static Boolean getDaemon(final Builder b) {
            return b.daemon;
        }

        /**
         * Null is rejected here. To build without a name pattern, leave it unset or call reset().
         */
        public Builder setNamePattern(final String pattern) {
            this.namePattern = Objects.requireNonNull(pattern, "pattern");
            return this;
        }

        @Override
        public ConfigurableThreadFactory get() {
            // The new factory copies the values first, so the reset below only clears the builder
            // for its next use.
            final ConfigurableThreadFactory result = new ConfigurableThreadFactory(this);
            reset();
            return result;
        }

        public Builder setDaemon(final boolean daemon) {
            this.daemon = daemon;
            return this;
        }

        public Builder setPriority(final int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Returns every setting to null, which means the delegate's defaults apply again.
         */
        public void reset() {
            uncaughtExceptionHandler = null;
            threadFactory = null;
            namePattern = null;
            priority = null;
            daemon = null;
        }

        public Builder setUncaughtExceptionHandler(
                final Thread.UncaughtExceptionHandler handler) {
            this.uncaughtExceptionHandler = Objects.requireNonNull(handler, "handler");
            return this;
        }

        public Builder setThreadFactory(final ThreadFactory threadFactory) {
            this.threadFactory = Objects.requireNonNull(threadFactory, "factory");
            return this;
        }
    }
}

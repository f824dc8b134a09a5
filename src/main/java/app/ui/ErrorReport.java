/*
 * Immutable report assembled from a ThreadSnapshot plus a CoroutineContext. The constructor copies
 * the snapshot's timestamp, thread name, both stack traces, last observed thread and two
 * CoroutineStackFrame values into final fields, and each getter returns its field unchanged.
 * Nothing is recomputed afterwards, so the report reflects the snapshot as it was at construction.
 * Whether the lists are shared with the snapshot depends on what the snapshot's getters return.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmName;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;

@PublicApi
public final class ErrorReport {
    /**
     * Holds the CoroutineContext argument; it is the only field not taken from the snapshot.
     */
    @NotNull
    public final CoroutineContext appInfo;
    @Nullable
    public final CoroutineStackFrame deviceInfo;
    @Nullable
    public final Thread lastObservedThread;
    @NotNull
    public final List<StackTraceElement> lastObservedStackTrace;
    @NotNull
    public final List<StackTraceElement> stackTrace;
    @NotNull
    public final String threadName;
    public final long timestamp;
    @Nullable
    public final CoroutineStackFrame systemInfo;

    public ErrorReport(@NotNull ThreadSnapshot threadSnapshot, @NotNull CoroutineContext coroutineContext) {
        this.appInfo = coroutineContext;
        this.systemInfo = threadSnapshot.getSystemInfo();
        // timestamp and lastObservedThread are read directly as snapshot fields; the other values
        // come from snapshot getters.
        this.timestamp = threadSnapshot.timestamp;
        this.stackTrace = threadSnapshot.getStackTrace();
        this.threadName = threadSnapshot.getThreadName();
        this.lastObservedThread = threadSnapshot.lastObservedThread;
        this.deviceInfo = threadSnapshot.getDeviceInfo();
        this.lastObservedStackTrace = threadSnapshot.getLastObservedStackTrace();
    }

    @NotNull
    public final CoroutineContext getAppInfo() {
        return this.appInfo;
    }

    @Nullable
    public final CoroutineStackFrame getSystemInfo() {
        return this.systemInfo;
    }

    @NotNull
    public final List<StackTraceElement> getStackTrace() {
        return this.stackTrace;
    }

    @Nullable
    public final CoroutineStackFrame getDeviceInfo() {
        return this.deviceInfo;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Nullable
    public final Thread getLastObservedThread() {
        return this.lastObservedThread;
    }

    @NotNull
    public final String getThreadName() {
        return this.threadName;
    }

    @NotNull
    @JvmName(name = "lastObservedStackTrace")
    public final List<StackTraceElement> getLastObservedStackTrace() {
        return this.lastObservedStackTrace;
    }
}

/*
 * Runnable that checks the database file at path against DbCleanPolicy.threshold and, only when it
 * is larger, enqueues a chain of three database tasks: delete uploaded jobs, count all messages,
 * then trim with a limit of 1000. When the size is within the threshold, it only logs a trace.
 */
package app.ui;

import android.content.Context;

import java.lang.ref.WeakReference;

public class DbCleanTask implements Runnable {
    public String path;
    public WeakReference<Context> contextRef;

    public DbCleanTask(String path, WeakReference<Context> contextRef) {
        this.path = path;
        this.contextRef = contextRef;
    }

    @Override
    public void run() {
        // The weak reference does not keep the Context from being collected; a missing reference
        // and a collected Context both end the task quietly.
        if (this.contextRef == null) {
            return;
        }
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        if (DbUsage.measure(path) > DbCleanPolicy.threshold) {
            // The tasks are chained and run one after another.
            DbTaskManager.DbTask deleteUploadedTask = UploadedJobDeleteQuery.forUploadedJob(path);
            DbTaskManager.DbTask selectCountTask = MessageCountJob.countAll(path);
            deleteUploadedTask.setNext(selectCountTask);
            selectCountTask.setNext(TrimTask.create(context, path, 1000));
            DbTaskManager.getInstance(context).enqueue(deleteUploadedTask);
        } else {
            Logger2.logTrace("=====> do not need clean db");
        }
    }
}

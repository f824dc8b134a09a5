/*
 * Runs work while holding a file lock taken through FileLockHandle, then releases it. run()
 * substitutes a default lock file when none was given, acquires the lock, runs the optional
 * callback, and then calls onExecute, all on the calling thread. runLocked wraps a plain Runnable
 * in a one-off task and runs it straight away.
 */
package app.ui;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public abstract class FileLockTask implements Runnable {
    public File lockFile;

    public Context context;

    public Runnable callback;

    public abstract void onExecute(Context context);

    public static void runLocked(Context applicationContext, File file, final Runnable runnable) {
        new FileLockTask(applicationContext, file) {
            @Override
            public void onExecute(Context context) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        }.run();
    }

    @Override
    public final void run() {
        FileLockHandle fileLockHandle = null;
        try {
            try {
                // When lockFile is null it becomes "default_locker" in getFilesDir(), so every
                // task built without a file shares one lock; context must be non-null at this
                // point.
                if (this.lockFile == null) {
                    this.lockFile = new File(this.context.getFilesDir(), "default_locker");
                }
                fileLockHandle = FileLockHandle.acquire(this.context, this.lockFile);
                if (this.callback != null) {
                    this.callback.run();
                }
                onExecute(this.context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            // Any other throwable from the callback or onExecute releases the lock before it is
            // rethrown.
            if (fileLockHandle != null) {
                fileLockHandle.release();
            }
            throw th;
        }
        if (fileLockHandle != null) {
            fileLockHandle.release();
        }
    }

    public FileLockTask(Context context, File file) {
        this.context = context;
        this.lockFile = file;
    }
}

/*
 * Executor that posts each runnable to a handler on the main looper, so work runs later on the
 * main thread and never inline in the caller.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import handler.MainThreadHandler;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
    private final Handler handler = new MainThreadHandler(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override
    public final void execute(@NonNull Runnable runnable) {
        this.handler.post(runnable);
    }
}

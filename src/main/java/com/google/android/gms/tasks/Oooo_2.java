package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Executes each command on the calling thread.
 *
 */
final class Oooo_2 implements Executor {
  @Override
  public final void execute(@NonNull Runnable runnable) {
    // Runs synchronously on the caller's thread. Exceptions reach the caller and nothing is
    // queued.
    runnable.run();
  }

}

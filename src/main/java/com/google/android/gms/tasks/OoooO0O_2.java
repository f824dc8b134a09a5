/*
 * Holds the outcome of one asynchronous operation (completion flag, result, exception, canceled
 * flag) under a private lock and passes completion on to a queue of listener dispatchers. A
 * producer finishes it through the try-set methods, which return false on a second attempt, or
 * through the set methods, which throw instead. After the lock is released, each of them notifies
 * the queue. Every listener or continuation registration first enqueues a dispatcher bound to an
 * executor, then calls Oooo00O so that a task that has already finished notifies at once.
 * Continuation methods return a new incomplete task of this same class.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * A {@link Task} implementation.
 *
 */
final class OoooO0O_2<TResult> extends Task<TResult> {
  // Whether the task has completed.
  @GuardedBy("mLock")
  private boolean OooO0OO;

  // Result of a successful completion.
  @Nullable
  @GuardedBy("mLock")
  private Object OooO0o0;

  // Exception of a failed completion.
  @GuardedBy("mLock")
  private Exception OooO0o;

  // Whether the task was canceled.
  private volatile boolean OooO0Oo;

  // Listeners waiting for completion.
  private final Oooo0oO_2 OooO0O0 = new Oooo0oO_2();

  // Lock guarding the completion state.
  private final Object OooO00o = new Object();

  /**
   * Starts incomplete: all flags are false and the result and exception are null.
   */
  OoooO0O_2() {}

  /** Fails unless the task has completed. */
  @GuardedBy("mLock")
  private final void OooOooO() {
    com.google.android.gms.common.internal.OooOo0_2.OooOOoo(OooO0OO, "Task is not yet complete");
  }

  /**
   * Throws CancellationException once the task is canceled. The getters run this after the
   * completion check, so a canceled task, which stores neither result nor exception, throws rather
   * than returning null.
   */
  @GuardedBy("mLock")
  private final void OooOooo() {
    if (OooO0Oo) {
      throw new CancellationException("Task is already canceled.");
    }
  }

  /**
   * Guards the throwing setters: a second completion throws the exception built by
   * OooO0Oo_2.OooO00o from this task, instead of overwriting the stored outcome.
   */
  @GuardedBy("mLock")
  private final void Oooo000() {
    if (OooO0OO) {
      throw OooO0Oo_2.OooO00o(this);
    }
  }

  /** Notifies the listeners if the task has already completed. */
  private final void Oooo00O() {
    // The flag is read under the lock, but listeners are notified after the lock is released, so
    // listener code does not run while this task's lock is held.
    synchronized (OooO00o) {
      if (!OooO0OO) {
        return;
      }
    }
    OooO0O0.OooO0O0(this);
  }

  @Override
  public final boolean OooOo0() {
    synchronized (OooO00o) {
      return OooO0OO;
    }
  }

  @Override
  public final boolean OooOo00() {
    // Reads the volatile flag without locking; only OooOoOO sets it, and always together with the
    // completion flag.
    return OooO0Oo;
  }

  @Override
  public final boolean OooOo0O() {
    synchronized (OooO00o) {
      // A success is complete, not canceled and with no stored exception; a null result still
      // counts, so OooOoo(null) makes this true.
      return OooO0OO && !OooO0Oo && OooO0o == null;
    }
  }

  /**
   * Try-cancel: returns false if any outcome is already set; otherwise it marks the task both
   * complete and canceled, leaves result and exception null, and notifies.
   */
  public final boolean OooOoOO() {
    synchronized (OooO00o) {
      if (OooO0OO) {
        return false;
      }
      OooO0OO = true;
      OooO0Oo = true;
    }
    OooO0O0.OooO0O0(this);
    return true;
  }

  /**
   * Try-fail: the first completion wins, and a later call returns false and keeps the existing
   * outcome. The exception goes through OooOo0_2.OooOOO0 before the lock is taken.
   */
  public final boolean OooOoo0(@NonNull Exception exception) {
    com.google.android.gms.common.internal.OooOo0_2.OooOOO0(exception, "Exception must not be null");
    synchronized (OooO00o) {
      if (OooO0OO) {
        return false;
      }
      OooO0OO = true;
      OooO0o = exception;
    }
    OooO0O0.OooO0O0(this);
    return true;
  }

  /**
   * Try-succeed, under the same first-wins rule as OooOoo0; null is accepted as a result.
   */
  public final boolean OooOoo(@Nullable Object result) {
    synchronized (OooO00o) {
      if (OooO0OO) {
        return false;
      }
      OooO0OO = true;
      OooO0o0 = result;
    }
    OooO0O0.OooO0O0(this);
    return true;
  }

  /**
   * Strict fail: unlike OooOoo0, Oooo000 throws when the task is already complete, including after
   * a cancellation.
   */
  public final void OooOoO0(@NonNull Exception exception) {
    com.google.android.gms.common.internal.OooOo0_2.OooOOO0(exception, "Exception must not be null");
    synchronized (OooO00o) {
      Oooo000();
      OooO0OO = true;
      OooO0o = exception;
    }
    OooO0O0.OooO0O0(this);
  }

  /**
   * Strict success, the throwing counterpart of OooOoo.
   */
  public final void OooOoO(@Nullable Object result) {
    synchronized (OooO00o) {
      Oooo000();
      OooO0OO = true;
      OooO0o0 = result;
    }
    OooO0O0.OooO0O0(this);
  }

  @Override
  public final TResult OooOOo() {
    synchronized (OooO00o) {
      // Order matters: the completion check comes first, then cancellation, then the stored
      // exception wrapped in OooOO0O_2. Only a plain success returns the result, through an
      // unchecked cast to TResult.
      OooOooO();
      OooOooo();
      if (OooO0o != null) {
        throw new OooOO0O_2(OooO0o);
      }
      return (TResult) OooO0o0;
    }
  }

  @Override
  public final <X extends Throwable> TResult OooOOoo(@NonNull Class<X> cls) throws X {
    synchronized (OooO00o) {
      OooOooO();
      OooOooo();
      // A stored exception that matches cls is thrown unwrapped, for example an IOException when
      // cls is IOException.class. Because isInstance(null) is false, a successful task skips this
      // step.
      if (cls.isInstance(OooO0o)) {
        throw cls.cast(OooO0o);
      }
      if (OooO0o != null) {
        throw new OooOO0O_2(OooO0o);
      }
      return (TResult) OooO0o0;
    }
  }

  @Override
  @Nullable
  public final Exception OooOOo0() {
    synchronized (OooO00o) {
      return OooO0o;
    }
  }

  @Override
  @NonNull
  public final Task<TResult> OooOO0o(
      @NonNull Executor executor,
      @NonNull OooO0oo_2<? super TResult> onSuccessListener) {
    // The dispatcher is enqueued before completion is checked. If the task finishes between the
    // two steps, either the completing thread's notify or this Oooo00O call still reaches the new
    // dispatcher.
    OooO0O0.OooO00o(new Oooo0O0_2(executor, onSuccessListener));
    Oooo00O();
    return this;
  }

  @Override
  @NonNull
  public final Task<TResult> OooOO0(
      @NonNull Activity activity,
      @NonNull OooO0oo_2<? super TResult> onSuccessListener) {
    Oooo0O0_2 successListenerDispatcher =
        new Oooo0O0_2(OooOOOO_2.OooO00o, onSuccessListener);
    OooO0O0.OooO00o(successListenerDispatcher);
    OoooO0_2.OooOOO0(activity).OooOOO(successListenerDispatcher);
    Oooo00O();
    return this;
  }

  @Override
  @NonNull
  public final Task<TResult> OooOO0O(
      @NonNull OooO0oo_2<? super TResult> onSuccessListener) {
    // Delegates with the OooOOOO_2.OooO00o executor.
    return OooOO0o(OooOOOO_2.OooO00o, onSuccessListener);
  }

  @Override
  @NonNull
  public final Task<TResult> OooO(
      @NonNull Executor executor,
      @NonNull OooO0oO_2 onFailureListener) {
    OooO0O0.OooO00o(new Oooo00o_2(executor, onFailureListener));
    Oooo00O();
    return this;
  }

  @Override
  @NonNull
  public final Task<TResult> OooO0oO(
      @NonNull Activity activity,
      @NonNull OooO0oO_2 onFailureListener) {
    Oooo00o_2 failureListenerDispatcher =
        new Oooo00o_2(OooOOOO_2.OooO00o, onFailureListener);
    OooO0O0.OooO00o(failureListenerDispatcher);
    OoooO0_2.OooOOO0(activity).OooOOO(failureListenerDispatcher);
    Oooo00O();
    return this;
  }

  @Override
  @NonNull
  public final Task<TResult> OooO0oo(
      @NonNull OooO0oO_2 onFailureListener) {
    return OooO(OooOOOO_2.OooO00o, onFailureListener);
  }

  @Override
  @NonNull
  public final Task<TResult> OooO0OO(
      @NonNull Executor executor,
      @NonNull OooO0o0_2 onCanceledListener) {
    OooO0O0.OooO00o(new OooOooO_2(executor, onCanceledListener));
    Oooo00O();
    return this;
  }

  @Override
  @NonNull
  public final Task<TResult> OooO00o(
      @NonNull Activity activity,
      @NonNull OooO0o0_2 onCanceledListener) {
    // Wraps the canceled listener in OooOooO_2, the same dispatcher type that OooO0OO uses.
    OooOooO_2 failureDispatcher =
        new OooOooO_2(OooOOOO_2.OooO00o, onCanceledListener);
    OooO0O0.OooO00o(failureDispatcher);
    OoooO0_2.OooOOO0(activity).OooOOO(failureDispatcher);
    Oooo00O();
    return this;
  }

  @Override
  @NonNull
  public final Task<TResult> OooO0O0(
      @NonNull OooO0o0_2 onCanceledListener) {
    return OooO0OO(OooOOOO_2.OooO00o, onCanceledListener);
  }

  @Override
  @NonNull
  public final Task<TResult> OooO0o(
      @NonNull Executor executor,
      @NonNull OooO0o_2<TResult> onCompleteListener) {
    OooO0O0.OooO00o(new Oooo000_2(executor, onCompleteListener));
    Oooo00O();
    return this;
  }

  @Override
  @NonNull
  public final Task<TResult> OooO0Oo(
      @NonNull Activity activity,
      @NonNull OooO0o_2<TResult> onCompleteListener) {
    Oooo000_2 completeListenerDispatcher =
        new Oooo000_2(OooOOOO_2.OooO00o, onCompleteListener);
    OooO0O0.OooO00o(completeListenerDispatcher);
    OoooO0_2.OooOOO0(activity).OooOOO(completeListenerDispatcher);
    Oooo00O();
    return this;
  }

  @Override
  @NonNull
  public final Task<TResult> OooO0o0(
      @NonNull OooO0o_2<TResult> onCompleteListener) {
    // Same as OooO0o with the OooOOOO_2.OooO00o executor, written out instead of delegating.
    Executor defaultExecutor = OooOOOO_2.OooO00o;
    OooO0O0.OooO00o(new Oooo000_2(defaultExecutor, onCompleteListener));
    Oooo00O();
    return this;
  }

  @Override
  @NonNull
  public final <TContinuationResult> Task<TContinuationResult> OooOOO(
      @NonNull Executor executor,
      @NonNull
          OooO0OO_2<TResult, TContinuationResult> continuation) {
    // The returned task starts incomplete and is handed to the OooOoO_2 dispatcher together with
    // the continuation.
    OoooO0O_2<TContinuationResult> task = new OoooO0O_2<>();
    OooO0O0.OooO00o(new OooOoO_2(executor, continuation, task));
    Oooo00O();
    return task;
  }

  @Override
  @NonNull
  public final <TContinuationResult> Task<TContinuationResult> OooOOO0(
      @NonNull
          OooO0OO_2<TResult, TContinuationResult> continuation) {
    return OooOOO(OooOOOO_2.OooO00o, continuation);
  }

  @Override
  @NonNull
  public final <TContinuationResult> Task<TContinuationResult> OooOOOO(
      @NonNull
          OooO0OO_2<TResult, Task<TContinuationResult>> continuation) {
    return OooOOOo(OooOOOO_2.OooO00o, continuation);
  }

  @Override
  @NonNull
  public final <TContinuationResult> Task<TContinuationResult> OooOOOo(
      @NonNull Executor executor,
      @NonNull
          OooO0OO_2<TResult, Task<TContinuationResult>> continuation) {
    // Like OooOOO, but the continuation yields a Task, and the dispatcher is OooOoo0_2.
    OoooO0O_2<TContinuationResult> task = new OoooO0O_2<>();
    OooO0O0.OooO00o(new OooOoo0_2<>(executor, continuation, task));
    Oooo00O();
    return task;
  }

  @Override
  @NonNull
  public final <TContinuationResult> Task<TContinuationResult> OooOo(
      Executor executor, OooOO0o_2<TResult, TContinuationResult> successContinuation) {
    // Success continuation: the new task goes to an Oooo0o0_2 dispatcher.
    OoooO0O_2<TContinuationResult> task = new OoooO0O_2<>();
    OooO0O0.OooO00o(new Oooo0o0_2<>(executor, successContinuation, task));
    Oooo00O();
    return task;
  }

  @Override
  @NonNull
  public final <TContinuationResult> Task<TContinuationResult> OooOo0o(
      @NonNull OooOO0o_2<TResult, TContinuationResult>
          successContinuation) {
    // Same as OooOo with the OooOOOO_2.OooO00o executor, written out instead of delegating.
    Executor defaultExecutor = OooOOOO_2.OooO00o;
    OoooO0O_2<TContinuationResult> task = new OoooO0O_2<>();
    OooO0O0.OooO00o(new Oooo0o0_2<>(defaultExecutor, successContinuation, task));
    Oooo00O();
    return task;
  }

}

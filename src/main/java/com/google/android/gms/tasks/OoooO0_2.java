/*
 * Per-activity lifecycle callback that keeps weak references to registered Oooo0o_2 objects;
 * OooOO0o calls OooO() on each one that is still reachable and then empties the list. OooOOO0
 * reuses the instance found under the "TaskOnStopCallback" tag on the activity's host and creates
 * one only when none is found.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.OooOOO0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link LifecycleCallback} that supports cleanup on Activity stop.
 *
 */
final class OoooO0_2 extends LifecycleCallback {
  /**
   * Weak references keep the list from holding registrations alive; every access synchronizes on
   * the list itself.
   */
  private final List<WeakReference<Oooo0o_2>> Oooo0OO =
      new ArrayList<WeakReference<Oooo0o_2>>();

  private OoooO0_2(OooOOO0_2 activityHost) {
    super(activityHost);
    // Registers itself under the same tag that OooOOO0 looks up.
    Oooo0O0.OooO0o0("TaskOnStopCallback", this);
  }

  /**
   * Gets an instance of this class for activity.
   */
  public static OoooO0_2 OooOOO0(Activity activity) {
    OooOOO0_2 fragment = LifecycleCallback.OooO0OO(activity);
    OoooO0_2 callback =
        fragment.OooOOo0("TaskOnStopCallback", OoooO0_2.class);
    if (callback != null) {
      return callback;
    }
    return new OoooO0_2(fragment);
  }

  @Override
  @androidx.annotation.Oooo0o0_2
  public final void OooOO0o() {
    synchronized (Oooo0OO) {
      // Referents that have been collected are skipped, and the list is cleared afterwards, so
      // each registration is acted on at most once.
      for (WeakReference<Oooo0o_2> weakReference : Oooo0OO) {
        Oooo0o_2 stoppable = weakReference.get();
        if (stoppable != null) {
          stoppable.OooO();
        }
      }
      Oooo0OO.clear();
    }
  }

  /** Registers a listener to be stopped when the activity stops. */
  public final void OooOOO(Oooo0o_2 stoppable) {
    synchronized (Oooo0OO) {
      Oooo0OO.add(new WeakReference<Oooo0o_2>(stoppable));
    }
  }
}

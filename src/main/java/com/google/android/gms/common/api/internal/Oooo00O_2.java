/*
 * Completion listener pairing a tracker with a task; when OooO00o fires, it removes its stored
 * task from Oooo00o_2.OooO0O0(tracker), ignoring the completed-task argument.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

/**
 * A completion listener that removes the given task from its tracker.
 */
final class Oooo00O_2 implements com.google.android.gms.tasks.OooO0o_2 {
    final Oooo00o_2 tracker;
    final com.google.android.gms.tasks.OooOOO_2 task;

    @Override
    public final void OooO00o(@NonNull com.google.android.gms.tasks.OooOOO0_2 completedTask) {
        Oooo00o_2.OooO0O0(tracker).remove(task);
    }

    Oooo00O_2(Oooo00o_2 tracker, com.google.android.gms.tasks.OooOOO_2 task) {
        this.tracker = tracker;
        this.task = task;
    }
}

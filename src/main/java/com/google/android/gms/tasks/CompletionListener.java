/*
 * Internal hook notified once a task completes, with cancel to detach it.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

interface CompletionListener<TResult> {
    void cancel();

    void onComplete(@NonNull Task task);
}

/*
 * Contract for posting callbacks immediately or after a non-negative delay in milliseconds.
 */
package app.ui;


import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
public interface Scheduler2 {
    void post(@NonNull Runnable callback);

    void postDelayed(@IntRange(from = 0) long delayMillis, @NonNull Runnable callback);
}

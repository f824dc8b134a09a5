/*
 * Thin static wrappers that forward pause-listener registration, pausing and resuming straight to
 * the given Animator, plus a listener interface with pause and resume callbacks.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorUtils {
    public static void addPauseListener(@NonNull Animator animator, @NonNull AnimatorListenerAdapter animatorListener) {
        animator.addPauseListener(animatorListener);
    }

    public static void pause(@NonNull Animator animator) {
        animator.pause();
    }

    public static void resume(@NonNull Animator animator) {
        animator.resume();
    }

    /**
     * Callback pair matching the animator's pause and resume events.
     */
    public interface AnimatorPauseListener {
        void onAnimationPause(Animator animation);

        void onAnimationResume(Animator animation);
    }
}

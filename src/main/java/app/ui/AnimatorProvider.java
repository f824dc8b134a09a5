/*
 * Declares a callback that builds the animators to run on a given view.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
    @NotNull
    Animator[] createAnimators(@NotNull View view);
}

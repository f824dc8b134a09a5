/*
 * Single-method callback handed a non-null ka0 each time a change is reported.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import app.ui.ka0;

public interface ChangeListener2 {
    void onChanged(@NotNull ka0 descriptor);
}

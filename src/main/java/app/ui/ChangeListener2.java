package app.ui;

import app.ui.Dg0;
import app.ui.ka0;

/**
 * Single-method listener; implementations receive the descriptor that changed.
 */
public interface ChangeListener2 {
    void onChanged(@Dg0 ka0 descriptor);
}

/*
 * Adds an enabled flag to a TreeNode2 subclass; the constructor sets it true, and final accessors
 * read or change it.
 */
package app.ui;

public abstract class ToggleableModel extends TreeNode2 {
    public boolean enabled;

    public ToggleableModel() {
        enabled = true;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

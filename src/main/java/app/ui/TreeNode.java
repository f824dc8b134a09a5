package app.ui;

import java.util.List;

import app.ui.Dg0;

/**
 * An Origin that can have child Origins, listed by getChildren.
 */
public interface TreeNode extends Origin {
    @Dg0
    List<Origin> getChildren();
}

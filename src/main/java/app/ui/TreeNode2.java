package app.ui;

import java.util.List;

public abstract class TreeNode2 {

    /**
     * May return null, so callers must check before iterating.
     */
    @Nullable2
    public abstract List<TreeNode2> getChildren();

}

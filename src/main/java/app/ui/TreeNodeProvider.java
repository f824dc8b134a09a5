package app.ui;

public interface TreeNodeProvider {

    /**
     * May return null, so callers must handle the absence of a node.
     */
    @Nullable
    TreeNode getFactory();
}

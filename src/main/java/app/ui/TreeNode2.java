/*
 * Abstract tree node whose only member returns its child nodes as a list that may be null.
 */
package app.ui;

import androidx.annotation.Nullable;
import java.util.List;

public abstract class TreeNode2 {

    @Nullable
    public abstract List<TreeNode2> getChildren();

}

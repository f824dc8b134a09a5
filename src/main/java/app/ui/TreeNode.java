/*
 * An Origin that also exposes a non-null list of child Origin nodes.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import java.util.List;

public interface TreeNode extends Origin {
    @NotNull
    List<Origin> getChildren();
}

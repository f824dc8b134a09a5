package app.ui;

import java.util.List;

/**
 * A Scope that also has children, a path, a title and an optional media type.
 */
public interface TreeItem extends Scope {
  boolean isSelected();
  @NotNull List<Scope> getChildren();
  @NotNull String getPath();
  @Nullable2 MediaType getMediaType();
  @NotNull String getTitle();

}

/*
 * A Scope that also exposes selection state, child scopes, a path, an optional OkHttp MediaType
 * and a title.
 */
package app.ui;

import okhttp3.MediaType;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;

public interface TreeItem extends Scope {
  boolean isSelected();
  @NotNull List<Scope> getChildren();
  @NotNull String getPath();
  @Nullable MediaType getMediaType();
  @NotNull String getTitle();

}

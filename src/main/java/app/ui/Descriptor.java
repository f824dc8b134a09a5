package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;

import kotlinx.coroutines.ChildHandle;

/**
 * Only getOrigin may return null; the others are marked non-null. Also a content readiness flag plus
 * its holder, which may be null.
 */
public interface Descriptor extends ReflectElement, JavaMemberContainer {

  @NotNull Scope getScope();

  boolean isExternal();

  @Nullable Origin getOrigin();

  @NotNull List<NamedItem2> getValueParameters();

  boolean isContentReady();

  @Nullable
  ChildHandle getContentHolder();
}

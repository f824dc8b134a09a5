package app.ui;

import java.util.List;

public interface ExecutableDescriptor extends Descriptor {

  @NotNull
  List<TypeProjection> getParameters();

  /**
   * Holds version-marked hooks. Both methods have empty bodies.
   */
  final class VersionedApi {

    @SinceVersion(
        version = "1.1"
    )
    public static void initializeV11() {
    }

    @SinceVersion(
        version = "1.1"
    )
    public static void releaseV11() {
    }
  }

  /**
   * May return null.
   */
  @NullableValue
  Owner getOwner();

  boolean isVarargs();

}

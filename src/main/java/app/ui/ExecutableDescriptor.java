/*
 * A Descriptor for a callable: its TypeProjection parameters, an Owner that may be null and a
 * varargs flag; VersionedApi adds two empty static methods marked since Kotlin 1.1.
 */
package app.ui;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;

public interface ExecutableDescriptor extends Descriptor {

  @NotNull
  List<TypeProjection> getParameters();

  final class VersionedApi {

    @SinceKotlin(
        version = "1.1"
    )
    public static void initializeV11() {
    }

    @SinceKotlin(
        version = "1.1"
    )
    public static void releaseV11() {
    }
  }

  @Nullable
  Owner getOwner();

  boolean isVarargs();

}

/*
 * Holds a shared PlatformSupport instance, a version check against the current runtime version,
 * and a cast helper that reports a class-loader mismatch when the cast fails.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmField;
import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import org.jetbrains.annotations.NotNull;
public final class GenericCasts {
   @NotNull
   @JvmField
   public static final PlatformSupport IMPL = new DefaultPlatformSupport();

   @InternalApi
   @SinceKotlin(
      version = "1.2"
   )
   public static final boolean checkVersion(int major, int minor, int patch) {
      // True when VersionInfo.CURRENT is at or above major.minor.patch, as isAtLeast decides.
      return VersionInfo.CURRENT.isAtLeast(major, minor, patch);
   }

   @InlineOnly
   public static final <T> T castOrThrow(Object value) throws ClassNotFoundException {
      try {
         Intrinsics.reifiedOperationMarker(1, "T");
         return (T)value;
      } catch (ClassCastException e) {
         ClassLoader instanceLoader = value.getClass().getClassLoader();
         Intrinsics.reifiedOperationMarker(4, "T");
         ClassLoader baseClassLoader = Object.class.getClassLoader();
         // Differing loaders explain the failed cast, so a ClassNotFoundException naming both
         // loaders and wrapping the original error is thrown; otherwise the ClassCastException
         // propagates unchanged.
         if (!Intrinsics.areEqual(instanceLoader, baseClassLoader)) {
            throw new ClassNotFoundException("Instance class was loaded from a different classloader: " + instanceLoader + ", base type classloader: " + baseClassLoader, e);
         } else {
            throw e;
         }
      }
   }
}

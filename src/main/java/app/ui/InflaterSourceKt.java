/*
 * Wraps a BufferedSource and an Inflater in an InflaterSource, with a defaults variant for an
 * omitted inflater.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.zip.Inflater;

public final class InflaterSourceKt {
  @NotNull
  public static final InflaterSource inflaterSource(@NotNull BufferedSource $this$inflaterSource, @NotNull Inflater inflater) {
    Intrinsics.checkNotNullParameter($this$inflaterSource, "<this>");
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return new InflaterSource($this$inflaterSource, inflater);
  }

  public static InflaterSource inflaterSource$default(BufferedSource bufferedSource, Inflater inflater, int n, Object object) {
    // Bit 0 of n marks the inflater argument as omitted; the value passed in is then ignored and a
    // new Inflater is used.
    if ((n & 1) != 0) {
      inflater = new Inflater();
    }
    return InflaterSourceKt.inflaterSource(bufferedSource, inflater);
  }
}

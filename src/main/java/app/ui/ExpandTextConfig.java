/*
 * Holds the fixed labels, separator strings and lengths for a "Read more" / "Read less" text
 * toggle; MAX_LENGTH equals Integer.MAX_VALUE, and the Companion holds no state.
 */
package app.ui;


import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
public final class ExpandTextConfig {

  @NotNull public static final String READ_MORE = "Read more";
  @NotNull public static final String READ_LESS = "Read less";
  @NotNull public static final String ELLIPSIS = "… ";
  @NotNull public static final String SPACE = " ";
  public static final int COLLAPSED_LENGTH = 450;
  public static final int MAX_LENGTH = 2147483647;
  @NotNull public static final Companion Companion = new Companion(null);

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }
  }
}

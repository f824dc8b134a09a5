/*
 * Immutable options value made of a nullable Theme, a nullable Palette, and enabled and visible
 * flags. All four are set once in the constructor and read through getters. The Companion
 * singleton and the static getDefault both return the shared DEFAULT instance.
 */
package app.ui;


import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class Options3 {
   @NotNull
   public static final Companion Companion;
   @Nullable
   public final Palette colors;
   @Nullable
   public final Theme theme;
   public final boolean visible;
   public final boolean enabled;
   @NotNull
   public static final Options3 DEFAULT;

   public Options3(@Nullable Theme theme, @Nullable Palette colors, boolean enabled, boolean visible) {
      this.theme = theme;
      this.colors = colors;
      this.enabled = enabled;
      this.visible = visible;
   }

   @Nullable
   public final Theme getTheme() {
      return this.theme;
   }

   @Nullable
   public final Palette getColors() {
      return this.colors;
   }

   public final boolean getVisible() {
      return this.visible;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   /**
    * Companion.getDefault delegates here, so both routes return the same DEFAULT instance.
    */
   public static final Options3 getDefault() {
      return DEFAULT;
   }

   // default-argument constructor: bit 8 of mask means visible was left out
   public Options3(Theme theme, Palette colors, boolean enabled, boolean visible, int mask, DefaultConstructorMarker marker) {
      // Example: mask 8 forces visible to false whatever value was passed, while mask 0 keeps the
      // given value. Only this bit is checked; theme, colors and enabled are always used as
      // passed.
      this(theme, colors, enabled, (mask & 8) != 0 ? false : visible);
   }

   static {
      Companion = new Companion((DefaultConstructorMarker)null);
      // DEFAULT passes mask 8, so visible comes out false rather than taken from the argument. The
      // result has null theme and colors, with both flags false.
      DEFAULT = new Options3((Theme)null, (Palette)null, false, false, 8, (DefaultConstructorMarker)null);
   }

   public static final class Companion {
      @NotNull
      public final Options3 getDefault() {
         return Options3.getDefault();
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

/*
 * Static helpers that turn each of the eight Java primitive values into its wrapper object, each
 * marked non-null, for callers that need a boxed value rather than a primitive.
 */
package app.ui;


import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
public final class BoxingKt {
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   @ExposedApi
   public static final Boolean boxBoolean(boolean value) {
      // Autoboxing here goes through Boolean.valueOf, so only the two shared TRUE and FALSE
      // instances are ever returned.
      return value;
   }

   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   @ExposedApi
   public static final Byte boxByte(byte value) {
      return value;
   }

   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   @ExposedApi
   public static final Character boxChar(char value) {
      // Unlike boxBoolean and boxByte, the constructor builds a fresh object on every call, so two
      // results for the same value are equal but not identical.
      return new Character(value);
   }

   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   @ExposedApi
   public static final Double boxDouble(double value) {
      return new Double(value);
   }

   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   @ExposedApi
   public static final Integer boxInt(int value) {
      return new Integer(value);
   }

   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   @ExposedApi
   public static final Float boxFloat(float value) {
      return new Float(value);
   }

   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   @ExposedApi
   public static final Long boxLong(long value) {
      return new Long(value);
   }

   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   @ExposedApi
   public static final Short boxShort(short value) {
      return new Short(value);
   }
}

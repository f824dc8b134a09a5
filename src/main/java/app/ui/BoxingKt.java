package app.ui;

/**
 * Returns primitives as their wrapper types.
 */
public final class BoxingKt {
   @SinceVersion(
      version = "1.3"
   )
   @NonNullResult
   @ExposedApi
   public static final Boolean boxBoolean(boolean value) {
      // Autoboxing goes through Boolean.valueOf, which returns shared instances.
      return value;
   }

   @SinceVersion(
      version = "1.3"
   )
   @NonNullResult
   @ExposedApi
   public static final Byte boxByte(byte value) {
      return value;
   }

   @SinceVersion(
      version = "1.3"
   )
   @NonNullResult
   @ExposedApi
   public static final Character boxChar(char value) {
      // The wrapper constructors always create a new object, so results from equal inputs are
      // never identical under ==.
      return new Character(value);
   }

   @SinceVersion(
      version = "1.3"
   )
   @NonNullResult
   @ExposedApi
   public static final Double boxDouble(double value) {
      return new Double(value);
   }

   @SinceVersion(
      version = "1.3"
   )
   @NonNullResult
   @ExposedApi
   public static final Integer boxInt(int value) {
      return new Integer(value);
   }

   @SinceVersion(
      version = "1.3"
   )
   @NonNullResult
   @ExposedApi
   public static final Float boxFloat(float value) {
      return new Float(value);
   }

   @SinceVersion(
      version = "1.3"
   )
   @NonNullResult
   @ExposedApi
   public static final Long boxLong(long value) {
      return new Long(value);
   }

   @SinceVersion(
      version = "1.3"
   )
   @NonNullResult
   @ExposedApi
   public static final Short boxShort(short value) {
      return new Short(value);
   }
}

/*
 * Converter factory for String and the eight Java primitive types with their wrappers. Request
 * bodies of any of these types share ToStringConverter, while responses get a converter chosen per
 * type from ResponseConverters. Any other type yields null.
 */
package app.ui;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class PrimitiveConverterFactory extends Converter.Factory {

  public static PrimitiveConverterFactory create() {
    return new PrimitiveConverterFactory();
  }

  @Nullable
  @Override
  public Converter<?, RequestBody> requestBodyConverter(
      Type type, Annotation[] annotations, Annotation[] methodAnnotations, ApiClient retrofit) {
    // Types are compared by identity, so only these exact Class objects match; a parameterized
    // Type or any other class falls through to null.
    if (type == String.class
        || type == Boolean.class
        || type == boolean.class
        || type == Byte.class
        || type == byte.class
        || type == Character.class
        || type == char.class
        || type == Double.class
        || type == double.class
        || type == Float.class
        || type == float.class
        || type == Integer.class
        || type == int.class
        || type == Long.class
        || type == long.class
        || type == Short.class
        || type == short.class) {
      return ToStringConverter.INSTANCE;
    }
    // Returning null means this factory does not handle the type.
    return null;
  }

  @Nullable
  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, ApiClient retrofit) {
    // Boxed and primitive forms share one converter, so Integer.class and int.class both get
    // IntegerConverter; String is the only type without a primitive pair.
    if (type == String.class) {
      return ResponseConverters.StringConverter.INSTANCE;
    } else if (type == Boolean.class || type == boolean.class) {
      return ResponseConverters.BooleanConverter.INSTANCE;
    } else if (type == Byte.class || type == byte.class) {
      return ResponseConverters.ByteConverter.INSTANCE;
    } else if (type == Character.class || type == char.class) {
      return ResponseConverters.CharacterConverter.INSTANCE;
    } else if (type == Double.class || type == double.class) {
      return ResponseConverters.DoubleConverter.INSTANCE;
    } else if (type == Float.class || type == float.class) {
      return ResponseConverters.FloatConverter.INSTANCE;
    } else if (type == Integer.class || type == int.class) {
      return ResponseConverters.IntegerConverter.INSTANCE;
    } else if (type == Long.class || type == long.class) {
      return ResponseConverters.LongConverter.INSTANCE;
    } else if (type == Short.class || type == short.class) {
      return ResponseConverters.ShortConverter.INSTANCE;
    }
    return null;
  }
}

/*
 * Chooses built-in converters by type. RequestBody parameters pass through unchanged, and
 * ResponseBody, Void and Kotlin Unit responses each get a matching singleton converter; any other
 * type gets null. unitAvailable is shared state that turns off the Unit check once the Kotlin
 * runtime proves absent.
 */
package app.ui;

import kotlin.Unit;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class BuiltInConverters extends Converter.Factory {
    /**
     * Starts true and is only ever set to false, after comparing against Unit.class failed to load
     * that class.
     */
    public boolean unitAvailable = true;

    @Override
    public @Nullable
    Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            ApiClient retrofit) {
        // Matches RequestBody and any subclass of it, using the raw type so that parameterized
        // types also compare.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return IdentityRequestConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public @Nullable
    Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, ApiClient retrofit) {
        // Only an exact match counts, so a subclass of ResponseBody falls through. The Streaming
        // annotation selects the unbuffered converter.
        if (type == ResponseBody.class) {
            return Utils.isAnnotationPresent(annotations, Streaming.class)
                    ? StreamingConverter.INSTANCE
                    : BufferingConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidConverter.INSTANCE;
        }
        if (unitAvailable) {
            try {
                // Referencing Unit.class loads Kotlin's Unit, which throws NoClassDefFoundError
                // when that runtime is absent. The flag then skips this check on later calls.
                if (type == Unit.class) {
                    return UnitConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                unitAvailable = false;
            }
        }
        return null;
    }

    public static final class VoidConverter implements Converter<ResponseBody, Void> {
        public static final VoidConverter INSTANCE = new VoidConverter();

        @Override
        public Void convert(ResponseBody value) {
            // The body content is discarded, so the body is closed before returning null.
            value.close();
            return null;
        }
    }

    public static final class IdentityRequestConverter implements Converter<RequestBody, RequestBody> {
        public static final IdentityRequestConverter INSTANCE = new IdentityRequestConverter();

        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }
    }

    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) {
            // A null value throws NullPointerException.
            return value.toString();
        }
    }

    public static final class BufferingConverter implements Converter<ResponseBody, ResponseBody> {
        public static final BufferingConverter INSTANCE = new BufferingConverter();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            // Returns a buffered copy; the finally block closes the original even when buffering
            // throws.
            try {
                return Utils.buffer(value);
            } finally {
                value.close();
            }
        }
    }

    public static final class StreamingConverter implements Converter<ResponseBody, ResponseBody> {
        public static final StreamingConverter INSTANCE = new StreamingConverter();

        @Override
        public ResponseBody convert(ResponseBody value) {
            // The body is returned still open, so whoever receives it must close it.
            return value;
        }
    }

    public static final class UnitConverter implements Converter<ResponseBody, Unit> {
        public static final UnitConverter INSTANCE = new UnitConverter();

        @Override
        public Unit convert(ResponseBody value) {
            // Closes the unused body and returns the shared Unit instance.
            value.close();
            return Unit.INSTANCE;
        }
    }
}

package app.ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Static helpers that copy and read objects through Java serialization. Each checked IOException
 * or ClassNotFoundException is rethrown wrapped in AppRuntimeException.
 */
public class SerializationUtils {

    /**
     * Deep clone an {@code Object} using serialization.
     *
     * @param <T>  the type of the object involved
     * @param object  the {@code Serializable} object to clone
     * @return the cloned object
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T clone(final T object) {
        // A null input returns null without writing anything.
        if (object == null) {
            return null;
        }
        final byte[] objectData = serialize(object);
        final ByteArrayInputStream bais = new ByteArrayInputStream(objectData);

        // The reader resolves classes through the loader of the object's own class first, so the
        // copy can find classes that loader can see.
        final Class<T> cls = (Class<T>) ObjectTools.classOf(object);
        try (ClassLoaderObjectInputStream in = new ClassLoaderObjectInputStream(bais, cls.getClassLoader())) {
            // cast fails with ClassCastException if the stream yields an object not of the
            // source's class.
            return cls.cast(in.readObject());

        } catch (final ClassNotFoundException | IOException ex) {
            throw new AppRuntimeException(String.format("%s while reading cloned object data",
                    ex.getClass().getSimpleName()), ex);
        }
    }

    /**
     * Delegates to {@link ObjectInputStream#readObject()} (closing the input stream) and wraps
     * {@link IOException} and {@link ClassNotFoundException} in {@link AppRuntimeException}.
     *
     * @param <T>
     *            the type of the object to cast the deserialized object to
     * @param inputStream
     *            the serialized object input stream, not null.
     * @return the deserialized object
     */
    @SuppressWarnings("unchecked")
    public static <T> T deserializeFromStream(final InputStream inputStream) {
        Objects.requireNonNull(inputStream, "inputStream");
        // try-with-resources closes the caller's stream as well, including when reading fails. An
        // empty or truncated stream fails while the header is read and comes back wrapped.
        try (ObjectInputStream objStream = new ObjectInputStream(inputStream)) {
            return (T) objStream.readObject();
        } catch (final ClassNotFoundException | IOException ex) {
            throw new AppRuntimeException(ex);
        }
    }

    /**
     * Deserializes a single {@code Object} from an array of bytes.
     *
     * <p>
     * If the call site incorrectly types the return value, a {@link ClassCastException} is thrown from the call site.
     * Without Generics in this declaration, the call site must type cast and can cause the same ClassCastException.
     * Note that in both cases, the ClassCastException is in the call site, not in this method.
     * </p>
     *
     * @param <T>
     *            the object type to be deserialized
     * @param objectData
     *            the serialized object, may not be null
     * @return the deserialized object
     */
    public static <T> T deserializeFromBytes(final byte[] objectData) {
        Objects.requireNonNull(objectData, "objectData");
        return deserializeFromStream(new ByteArrayInputStream(objectData));
    }

    /**
     * Copies an object by serializing it and reading it back.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T deepCopy(final T serializable) {
        // Unlike clone, this reads with the default resolution of ObjectInputStream. A null input
        // is written as null and read back as null.
        return deserializeFromBytes(serialize(serializable));
    }

    /**
     * Serializes an {@code Object} to a byte array for storage/serialization.
     *
     * @param obj  the object to serialize to bytes
     * @return a byte[] with the converted Serializable
     * @throws AppRuntimeException if the serialization fails
     */
    public static byte[] serialize(final Serializable obj) {
        // 512 is only the starting capacity, and the buffer grows as needed.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream(512);
        serializeToStream(obj, baos);
        // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read after
        // serializeToStream closes it.
        return baos.toByteArray();
    }

    /**
     * Serializes an {@code Object} to the specified stream.
     *
     * <p>The stream will be closed once the object is written.</p>
     *
     * <p>The stream passed in is not buffered internally within this method.</p>
     *
     * @param obj  the object to serialize to bytes, may be null
     * @param outputStream  the stream to write to, must not be null
     * @throws NullPointerException if {@code outputStream} is {@code null}
     * @throws AppRuntimeException if the serialization fails
     */
    public static void serializeToStream(final Serializable obj, final OutputStream outputStream) {
        Objects.requireNonNull(outputStream, "outputStream");
        // Closing the ObjectOutputStream flushes it and closes outputStream too.
        try (ObjectOutputStream out = new ObjectOutputStream(outputStream)) {
            out.writeObject(obj);
        } catch (final IOException ex) {
            throw new AppRuntimeException(ex);
        }
    }

    /**
     * {@link java.io.ObjectInputStream} that resolves classes with a given {@code ClassLoader}.
     * If that {@code ClassLoader} cannot resolve a class, the context class loader of the
     * current thread is tried, and then the primitive types.
     */
    public static class ClassLoaderObjectInputStream extends ObjectInputStream {

        /**
         * A map of primitive types to Classes.
         */
        public static final Map<String, Class<?>> PRIMITIVE_CLASSES;

        static {
            PRIMITIVE_CLASSES = new HashMap<>();
            PRIMITIVE_CLASSES.put("byte", byte.class);
            PRIMITIVE_CLASSES.put("short", short.class);
            PRIMITIVE_CLASSES.put("int", int.class);
            PRIMITIVE_CLASSES.put("long", long.class);
            PRIMITIVE_CLASSES.put("float", float.class);
            PRIMITIVE_CLASSES.put("double", double.class);
            PRIMITIVE_CLASSES.put("boolean", boolean.class);
            PRIMITIVE_CLASSES.put("char", char.class);
            PRIMITIVE_CLASSES.put("void", void.class);
        }

        public final ClassLoader classLoader;

        /**
         * Constructor.
         * @param in The <code>InputStream</code>.
         * @param classLoader classloader to use
         * @throws IOException if an I/O error occurs while reading stream header.
         */

        public ClassLoaderObjectInputStream(final InputStream in, final ClassLoader classLoader) throws IOException {
            super(in);
            this.classLoader = classLoader;
        }

        /**
         * Resolve a class specified by the descriptor using the given ClassLoader,
         * then the context ClassLoader of the current thread, then the primitive types.
         *
         * @param desc An instance of class ObjectStreamClass.
         *
         * @return A Class object corresponding to <code>desc</code>.
         *
         * @throws IOException Any of the usual Input/Output exceptions.
         * @throws ClassNotFoundException If class of a serialized object cannot be found.
         */
        @Override
        public Class<?> resolveClass(final ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            final String name = desc.getName();
            try {
                // initialize is false, so static initializers do not run just because a class is
                // named in the stream.
                return Class.forName(name, false, classLoader);
            } catch (final ClassNotFoundException ex) {
                try {
                    // A null context loader makes Class.forName use the bootstrap loader.
                    return Class.forName(name, false, Thread.currentThread().getContextClassLoader());
                } catch (final ClassNotFoundException cnfe) {
                    // Class.forName cannot load primitive names such as "int", so those are looked
                    // up in the table by name.
                    final Class<?> cls = PRIMITIVE_CLASSES.get(name);
                    if (cls != null) {
                        return cls;
                    }
                    // Only the context-loader failure is rethrown, and the first
                    // ClassNotFoundException is dropped.
                    throw cnfe;
                }
            }
        }
    }

}

package app.ui;

import org.apache.commons.lang3.Validate;
import org.apache.commons.lang3.reflect.TypeUtils;
import org.apache.commons.lang3.reflect.Typed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;

/*
 * A TypeToken<T> represents a generic type {@code T}. You can use it to get the reflective Type
 * instance for this type.
 *
 * For example, to get the reflective Type for {@code List<String>}, you can use:
 *
 * <pre>
 * Type type = new TypeToken<List<String>>() {}.getType();
 * </pre>
 */
public abstract class TypeToken<T> implements Typed<T>  {
    /**
     * This is the T declared on TypeToken, used as the key when looking up the type bound by a
     * subclass.
     */
    public static final TypeVariable<Class<TypeToken>> TYPE_PARAMETER =
            TypeToken.class.getTypeParameters()[0];

    public final Type runtimeType;
    public final String typeName;

    /*
     * Constructs a new type token of parameterized type {@code T}.
     *
     * <p>Clients create an empty anonymous subclass. Doing so embeds the type parameter in the
     * anonymous class's type hierarchy so we can reconstitute it at runtime despite erasure.
     *
     * <p>For example, to create a type literal for {@code List<String>}, you can create an empty
     * anonymous class:
     *
     * <pre>
     * TypeToken<List<String>> t = new TypeToken<List<String>>() {};
     * </pre>
     */
    public TypeToken() {
        // This must be called from a subclass that binds T to a concrete type, such as an
        // anonymous class. A raw subclass leaves the map entry null, and notNull rejects it.
        Map typeMap = TypeUtils.getTypeArguments(getClass(), TypeToken.class);
        // The subclass must assign a type to the type parameter.
        this.runtimeType =
                (Type) Validate.notNull(
                        typeMap.get(TYPE_PARAMETER),
                        "%s does not assign type parameter %s",
                        getClass(),
                        TypeUtils.toLongString(TYPE_PARAMETER));
        // The name is built once here and returned by toString.
        this.typeName =
                String.format(
                        "%s<%s>",
                        TypeToken.class.getSimpleName(),
                        TypeUtils.toString(runtimeType));
    }

    @Override
    public Type getType() {
        return runtimeType;
    }

    @Override
    public final boolean equals(Object o) {
        // Only the resolved types are compared, so two different anonymous subclasses for the same
        // T are equal.
        return (o == this)
                || ((o instanceof TypeToken) && (TypeUtils.equals(this.runtimeType, ((TypeToken<?>) o).runtimeType)));
    }

    @Override
    public int hashCode() {
        return runtimeType.hashCode() | 0x250;
    }

    @Override
    public String toString() {
        return typeName;
    }
}

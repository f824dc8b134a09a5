/*
 * Renders, compares and hashes annotation instances by reading their members through reflection.
 * toString feeds the no-argument declared methods of the annotation type into a ToStringBuilder
 * that uses ANNOTATION_STYLE, and that style calls back into toString for nested annotation
 * values. annotationEqual works through valuesEqual, arrayEqual and annotationsEqual.
 * annotationHash works through memberHash and arrayHashCode. Nested annotations and arrays are
 * therefore handled recursively by both.
 */
package app.ui;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;

public class AnnotationHelper {
    public static final ToStringStyle ANNOTATION_STYLE = new ToStringStyle() {
        public static final long serialVersionUID = 1L;

        {
            setDefaultFullDetail(true);
            setArrayContentDetail(true);
            setUseClassName(true);
            setUseShortClassName(true);
            setUseIdentityHashCode(false);
            setContentStart("(");
            setContentEnd(")");
            setFieldSeparator(", ");
            setArrayStart("[");
            setArrayEnd("]");
        }

        @Override
        public String getShortClassName(Class<?> type) {
            // Picks the first interface of the class that is itself assignable to Annotation and
            // returns its fully qualified name prefixed with "@". It returns an empty string when
            // there is no such interface.
            return ClassUtils.getAllInterfaces(type).stream()
                    .filter(Annotation.class::isAssignableFrom)
                    .findFirst()
                    .map(annotationType -> annotationName(annotationType))
                    .orElse("");
        }

        public static String annotationName(Class<?> annotationType) {
            return "@" + annotationType.getName();
        }

        @Override
        public void appendDetail(StringBuffer buffer, String fieldName, Object value) {
            // Nested annotation values go through toString, so they print in the same @name(...)
            // form as the outer annotation.
            super.appendDetail(buffer, fieldName,
                    value instanceof Annotation ? AnnotationHelper.toString((Annotation) value) : value);
        }
    };
    public static String toString(Annotation a) {
        ToStringBuilder builder = new ToStringBuilder(a, ANNOTATION_STYLE);
        // getDeclaredMethods returns methods in no particular order, so the order of members in
        // the output is not fixed.
        for (Method method : a.annotationType().getDeclaredMethods()) {
            if (method.getParameterTypes().length > 0) {
                continue;
            }
            try {
                builder.append(method.getName(), method.invoke(a, null));
            } catch (ReflectiveOperationException e) {
                // Reflection failures are rethrown unchecked as AnnotationException.
                throw new AnnotationException(e);
            }
        }
        return builder.build();
    }
    public static boolean annotationsEqual(Annotation[] lhs, Annotation[] rhs) {
        if (lhs.length != rhs.length) {
            return false;
        }
        for (int i = 0; i < lhs.length; ++i) {
            if (!annotationEqual(lhs[i], rhs[i])) {
                return false;
            }
        }
        return true;
    }
    /**
     * Annotation arrays are tested first so that their elements are compared member by member.
     * Each primitive array type needs its own Arrays.equals overload. Everything else, such as
     * String, Class or enum arrays, falls back to comparing elements with equals.
     */
    public static boolean arrayEqual(Class<?> componentType, Object lhs, Object rhs) {
        if (componentType.isAnnotation()) {
            return annotationsEqual((Annotation[]) lhs, (Annotation[]) rhs);
        } else if (componentType.equals(byte.class)) {
            return Arrays.equals((byte[]) lhs, (byte[]) rhs);
        } else if (componentType.equals(short.class)) {
            return Arrays.equals((short[]) lhs, (short[]) rhs);
        } else if (componentType.equals(int.class)) {
            return Arrays.equals((int[]) lhs, (int[]) rhs);
        } else if (componentType.equals(char.class)) {
            return Arrays.equals((char[]) lhs, (char[]) rhs);
        } else if (componentType.equals(long.class)) {
            return Arrays.equals((long[]) lhs, (long[]) rhs);
        } else if (componentType.equals(float.class)) {
            return Arrays.equals((float[]) lhs, (float[]) rhs);
        } else if (componentType.equals(double.class)) {
            return Arrays.equals((double[]) lhs, (double[]) rhs);
        } else if (componentType.equals(boolean.class)) {
            return Arrays.equals((boolean[]) lhs, (boolean[]) rhs);
        } else {
            return Arrays.equals((Object[]) lhs, (Object[]) rhs);
        }
    }
    /**
     * Uses the same dispatch as arrayEqual but has no annotation branch, so annotation arrays
     * reach the Object[] case and use each element's own hashCode.
     */
    public static int arrayHashCode(Class<?> componentType, Object array) {
        if (componentType.equals(byte.class)) {
            return Arrays.hashCode((byte[]) array);
        } else if (componentType.equals(short.class)) {
            return Arrays.hashCode((short[]) array);
        } else if (componentType.equals(int.class)) {
            return Arrays.hashCode((int[]) array);
        } else if (componentType.equals(char.class)) {
            return Arrays.hashCode((char[]) array);
        } else if (componentType.equals(long.class)) {
            return Arrays.hashCode((long[]) array);
        } else if (componentType.equals(float.class)) {
            return Arrays.hashCode((float[]) array);
        } else if (componentType.equals(double.class)) {
            return Arrays.hashCode((double[]) array);
        } else if (componentType.equals(boolean.class)) {
            return Arrays.hashCode((boolean[]) array);
        } else {
            return Arrays.hashCode((Object[]) array);
        }
    }
    public static boolean annotationEqual(Annotation a1, Annotation a2) {
        if (a1 == a2) {
            return true;
        }
        if (a1 == null || a2 == null) {
            return false;
        }
        Class<? extends Annotation> type = a1.annotationType();
        Class<? extends Annotation> type2 = a2.annotationType();
        Preconditions.notNull(type, "Annotation %s with null annotationType()", a1);
        Preconditions.notNull(type2, "Annotation %s with null annotationType()", a2);
        if (!type.equals(type2)) {
            return false;
        }
        try {
            // Only no-argument members with a simple return type are compared, and members of any
            // other return type do not affect the result. Any reflection failure makes the pair
            // unequal.
            for (Method m : type.getDeclaredMethods()) {
                if (m.getParameterTypes().length == 0
                        && isSimpleType(m.getReturnType())) {
                    Object v1 = m.invoke(a1, null);
                    Object v2 = m.invoke(a2, null);
                    if (!valuesEqual(m.getReturnType(), v1, v2)) {
                        return false;
                    }
                }
            }
        } catch (ReflectiveOperationException ex) {
            return false;
        }
        return true;
    }
    public static int memberHash(String memberName, Object value) {
        int x = 0;
        // Each member contributes (127 * name hash) XOR value hash. For name "a" (hash 97) and
        // value 5 this is 12319 XOR 5 = 12314.
        x ^= memberName.hashCode() * 127;
        if (ArrayChecks.isArray(value)) {
            x ^= arrayHashCode(value.getClass().getComponentType(), value);
        } else if (value instanceof Annotation) {
            x ^= annotationHash((Annotation) value);
        } else {
            x ^= value.hashCode();
        }
        return x;
    }
    /**
     * Sums memberHash over every declared method, so the order of the methods does not change the
     * result. A member that returns null throws IllegalStateException.
     */
    public static int annotationHash(Annotation a) {
        int result = 0;
        Class<? extends Annotation> type = a.annotationType();
        Method[] methods = type.getDeclaredMethods();
        for (Method m : methods) {
            try {
                Object value = m.invoke(a, null);
                if (value == null) {
                    throw new IllegalStateException(
                            String.format("Annotation method %s returned null", m));
                }
                result += memberHash(m.getName(), value);
            } catch (ReflectiveOperationException ex) {
                throw new AnnotationException(ex);
            }
        }
        return result;
    }
    public static boolean isSimpleType(Class<?> returnType) {
        if (returnType == null) {
            return false;
        }
        // An array counts as simple when its component type does. For example, String[] and int[]
        // qualify, while Object and List do not.
        Class<?> type = returnType.isArray() ? returnType.getComponentType()
                : returnType;
        return (type.isPrimitive() || type.isEnum() || type.isAnnotation()
                || String.class.equals(type) || Class.class.equals(type));
    }

    public static boolean valuesEqual(Class<?> returnType, Object v1, Object v2) {
        if (v1 == v2) {
            return true;
        }
        if (v1 == null || v2 == null) {
            return false;
        }
        // After the identity and null checks, arrays and annotations get a deep comparison. Every
        // other value, such as a String, an enum or a boxed primitive, uses equals.
        if (returnType.isArray()) {
            return arrayEqual(returnType.getComponentType(), v1, v2);
        }
        if (returnType.isAnnotation()) {
            return annotationEqual((Annotation) v1, (Annotation) v2);
        }
        return v1.equals(v2);
    }

}

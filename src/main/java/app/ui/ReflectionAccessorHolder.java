/*
 * Picks one reflection strategy at class load and routes the static record helpers through it. If
 * Class exposes isRecord and getRecordComponents, the record accessor reads components by invoking
 * those methods reflectively; otherwise the fallback answers that no class is a record. Reflective
 * failures become unchecked exceptions. The other helpers make fields, methods and constructors
 * accessible and build readable descriptions of them for error messages.
 */
package app.ui;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers for Java records and for making members accessible.
 */
public class ReflectionAccessorHolder {
    public static final ReflectionAccessor accessor;

    static {
        ReflectionAccessor reflectionAccessor;
        // The record accessor's constructor looks up the record methods on Class; on a JVM without
        // them getMethod throws NoSuchMethodException and the fallback is used, so the choice is
        // made once per process.
        try {
            reflectionAccessor = new RecordReflectionAccessor();
        } catch (NoSuchMethodException unused) {
            reflectionAccessor = new FallbackReflectionAccessor();
        }
        accessor = reflectionAccessor;
    }

    public static abstract class ReflectionAccessor {
        public abstract Method getAccessor(Class<?> cls, Field field);

        public abstract <T> Constructor<T> getConstructor(Class<T> cls);

        public abstract String[] getRecordComponentNames(Class<?> cls);

        public abstract boolean isRecord(Class<?> cls);

        public ReflectionAccessor() {
        }
    }

    public static class RecordReflectionAccessor extends ReflectionAccessor {
        /**
         * Holds the getRecordComponents method of Class, which the methods below invoke to list a
         * record's components.
         */
        public final Method getAccessor;
        public final Method getComponentName;
        public final Method getComponentType;
        public final Method isRecord;

        public RecordReflectionAccessor() throws NoSuchMethodException {
            super();
            this.isRecord = Class.class.getMethod("isRecord", new Class[0]);
            Method method = Class.class.getMethod("getRecordComponents", new Class[0]);
            this.getAccessor = method;
            // The element type of the returned array is the record component class, so getName and
            // getType can be fetched without naming that class in code.
            Class<?> componentType = method.getReturnType().getComponentType();
            this.getComponentName = componentType.getMethod("getName", new Class[0]);
            this.getComponentType = componentType.getMethod("getType", new Class[0]);
        }

        @Override
        public <T> Constructor<T> getConstructor(Class<T> cls) {
            try {
                Object[] objArr = (Object[]) this.getAccessor.invoke(cls, new Object[0]);
                Class<?>[] clsArr = new Class[objArr.length];
                for (int i = 0; i < objArr.length; i++) {
                    clsArr[i] = (Class) this.getComponentType.invoke(objArr[i], new Object[0]);
                }
                return cls.getDeclaredConstructor(clsArr);
            } catch (ReflectiveOperationException e) {
                throw ReflectionAccessorHolder.wrapReflectiveException(e);
            }
        }

        @Override
        public String[] getRecordComponentNames(Class<?> cls) {
            try {
                Object[] objArr = (Object[]) this.getAccessor.invoke(cls, new Object[0]);
                String[] strArr = new String[objArr.length];
                for (int i = 0; i < objArr.length; i++) {
                    strArr[i] = (String) this.getComponentName.invoke(objArr[i], new Object[0]);
                }
                return strArr;
            } catch (ReflectiveOperationException e) {
                throw ReflectionAccessorHolder.wrapReflectiveException(e);
            }
        }

        @Override
        public boolean isRecord(Class<?> cls) {
            try {
                return ((Boolean) this.isRecord.invoke(cls, new Object[0])).booleanValue();
            } catch (ReflectiveOperationException e) {
                throw ReflectionAccessorHolder.wrapReflectiveException(e);
            }
        }

        @Override
        public Method getAccessor(Class<?> cls, Field field) {
            try {
                return cls.getMethod(field.getName(), new Class[0]);
            } catch (ReflectiveOperationException e) {
                throw ReflectionAccessorHolder.wrapReflectiveException(e);
            }
        }
    }

    /**
     * isRecord is the only query answered and always returns false; the other three methods always
     * throw UnsupportedOperationException.
     */
    public static class FallbackReflectionAccessor extends ReflectionAccessor {
        public FallbackReflectionAccessor() {
            super();
        }

        @Override
        public <T> Constructor<T> getConstructor(Class<T> cls) {
            throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
        }

        @Override
        public String[] getRecordComponentNames(Class<?> cls) {
            throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
        }

        @Override
        public boolean isRecord(Class<?> cls) {
            return false;
        }

        @Override
        public Method getAccessor(Class<?> cls, Field field) {
            throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
        }
    }

    public static <T> Constructor<T> newConstructor(Class<T> cls) {
        return accessor.getConstructor(cls);
    }

    public static String[] getRecordComponentNames(Class<?> cls) {
        return accessor.getRecordComponentNames(cls);
    }

    public static boolean isRecord(Class<?> cls) {
        return accessor.isRecord(cls);
    }

    public static Method getRecordAccessor(Class<?> cls, Field field) {
        return accessor.getAccessor(cls, field);
    }

    /**
     * Declared to return RuntimeException but always throws through rethrowRecordError, so callers
     * can write throw wrapReflectiveException(e) as a statement that ends the path.
     */
    public static RuntimeException wrapReflectiveException(ReflectiveOperationException reflectiveOperationException) {
        return rethrowRecordError(reflectiveOperationException);
    }

    public static RuntimeException rethrowRecordError(ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unexpected ReflectiveOperationException occurred (Gson 2.10.1). To support Java records, reflection is utilized to read out information about records. All these invocations happens after it is established that records exist in the JVM. This exception is unexpected behavior.", reflectiveOperationException);
    }

    /**
     * Any exception from setAccessible, such as a security or module access failure, is rethrown
     * as ReflectionAccessException carrying a lowercase description of the member and the original
     * cause.
     */
    public static void makeAccessible(AccessibleObject accessibleObject) throws ReflectionAccessException {
        try {
            accessibleObject.setAccessible(true);
        } catch (Exception e) {
            throw new ReflectionAccessException("Failed making " + describeAccessibleObject(accessibleObject, false) + " accessible; either increase its visibility or write a custom TypeAdapter for its declaring type.", e);
        }
    }

    /**
     * Appends simple parameter type names in parentheses, separated by a comma and space, e.g.
     * (String, int); no parameters gives (). Only Method and Constructor arguments are expected:
     * anything that is not a Method is cast to Constructor.
     */
    public static void appendParameterTypes(AccessibleObject accessibleObject, StringBuilder sb) {
        Class<?>[] parameterTypes;
        sb.append('(');
        if (accessibleObject instanceof Method) {
            parameterTypes = ((Method) accessibleObject).getParameterTypes();
        } else {
            parameterTypes = ((Constructor) accessibleObject).getParameterTypes();
        }
        for (int i = 0; i < parameterTypes.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(parameterTypes[i].getSimpleName());
        }
        sb.append(')');
    }

    /**
     * Builds text such as field 'a.B#c', method 'a.B#m(String)' or constructor 'a.B(int)'. With
     * uppercaseFirstLetter true a lowercase first letter is capitalized, e.g. Field 'a.B#c', while
     * the unknown case starts with < and stays as is. Each branch begins with fixed non-empty
     * text, so charAt(0) always has a character.
     */
    public static String describeAccessibleObject(AccessibleObject accessibleObject, boolean uppercaseFirstLetter) {
        String description;
        if (accessibleObject instanceof Field) {
            description = "field '" + fieldToString((Field) accessibleObject) + "'";
        } else if (accessibleObject instanceof Method) {
            Method method = (Method) accessibleObject;
            StringBuilder sb = new StringBuilder(method.getName());
            appendParameterTypes(method, sb);
            String methodSignature = sb.toString();
            description = "method '" + method.getDeclaringClass().getName() + "#" + methodSignature + "'";
        } else if (accessibleObject instanceof Constructor) {
            description = "constructor '" + constructorToString((Constructor) accessibleObject) + "'";
        } else {
            description = "<unknown AccessibleObject> " + accessibleObject.toString();
        }
        return uppercaseFirstLetter && Character.isLowerCase(description.charAt(0))
                ? Character.toUpperCase(description.charAt(0)) + description.substring(1)
                : description;
    }

    public static String constructorToString(Constructor<?> constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName());
        appendParameterTypes(constructor, sb);
        return sb.toString();
    }

    public static String fieldToString(Field field) {
        return field.getDeclaringClass().getName() + "#" + field.getName();
    }

    /**
     * Returns null on success and an error message on failure instead of throwing, leaving it to
     * the caller whether to throw.
     */
    public static String tryMakeAccessible(Constructor<?> constructor) {
        try {
            constructor.setAccessible(true);
            return null;
        } catch (Exception e) {
            return "Failed making constructor '" + constructorToString(constructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.getMessage();
        }
    }

    /**
     * Like rethrowRecordError, always throws; the return type only lets callers write throw before
     * the call.
     */
    public static RuntimeException rethrowAccessError(IllegalAccessException illegalAccessException) {
        throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", illegalAccessException);
    }
}

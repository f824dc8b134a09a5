/*
 * Reflection helpers that read and write fields and call methods by name, searching a class and
 * then its superclasses. A call goes through getParameterTypes, which derives lookup types from
 * the arguments. It then goes to getMethod and findMethod, which test each declared method with
 * isParameterMatch, and finally to unwrapArguments, which strips TypedValue wrappers before
 * Method.invoke. The non-throwing wrappers at the end catch every Exception, log it and return
 * null, so a null result can mean either a failure or a real null value.
 */
package app.ui;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class JavaCalls {
    // Maps wrapper and primitive classes to their primitive class, so boxed arguments match primitive parameters.
    public static final Map<Class<?>, Class<?>> PRIMITIVE_WRAPPERS = new HashMap<>();
    static {
        PRIMITIVE_WRAPPERS.put(Boolean.class, boolean.class);
        PRIMITIVE_WRAPPERS.put(Byte.class, byte.class);
        PRIMITIVE_WRAPPERS.put(Character.class, char.class);
        PRIMITIVE_WRAPPERS.put(Short.class, short.class);
        PRIMITIVE_WRAPPERS.put(Integer.class, int.class);
        PRIMITIVE_WRAPPERS.put(Float.class, float.class);
        PRIMITIVE_WRAPPERS.put(Long.class, long.class);
        PRIMITIVE_WRAPPERS.put(Double.class, double.class);
        PRIMITIVE_WRAPPERS.put(boolean.class, boolean.class);
        PRIMITIVE_WRAPPERS.put(byte.class, byte.class);
        PRIMITIVE_WRAPPERS.put(char.class, char.class);
        PRIMITIVE_WRAPPERS.put(short.class, short.class);
        PRIMITIVE_WRAPPERS.put(int.class, int.class);
        PRIMITIVE_WRAPPERS.put(float.class, float.class);
        PRIMITIVE_WRAPPERS.put(long.class, long.class);
        PRIMITIVE_WRAPPERS.put(double.class, double.class);
    }

    /**
     * src holds a method's declared parameter types and desc holds the argument types. A null
     * array counts as empty, so a call with no arguments (null from getParameterTypes) matches an
     * empty parameter list. A position matches if its argument type is null, is assignable to the
     * parameter, or maps to the same primitive. For example, parameter int and argument Integer
     * both map to int and match, but argument Long maps to long and does not.
     */
    public static boolean isParameterMatch(Class<?>[] src, Class<?>[] desc) {
        if (src == null) {
            return desc == null || desc.length == 0;
        } else if (desc == null) {
            return src.length == 0;
        }
        if (src.length != desc.length) {
            return false;
        }
        for (int i = 0; i < src.length; i++) {
            if (desc[i] != null
                    && !src[i].isAssignableFrom(desc[i])
                    && (!PRIMITIVE_WRAPPERS.containsKey(src[i])
                            || !PRIMITIVE_WRAPPERS.get(src[i]).equals(PRIMITIVE_WRAPPERS.get(desc[i])))) {
                return false;
            }
        }
        return true;
    }

    // Argument wrapper that carries an explicit parameter type for method lookup.
    public static class TypedValue<T> {
        /**
         * Lookup uses this type instead of value.getClass(), so a null value can still select a
         * specific overload.
         */
        public Class<? extends T> type;
        public T value;
    }

    /**
     * Returns null for null or empty args. Otherwise each entry is the TypedValue's declared type,
     * the argument's runtime class, or null for a null argument, which isParameterMatch treats as
     * matching any parameter.
     */
    public static Class<?>[] getParameterTypes(Object... args) {
        Class<?>[] parameterTypes = null;
        if (args != null && args.length > 0) {
            parameterTypes = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                if (args[i] != null && args[i] instanceof TypedValue) {
                    parameterTypes[i] = ((TypedValue<?>) args[i]).type;
                } else {
                    parameterTypes[i] = (args[i] == null) ? null : args[i].getClass();
                }
            }
        }

        return parameterTypes;
    }

    /**
     * Keeps the same length and null rule as getParameterTypes, so the values passed to invoke
     * line up with the types used for lookup.
     */
    public static Object[] unwrapArguments(Object... args) {
        Object[] arguments = null;
        if (args != null && args.length > 0) {
            arguments = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                if (args[i] != null && args[i] instanceof TypedValue) {
                    arguments[i] = ((TypedValue<?>) args[i]).value;
                } else {
                    arguments[i] = args[i];
                }
            }
        }
        return arguments;
    }

    /**
     * Starts at the object's runtime class and climbs getSuperclass until some class declares
     * fieldName. Once the climb passes the root class it throws NoSuchFieldException. A null
     * object fails at getClass before any lookup.
     */
    public static void setFieldValue(Object object, String fieldName, Object value)
            throws IllegalAccessException, NoSuchFieldException {
        Class<?> clazz = object.getClass();
        Field field = null;
        while (field == null) {
            try {
                field = clazz.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
            if (clazz == null) {
                throw new NoSuchFieldException();
            }
        }
        field.setAccessible(true);
        field.set(object, value);
    }

    /**
     * Uses the same superclass walk as setFieldValue but starts at the given clazz, so a static
     * field can be read with a null object. The cast to T is unchecked, so a wrong T fails only
     * where the caller uses the value.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getFieldValue(Class<?> clazz, Object object, String fieldName)
            throws IllegalAccessException, NoSuchFieldException {
        Field field = null;
        while (field == null) {
            try {
                field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
            if (clazz == null) {
                throw new NoSuchFieldException();
            }
        }
        field.setAccessible(true);
        return (T) field.get(object);
    }

    /**
     * Returns the first method in the array whose name equals name and whose parameters pass
     * isParameterMatch, or null. When several overloads match, array order decides.
     */
    public static Method findMethod(Method[] methods, String name, Class<?>[] parameterTypes) {

        if (name == null) {
            throw new NullPointerException("Method name must not be null.");
        }

        for (Method method : methods) {

            String methodname = method.getName();
            if (methodname.equals(name)) {
                Class<?>[] methodParameterTypes = method.getParameterTypes();
                if (isParameterMatch(methodParameterTypes, parameterTypes)) {
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * Searches the declared methods of clazz and recurses up the superclass chain only, not
     * through interfaces. The match is made accessible so that private methods can be invoked.
     * Throws NoSuchMethodException after the root class.
     */
    public static Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        Method method = findMethod(clazz.getDeclaredMethods(), name, parameterTypes);
        if (method == null) {
            if (clazz.getSuperclass() == null) {
                throw new NoSuchMethodException();
            } else {
                return getMethod(clazz.getSuperclass(), name, parameterTypes);
            }
        } else {
            method.setAccessible(true);
            return method;
        }
    }

    /**
     * The lookup starts at the object's runtime class. Anything the target method throws arrives
     * wrapped in InvocationTargetException.
     */
    @SuppressWarnings("unchecked")
    public static <T> T invokeMethod(Object object, String methodName, Object... args)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> classType = object.getClass();
        Method method = getMethod(classType, methodName, getParameterTypes(args));
        return (T) method.invoke(object, unwrapArguments(args));
    }

    /**
     * The receiver is null, so the found method must be static or invoke throws.
     */
    @SuppressWarnings("unchecked")
    public static <T> T callStaticMethod(Class<?> classType, String methodName, Object... args)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method method = getMethod(classType, methodName, getParameterTypes(args));
        return (T) method.invoke(null, unwrapArguments(args));
    }

    /**
     * Passes a null object, so only a static field can be read. The log leaves the class name
     * blank when clazz is null.
     */
    public static <T> T getStaticField(final Class<?> clazz, final String fieldName) {
        try {
            return getFieldValue(clazz, null, fieldName);
        } catch (Exception e) {
            Log.w("JavaCalls", "Meet exception when call getStaticField '" + fieldName + "' in "
                    + (clazz != null ? clazz.getSimpleName() : "") + ", " + e);
        }
        return null;
    }

    public static <T> T getField(final Object object, final String fieldName) {
        try {
            return getFieldValue(object.getClass(), object, fieldName);
        } catch (Exception e) {
            Log.w("JavaCalls",
                    "Meet exception when call getField '" + fieldName + "' in " + object + ", " + e);
        }
        return null;
    }

    public static <T> T getStaticFieldByClassName(final String className,
                                                  final String fieldName) {
        try {
            return getFieldValue(AppContext2.loadClass(null, className), null, fieldName);
        } catch (Exception e) {
            Log.w("JavaCalls", "Meet exception when call getStaticField '" + fieldName + "' in "
                    + className + ", " + e);
        }
        return null;
    }

    /**
     * args is passed through unchanged, so TypedValue wrappers still steer overload selection.
     */
    public static <T> T callMethod(final Object object, final String method, final Object... args) {
        try {
            return invokeMethod(object, method, args);
        } catch (Exception e) {
            Log.w("JavaCalls",
                    "Meet exception when call Method '" + method + "' in " + object + ", " + e);
        }
        return null;
    }


    public static <T> T callStaticMethodByClassName(final String className, final String method,
                                                    final Object... args) {
        try {
            return callStaticMethod(AppContext2.loadClass(null, className), method, args);
        } catch (Exception e) {
            Log.w("JavaCalls", "Meet exception when call Method '" + method + "' in " + className
                    + ", " + e);
        }
        return null;
    }

    /**
     * Nothing is returned, so a failed write shows only in the log.
     */
    public static void setField(final Object object, final String fieldName, final Object value) {
        try {
            setFieldValue(object, fieldName, value);
        } catch (Exception e) {
            Log.w("JavaCalls",
                    "Meet exception when call setField '" + fieldName + "' in " + object + ", " + e);
        }
    }
}

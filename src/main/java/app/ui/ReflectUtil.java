/*
 * Reflection helpers that read and write fields found along a superclass chain, build instances
 * through declared constructors, and call methods chosen by name and runtime arguments. Each
 * invoke method calls findBestMethod, which gets its candidates from findMethodsNamed, and runs
 * scoreMethod on each candidate. scoreMethod asks matchArgument about every argument. The highest
 * score wins, and its primitive widenings are written back into the caller's argument array before
 * Method.invoke runs. getPrimitiveType, which reads a wrapper's static TYPE field, underlies the
 * primitive checks, and defaultValueOf feeds newInstanceDefault.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class ReflectUtil {
    /**
     * Log tag for the warning newInstanceOrNull writes when construction fails.
     */
    public static final String TAG = "InvokeUtil";

    /**
     * 参数与类型的匹配结果
     */
    public static final int MATCH_NONE = 0;
    /**
     * Returned by matchArgument when the argument already fits: the same primitive, an instance of
     * the reference type, or null for a reference type.
     */
    public static final int MATCH_EXACT = 1;
    /**
     * Returned by matchArgument for the few primitive widenings it allows; scoreMethod then
     * converts such arguments in place.
     */
    public static final int MATCH_WIDENED = 2;

    /**
     * 方法的匹配得分
     */
    public static final int INVOKE_NONE = 0;

    public static final int INVOKE_EXACT = 1;

    public static final int INVOKE_WIDENED = 2;

    /**
     * This score is odd, unlike INVOKE_WIDENED. findBestMethod's low-bit test uses that to tell a
     * public winner, which needs no setAccessible, from a non-public one.
     */
    public static final int INVOKE_PUBLIC = 3;


    /**
     * For a primitive such as int.class, getPrimitiveType finds no TYPE field and yields null, so
     * the primitive's own name "int" is returned. A reference type such as Integer.class returns
     * "java.lang.Integer" directly.
     */
    public static String getTypeName(Class type) {
        if (!type.isPrimitive()) {
            return type.getName();
        }

        Class boxed_type = getPrimitiveType(type);
        return boxed_type != null ? boxed_type.getName() : type.getName();
    }

    /**
     * 读取包装类的 TYPE 字段，得到对应的基本类型
     */
    public static Class getPrimitiveType(Class clazz) {
        // getField also sees inherited public fields. A class with no public static TYPE field
        // throws NoSuchFieldException, and one whose TYPE is not a Class throws
        // ClassCastException; both become null. Example: Integer.class gives int.class, while
        // String.class gives null.
        try {
            return (Class) (clazz.getField("TYPE").get(null));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 沿父类链收集由 declareType 声明的字段
     *
     * @throws NoSuchFieldException
     */
    public static Field[] getFieldsDeclaredIn(Class superClass, Class declareType) throws NoSuchFieldException {
        // The list is created lazily, so f stays null until the first match. The walk stops before
        // Object, so a superClass of Object.class finds nothing. getDeclaredFields lists only
        // fields of clazz itself, so matches come only from the level where clazz equals
        // declareType.
        ArrayList<Field> f = null;
        Class clazz = superClass;
        while (!clazz.equals(Object.class)) {
            Field[] fields = clazz.getDeclaredFields();
            if (!ArrayUtil.isEmpty(fields)) {
                for (Field field : fields) {
                    if (field.getDeclaringClass().equals(declareType)) {
                        if (f == null) {
                            f = new ArrayList<Field>();
                        }
                        f.add(field);
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }

        // An empty result is reported as NoSuchFieldException rather than as an empty array, so
        // callers must catch it.
        if (f == null || f.isEmpty()) {
            throw new NoSuchFieldException("no such field for class " + declareType.getName());
        }

        Field[] fs = new Field[f.size()];
        f.toArray(fs);
        return fs;

    }

    /**
     * The first line prints false for String.class.isInstance(1.0f). The second prints false from
     * "okabc".equals(1): the boxed Integer fits equals(Object) exactly and the method is public,
     * so it scores 3. The third call throws NoSuchMethodException unless a declared method named
     * test takes one parameter of any reference type, which the single null would fit.
     */
    public static void runDemo(String[] args) {
        try {
            System.out.println(String.class.isInstance(1.0f));
            System.out.println(invokeInstance("okabc", "equals", 1));
            invokeStatic(ReflectUtil.class, "test", (new Object[]{null}));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Yields a boxed zero of the matching wrapper for each primitive or wrapper, e.g. short.class
     * gives (short) 0 and Character.class gives '\0'. Any other type, void included, gives null.
     */
    public static Object defaultValueOf(Class<?> paramType) {
        if (int.class.equals(paramType) || Integer.class.equals(paramType)
                ) {
            // Every other number type gets a zero of its own wrapper type below.
            return 0;
        } else if (byte.class.equals(paramType) || Byte.class.equals(paramType)
                ) {
            return (byte) 0;
        } else if (short.class.equals(paramType) || Short.class.equals(paramType)
                ) {
            return (short) 0;
        } else if (long.class.equals(paramType) || Long.class.equals(paramType)
                ) {
            return 0L;
        } else if (double.class.equals(paramType) || Double.class.equals(paramType)
                ) {
            return 0d;
        } else if (float.class.equals(paramType) || Float.class.equals(paramType)
                ) {
            return 0f;
        } else if (boolean.class.equals(paramType) || Boolean.class.equals(paramType)
                ) {
            return false;
        } else if (char.class.equals(paramType) || Character.class.equals(paramType)
                ) {
            return '\0';
        } else {
            return null;
        }
    }

    /**
     * Covers only access level, final, static and volatile, in that order, each followed by a
     * space. PUBLIC|STATIC|FINAL gives "public final static ", and a package-private field with no
     * other flags gives an empty string.
     */
    public static String modifiersToString(int modifiers) {
        StringBuilder sb = new StringBuilder();

        if (Modifier.isPublic(modifiers)) {
            sb.append("public ");
        } else if (Modifier.isPrivate(modifiers)) {
            sb.append("private ");
        } else if (Modifier.isProtected(modifiers)) {
            sb.append("protected ");
        }

        if (Modifier.isFinal(modifiers)) {
            sb.append("final ");
        }

        if (Modifier.isStatic(modifiers)) {
            sb.append("static ");
        }

        if (Modifier.isVolatile(modifiers)) {
            sb.append("volatile ");
        }
        return sb.toString();
    }

    /**
     * Every exception from newInstanceDefault is logged at warning level and turned into null.
     * That includes the IllegalArgumentException for a class with no declared constructors.
     */
    public static <T> T newInstanceOrNull(Class<? extends T> clazz) {
        try {
            return newInstanceDefault(clazz);
        } catch (Exception e) {
            Log.w(TAG, "Meet exception when make instance as a " + clazz.getSimpleName(), e);
        }
        return null;
    }

    /**
     * 按参数查找匹配的构造方法并创建实例
     *
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws InstantiationException
     * @throws NoSuchElementException
     */
    public static <T> T newInstanceWithArgs(Class<? extends T> clazz, Object... values) throws IllegalAccessException, InvocationTargetException, InstantiationException {
        Constructor[] cs = clazz.getDeclaredConstructors();
        if (cs == null || cs.length == 0)
            throw new IllegalArgumentException("Can't get even one available constructor for " + clazz);
        Class[] params;
        Constructor c = null;
        Class[] argTypes = new Class[values.length];
        // Takes the first constructor, in getDeclaredConstructors order, which the platform does
        // not define. It must have values.length parameters, and matchArgument must accept every
        // value. With no values, the first no-argument constructor wins. Unlike findBestMethod, no
        // argument is converted before newInstance.
        for (Constructor m : cs) {
            params = m.getParameterTypes();
            if (params.length == values.length) {
                if (values.length == 0) {
                    c = m;
                    break;
                }
                boolean matched = true;
                for (int i = 0; i < values.length; i++) {
                    if (matchArgument(values[i], params[i]) == MATCH_NONE) {
                        matched = false;
                        break;
                    }
                }
                if (matched) {
                    c = m;
                    break;
                }
            }
        }
        if (c == null) {
            throw new NoSuchElementException("no Constructor match it!!");
        }

        // Opening access lets private and package-private constructors be used too.
        c.setAccessible(true);
        return (T) c.newInstance(values);

    }

    /**
     * 优先使用无参构造方法，否则以默认参数值调用第一个构造方法
     */
    public static <T> T newInstanceDefault(Class<? extends T> clazz) throws IllegalAccessException, InvocationTargetException, InstantiationException {
        Constructor[] cs = clazz.getDeclaredConstructors();
        if (cs == null || cs.length == 0)
            throw new IllegalArgumentException("Can't get even one available constructor for " + clazz);
        Class[] cls;
        for (Constructor m : cs) {
            // Each constructor is made accessible as it is visited, so a private no-argument
            // constructor still works.
            m.setAccessible(true);
            cls = m.getParameterTypes();
            if (cls == null || cls.length == 0) {
                return (T) m.newInstance();
            }
        }
        // Reached only when no no-argument constructor exists. The first declared constructor
        // receives defaultValueOf for each parameter, e.g. (int, String) is called with (0, null).
        Constructor<T> c = cs[0];
        c.setAccessible(true);
        cls = c.getParameterTypes();
        Object[] vs = new Object[cls.length];
        for (int i = 0; i < cls.length; i++) {
            vs[i] = defaultValueOf(cls[i]);
        }
        return (T) c.newInstance(vs);
    }

    public static Object invokeStaticByName(String className, String method, Object... args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException {
        // Class.forName loads and initialises the class. findBestMethod may widen the argument
        // array in place before invoke receives it.
        Class thisClazz = Class.forName(className);
        Method m = ReflectUtil.findBestMethod(thisClazz, method, args);
        if (m != null)
            return m.invoke(null, args);
        throw new NoSuchMethodException("class " + className + " cannot find method " + method);
    }


    public static Object invokeInstance(Object obj, String method, Object... args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Lookup uses only the methods declared by the runtime class itself. A method inherited
        // from a superclass is therefore not found, and NoSuchMethodException follows.
        Method m = ReflectUtil.findBestMethod(obj.getClass(), method, args);
        if (m != null)
            return m.invoke(obj, args);
        throw new NoSuchMethodException("class " + obj.getClass().getCanonicalName() + " cannot find method " + method);
    }

    public static Object invokeStatic(Class clazz, String method, Object... args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method m = ReflectUtil.findBestMethod(clazz, method, args);
        if (m != null)
            return m.invoke(null, args);
        throw new NoSuchMethodException("class " + clazz.getCanonicalName() + " cannot find method " + method);
    }

    /**
     * True for a wrapper such as Integer.class, whose TYPE is the primitive int.class. False for
     * int.class itself, which has no TYPE field.
     */
    public static boolean isPrimitiveType(Class clazz) {
        Class boxed_type = getPrimitiveType(clazz);
        return (boxed_type != null) ? boxed_type.isPrimitive() : false;
    }

    /**
     * Looks the field up only on superClass, which must be the object's class or one of its
     * supertypes. Pass the declaring parent to reach that parent's private field. A null
     * superClass means the runtime class.
     */
    public static <T> Object getFieldValueIn(T o, Class superClass, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("param fieldName is empty");
        }
        Class clazz = o.getClass();
        if (superClass == null) {
            superClass = clazz;
        } else if (!superClass.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException("superClass not match the object o " + clazz.getCanonicalName());
        }

        Field f = superClass.getDeclaredField(fieldName);

        if (!Modifier.isPublic(f.getModifiers())) {
            f.setAccessible(true);
        }
        return f.get(o);
    }

    public static void setInstanceField(Object o, String fieldName, Object value) throws NoSuchFieldException, IllegalAccessException {
        if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("param fieldName is empty");
        }
        Field f = findField(o.getClass(), fieldName);
        // Public final fields are also opened, because Field.set writes a non-static final field
        // only after setAccessible(true).
        if (!Modifier.isPublic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
            f.setAccessible(true);
        }
        f.set(o, value);
    }

    public static Object getInstanceField(Object o, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("param fieldName is empty");
        }
        Field f = findField(o.getClass(), fieldName);
        if (!Modifier.isPublic(f.getModifiers())) {
            f.setAccessible(true);
        }
        return f.get(o);
    }

    /**
     * 沿父类链查找声明的字段
     *
     * @throws NoSuchFieldException 字段不存在
     */
    public static Field findField(Class clazz, String name) throws NoSuchFieldException {
        // Searches from clazz upward and returns the first declaration found, so a subclass field
        // hides a parent field of the same name. Object itself is never searched.
        Class temp = clazz;
        while (!temp.equals(Object.class)) {
            try {
                Field field = temp.getDeclaredField(name);
                return field;
            } catch (NoSuchFieldException e) {
                // 继续在父类中查找
            }
            temp = temp.getSuperclass();
        }
        throw new NoSuchFieldException(name);
    }

    public static Object getStaticField(Class clazz, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("param fieldName is empty");
        }
        Field f = findField(clazz, fieldName);
        if (!Modifier.isPublic(f.getModifiers())) {
            f.setAccessible(true);
        }
        // Reads with a null receiver, which Field.get accepts for static fields.
        return f.get(null);
    }

    public static void setStaticField(Class clazz, String fieldName, Object value) throws NoSuchFieldException, IllegalAccessException {
        if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("param fieldName is empty");
        }
        Field f = findField(clazz, fieldName);
        if (!Modifier.isPublic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
            f.setAccessible(true);
        }
        f.set(null, value);
    }

    /**
     * 按名称查找与参数最匹配的方法，非公开方法会设置为可访问
     */
    public static Method findBestMethod(Class clazz, String name, Object... params) {
        // Each candidate is scored on a copy of params. Only the chosen method's widening is then
        // applied to params in place, so the caller's invoke sees the converted values.
        Method[] methods = findMethodsNamed(clazz, name);
        if (methods == null || methods.length == 0) return null;

        // bestParam starts at 0, and only a strictly higher score replaces the leader, so on a tie
        // the earlier method in getDeclaredMethods order stays. Scores reflect visibility, not how
        // many arguments were widened. For an Integer argument, public f(int) and public f(long)
        // both score 3.
        Method bestMethod = null;
        int bestParam = 0;
        int c;
        for (Method m : methods) {
            c = scoreMethod(m, params == null ? null : params.clone());
            if (c > bestParam) {
                bestParam = c;
                bestMethod = m;
            }
        }

        // No candidate accepted the arguments; each invoke method turns this null into
        // NoSuchMethodException.
        if (bestParam == 0) {
            return null;
        }
        scoreMethod(bestMethod, params);

        // Scores are 3 for public and 2 otherwise, so an even score means the winner needs
        // setAccessible before invoke.
        if ((bestParam & 1) == 0) {
            bestMethod.setAccessible(true);
        }

        return bestMethod;
    }

    public static Method[] findMethodsNamed(Class clazz, String name) {
        Method[] methods = clazz.getDeclaredMethods();
        // Returns null, never an empty array, when nothing matches. Inherited methods are absent
        // because getDeclaredMethods covers only clazz.
        if (methods == null || methods.length == 0) return null;

        List<Method> tempList = new ArrayList<Method>();
        for (Method method : methods) {
            if (method.getName().equals(name)) {
                tempList.add(method);
            }
        }

        return (tempList.size() == 0) ? null : tempList.toArray(new Method[0]);
    }


    /**
     * 计算方法与参数的匹配得分：0 不匹配，2 非公开，3 公开；需要拓宽的参数会被就地转换
     */
    public static int scoreMethod(Method method, Object... params) {
        Class[] mParams = method.getParameterTypes();
        int mCount = ArrayUtil.length(mParams);
        int pCount = ArrayUtil.length(params);
        // Arity must match exactly. A varargs method counts its array as one parameter, so its
        // varargs must arrive as one array argument.
        if (mCount != pCount) return INVOKE_NONE;

        if (pCount > 0) {
            // wides records the indices of arguments that need widening, in order, and j counts
            // them. Any MATCH_NONE returns before params is changed.
            int[] wides = new int[pCount];
            int j = 0;
            for (int index = 0; index < pCount; index++) {
                final int match = matchArgument(params[index], mParams[index]);
                if (match == MATCH_NONE) {
                    return INVOKE_NONE;
                } else if (match != MATCH_EXACT) {
                    wides[j] = index;
                    j++;
                }
            }
            if (j > 0) {
                final int l = j;
                for (int i = 0; i < l; i++) {
                    int index = wides[i];
                    Object val = params[index];
                    // Conversion rewrites params itself. An Integer 5 for a long parameter becomes
                    // 5L, and a Float 1.5f for a double becomes 1.5d. A Character for int becomes
                    // its char value, so 'A' becomes 65.
                    if (val instanceof Number) {
                        Number number = (Number) val;
                        Class type = mParams[index];
                        if (type == int.class) {
                            params[index] = number.intValue();
                        } else if (type == long.class) {
                            params[index] = number.longValue();
                        } else if (type == double.class) {
                            params[index] = number.doubleValue();
                        } else if (type == float.class) {
                            params[index] = number.floatValue();
                        } else if (type == byte.class) {
                            params[index] = number.byteValue();
                        } else if (type == short.class) {
                            params[index] = number.shortValue();
                        }
                    } else if (val instanceof Character) {
                        final char cc = (Character) val;
                        Class type = mParams[index];
                        if (type == int.class) {
                            params[index] = (int) cc;
                        } else if (type == long.class) {
                            params[index] = (long) cc;
                        } else if (type == byte.class) {
                            params[index] = (byte) cc;
                        } else if (type == short.class) {
                            params[index] = (short) cc;
                        }
                    }
                }
            }
        }

        if (Modifier.isPublic(method.getModifiers())) {
            return INVOKE_PUBLIC;
        } else {
            return INVOKE_WIDENED;
        }
    }

    /**
     * 参数与类型的匹配程度：0 不匹配，1 完全匹配，2 需要拓宽
     */
    public static int matchArgument(Object fromObj, Class<?> toClazz) {
        // null fits any reference parameter but no primitive one, since it cannot be unboxed.
        if (fromObj == null) {
            if (toClazz.isPrimitive()) {
                return MATCH_NONE;
            } else {
                return MATCH_EXACT;
            }
        }
        Class realFromClazz;
        if (toClazz.isPrimitive()) {
            if (toClazz == void.class) return MATCH_NONE;

            // Unwraps the argument's wrapper: an Integer yields int.class, while a String yields
            // null and no match.
            realFromClazz = getPrimitiveType(fromObj.getClass());

            if (realFromClazz == null) return MATCH_NONE;

            if (realFromClazz == toClazz) {
                return MATCH_EXACT;
            }
            // The only widenings allowed are int to long, int, long or float to double, int to
            // float, and byte, short or char to int. Any other pair, such as short to long or long
            // to float, falls through to MATCH_NONE.
            if (toClazz == long.class && realFromClazz == int.class) {
                return MATCH_WIDENED;
            }
            if (toClazz == double.class) {
                if (realFromClazz == float.class ||
                        realFromClazz == long.class ||
                        realFromClazz == int.class) {
                    return MATCH_WIDENED;
                }
            }
            if (toClazz == float.class && realFromClazz == int.class) {
                return MATCH_WIDENED;
            }
            if (toClazz == int.class) {
                if (realFromClazz == byte.class ||
                        realFromClazz == short.class ||
                        realFromClazz == char.class) {
                    return MATCH_WIDENED;
                }
            }
        } else {
            // Reference parameters match only through isInstance, so an Integer does not fit a
            // Long parameter and no numeric conversion is offered.
            if (toClazz.isInstance(fromObj)) {
                return MATCH_EXACT;
            }
        }
        return MATCH_NONE;
    }

    /**
     * Returns the primitive for a wrapper instance and the object's own class otherwise: Integer 3
     * gives int.class, and "abc" gives String.class.
     */
    public static Class getUnboxedType(Object o) {
        Class clazz = o.getClass();
        Class box = getPrimitiveType(clazz);
        if (box == null || !box.isPrimitive()) {
            return clazz;
        }
        return box;
    }
}

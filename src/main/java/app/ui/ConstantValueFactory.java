/*
 * Turns plain Java values into constant wrappers. Boxed primitives and strings map one-to-one to
 * value classes; primitive arrays are boxed into lists and rebuilt element by element as array
 * constants; null becomes a NullValue, and any other type yields null. When a module is given, an
 * array's type is looked up right away from its built-ins; without one, the lookup is handed to a
 * PrimitiveArrayTypeMapper stored in the ArrayValue. INSTANCE is the shared factory used for
 * per-element conversion.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.ArrayList;
import java.util.List;

/* compiled from: ConstantValueFactory.kt */
@SourceDebugExtension({"SMAP\nConstantValueFactory.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConstantValueFactory.kt\norg/jetbrains/kotlin/resolve/constants/ConstantValueFactory\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,103:1\n1603#2,9:104\n1855#2:113\n1856#2:115\n1612#2:116\n1#3:114\n*S KotlinDebug\n*F\n+ 1 ConstantValueFactory.kt\norg/jetbrains/kotlin/resolve/constants/ConstantValueFactory\n*L\n64#1:104,9\n64#1:113\n64#1:115\n64#1:116\n64#1:114\n*E\n"})
public final class ConstantValueFactory {

    // Shared instance; createArrayValueFromList converts each element through it.
    @NotNull
    public static final ConstantValueFactory INSTANCE = new ConstantValueFactory();

    // Default-argument bridge: bit 2 of the mask drops the module argument.
    public static ConstantValue createConstantValue$default(ConstantValueFactory factory, Object value, ModuleDescriptor module, int mask, Object marker) {
        // The marker argument is never read.
        return factory.createConstantValue(value, (mask & 2) != 0 ? null : module);
    }

    @NotNull
    public final ArrayValue createArrayValue(@NotNull List<? extends ConstantValue<?>> value, @NotNull KotlinType type) {

        // A null argument throws from these checks before any array is built.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(type, "type");
        return new TypedArrayValue(value, type);
    }

    // componentType only picks the array type; each element value is converted on its own,
    // whatever componentType says.
    public final ArrayValue createArrayValueFromList(List<?> list, final ModuleDescriptor module, final ContentType componentType) {
        Iterable<Object> items = CollectionUtils.toList((Iterable<Object>) list);
        final ArrayList values = new ArrayList();
        for (Object element : items) {
            // Elements are converted with a null module, so the module never reaches them. An
            // element of a type the factory does not handle gives null and is dropped, which makes
            // the array shorter than the input; a null element becomes a NullValue and is kept.
            ConstantValue<?> tmp = INSTANCE.createConstantValue(element, null);
            if (tmp != null) {
                values.add(tmp);
            }
        }

        ArrayValue array;
        if (module != null) {
            // With a module, the primitive array type is resolved now and fixed in a
            // TypedArrayValue.
            SimpleType type = module.getBuiltIns().getPrimitiveArrayKotlinType(componentType);
            Intrinsics.checkNotNullExpressionValue(type, "module.builtIns.getPrimi\u2026KotlinType(componentType)");
            array = new TypedArrayValue(values, type);
        } else {
            // Without a module, the same lookup is wrapped in a mapper so the type can be computed
            // once a module is supplied.
            PrimitiveArrayTypeMapper computeType = new PrimitiveArrayTypeMapper(componentType);
            array = new ArrayValue(values, computeType);
        }
        return array;

    }

    // Types are checked in order: boxed scalars, String, primitive arrays, then null; the first
    // match wins. Only the array cases use the module.
    @Nullable
    public final ConstantValue<?> createConstantValue(@Nullable Object value, @Nullable ModuleDescriptor module) {

        if (value instanceof Byte) {
            return new ByteValue(((Number) value).byteValue());
        }

        if (value instanceof Short) {
            return new ShortValue(((Number) value).shortValue());
        }

        if (value instanceof Integer) {
            return new IntValue(((Number) value).intValue());
        }

        if (value instanceof Long) {
            return new LongValue(((Number) value).longValue());
        }

        if (value instanceof Character) {
            return new CharValue(((Character) value).charValue());
        }

        if (value instanceof Float) {
            return new FloatValue(((Number) value).floatValue());
        }

        if (value instanceof Double) {
            return new DoubleValue(((Number) value).doubleValue());
        }

        if (value instanceof Boolean) {
            return new BooleanValue(((Boolean) value).booleanValue());
        }

        if (value instanceof String) {
            return new StringValue((String) value);
        }


        // Each array is boxed into a list and tagged with its element kind; for example an int[]
        // {1, 2} becomes two Integers, then an array value of two IntValues with INT as the
        // component type.
        if (value instanceof byte[]) {
            List<Byte> list = PrimitiveArrays.toList((byte[]) value);
            return createArrayValueFromList(list, module, ContentType.BYTE);
        }

        if (value instanceof short[]) {
            List<Short> list = PrimitiveArrays.toList((short[]) value);
            return createArrayValueFromList(list, module, ContentType.SHORT);
        }

        if (value instanceof int[]) {
            List<Integer> list = PrimitiveArrays.toList((int[]) value);
            return createArrayValueFromList(list, module, ContentType.INT);
        }

        if (value instanceof long[]) {
            List<Long> list = PrimitiveArrays.toList((long[]) value);
            return createArrayValueFromList(list, module, ContentType.LONG);
        }

        if (value instanceof char[]) {
            List<Character> list = PrimitiveArrays.toList((char[]) value);
            return createArrayValueFromList(list, module, ContentType.CHAR);
        }

        if (value instanceof float[]) {
            List<Float> list = PrimitiveArrays.toList((float[]) value);
            return createArrayValueFromList(list, module, ContentType.FLOAT);
        }

        if (value instanceof double[]) {
            List<Double> list = PrimitiveArrays.toList((double[]) value);
            return createArrayValueFromList(list, module, ContentType.DOUBLE);
        }

        if (value instanceof boolean[]) {
            List<Boolean> list = PrimitiveArrays.toList((boolean[]) value);
            return createArrayValueFromList(list, module, ContentType.BOOLEAN);
        }

        // Null gets its own value object, while an unhandled type such as an Object[] or a List
        // falls through and returns null.
        if (value == null) {
            return new NullValue();
        }
        return null;
    }
}

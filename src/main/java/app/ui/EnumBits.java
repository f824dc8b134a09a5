/*
 * Static helpers for enum classes: lenient name lookups that fall back to a default instead of
 * throwing, name-keyed maps, and bit encodings of enum sets. encode and encodeIterable pack
 * constants into one long with bit n set for ordinal n, which is why checkEnumBits caps them at 64
 * constants. toLongArray and toLongArrayOf spread the bits over one long per 64 ordinals, and
 * decode and decodeLongs build an EnumSet from such values.
 */
package app.ui;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class EnumBits {

    public static final String bitsMessage = "Cannot store %s %s values in %s bits";
    public static final String enumRequiredMessage = "EnumClass must be defined.";
    public static final String nullElementMessage = "null elements not permitted";
    public static final String notEnumMessage = "%s does not seem to be an Enum type";


    /**
     * Exact, case-sensitive match through valueOfOr; a null or unknown name gives null.
     */
    public static <E extends Enum<E>> E getEnumOrNull(Class<E> enumClass, String str) {
        return valueOfOr(enumClass, str, null);
    }

    public static <E extends Enum<E>> Class<E> checkEnumClass(Class<E> enumClass) {
        Objects.requireNonNull(enumClass, enumRequiredMessage);
        Hj1.OooOo(enumClass.isEnum(), notEnumMessage, enumClass);
        return enumClass;
    }

    public static <E extends Enum<E>> Class<E> checkEnumBits(Class<E> enumClass) {
        E[] enums = checkEnumClass(enumClass).getEnumConstants();
        // The condition holds only for up to 64 constants, one per bit of a long.
        Hj1.OooOo(enums.length <= 64, bitsMessage, enums.length, enumClass.getSimpleName(), 64);
        return enumClass;
    }

    public static void addEnum(EnumSet enumSet, Enum enumR) {
        Objects.requireNonNull(enumR, nullElementMessage);
        enumSet.add(enumR);
    }

    public static <E extends Enum<E>> List<E> allValues(Class<E> enumClass) {
        // Returns a new mutable list in ordinal order, separate from the constants array.
        return new ArrayList<>(Arrays.asList(enumClass.getEnumConstants()));
    }

    public static <E extends Enum<E>, K> Map<K, E> toMapBy(Class<E> enumClass, Function<E, K> function) {
        // Collectors.toMap throws IllegalStateException when two constants map to the same key.
        return Stream.of((E[]) enumClass.getEnumConstants()).collect(Collectors.toMap(function::apply, Function.identity()));
    }

    public static <E extends Enum<E>> EnumSet<E> decode(Class<E> enumClass, long enums) {
        checkEnumBits(enumClass).getEnumConstants();
        return decodeLongs(enumClass, enums);
    }

    /**
     * Reads the system property named str; a null class or name, a missing property or an unknown
     * value all give enumR.
     */
    public static <E extends Enum<E>> E getFromProperty(Class<E> enumClass, String str, E enumR) {
        return enumClass != null && str != null ?
                valueOfOr(enumClass, System.getProperty(str), enumR) : enumR;
    }

    public static <E extends Enum<E>> boolean isPresent(Class<E> enumClass, String str) {
        return getEnumOrNull(enumClass, str) != null;
    }

    public static <E extends Enum<E>> E findByName(Class<E> enumClass,
                                                  String str,
                                                  Function<E, String> function, E enumR) {
        // Case-insensitive: compares str with function(e) and returns the first matching constant
        // in ordinal order; for example, "red" finds RED when function is Enum::name.
        return str != null && enumClass.isEnum() ?
                Stream.of(enumClass.getEnumConstants())
                        .filter(e -> nameEquals(str, function, e))
                        .findFirst().orElse(enumR) : enumR;
    }

    @SafeVarargs
    public static <E extends Enum<E>> long encode(Class<E> enumClass, E... enums) {
        Hj1.OooOooO(enums);
        return encodeIterable(enumClass, Arrays.asList(enums));
    }

    public static <E extends Enum<E>> long[] toLongArray(Class<E> enumCls, Iterable<? extends E> it) {
        checkEnumClass(enumCls);
        Objects.requireNonNull(it, "values");
        EnumSet<E> e = EnumSet.noneOf(enumCls);
        it.forEach(enumKey -> addEnum(e, enumKey));
        // One long per 64 ordinals: 64 constants give (63 / 64) + 1 = 1 long and 65 give 2, and
        // ordinal 70 sets bit 6 of index 1.
        long[] arr = new long[(enumCls.getEnumConstants().length - 1) / 64 + 1];
        for (E value : e) {
            arr[value.ordinal() / 64] |= 1L << value.ordinal() % 64;
        }
        o0OOoo0o.o00o0000(arr);
        return arr;
    }

    public static <E extends Enum<E>> boolean isValidName(Class<E> enumCls, String s) {
        // Case-insensitive through findByName, unlike isPresent, which uses the exact
        // Enum.valueOf; for constant RED, "red" passes here but not there.
        return valueOfOrNull(enumCls, s) != null;
    }

    public static boolean nameEquals(String s, Function function, Enum enumR) {
        return s.equalsIgnoreCase((String) function.apply(enumR));
    }

    public static <E extends Enum<E>> E valueOfOr(Class<E> enumCls, String s, E enumV) {
        // A null name is handled here because Enum.valueOf would throw NullPointerException for
        // it.
        if (s == null) {
            return enumV;
        }
        try {
            return Enum.valueOf(enumCls, s);
        } catch (IllegalArgumentException e) {
            return enumV;
        }
    }

    public static <E extends Enum<E>> E valueOfOrNull(Class<E> enumClass, String str) {
        return valueOfByName(enumClass, str, null);
    }

    public static <E extends Enum<E>> E valueOfByName(Class<E> enumClass, String str, E enumR) {
        return findByName(enumClass, str, Enum::name, enumR);
    }

    public static <E extends Enum<E>> Map<String, E> nameMap(Class<E> enumClass) {
        return toMapBy(enumClass, Enum::name);
    }

    @SafeVarargs
    public static <E extends Enum<E>> long[] toLongArrayOf(Class<E> enumCls, E... enumVar) {
        checkEnumClass(enumCls);
        Hj1.OooOooO(enumVar);
        AbstractCollection enumSet = EnumSet.noneOf(enumCls);
        // A null element makes EnumSet throw NullPointerException without the custom message that
        // toLongArray gives.
        Collections.addAll(enumSet, enumVar);
        long[] arr = new long[(enumCls.getEnumConstants().length - 1) / 64 + 1];
        Iterator it = enumSet.iterator();
        while (it.hasNext()) {
            Enum enumR = (Enum) it.next();
            arr[enumR.ordinal() / 64] |= 1L << enumR.ordinal() % 64;
        }
        o0OOoo0o.o00o0000(arr);
        return arr;
    }

    public static <E extends Enum<E>> EnumSet<E> decodeLongs(Class<E> enumCls, long... bits) {
        EnumSet<E> result = EnumSet.noneOf(checkEnumClass(enumCls));
        Objects.requireNonNull(bits, "values");
        bits = o0OOoo0o.OoooOoO(bits);
        o0OOoo0o.o00o0000(bits);
        for (E enumR : enumCls.getEnumConstants()) {
            int ordinal = enumR.ordinal() / 64;
            // A constant is included when its bit is set in the long at ordinal / 64; constants
            // whose index lies past the end of the array are left out.
            if (ordinal < bits.length && (bits[ordinal] & (1L << enumR.ordinal() % 64)) != 0) {
                result.add(enumR);
            }
        }
        return result;
    }

    public static <E extends Enum<E>> long encodeIterable(Class<E> enumCls, Iterable<? extends E> it) {
        checkEnumBits(enumCls);
        Objects.requireNonNull(it, "values");
        long istate = 0;
        Iterator iterator = it.iterator();
        while (iterator.hasNext()) {
            Enum enumR = (Enum) iterator.next();
            Objects.requireNonNull(enumR, nullElementMessage);
            // Shifts by the whole ordinal. Java masks long shift counts to six bits, so ordinal 64
            // would reuse bit 0, which checkEnumBits prevents. Ordinals 0 and 3 give 1 | 8 = 9.
            istate |= 1L << enumR.ordinal();
        }
        return istate;
    }
}

/*
 * Performs exact decimal addition, subtraction, multiplication and division on doubles, ints,
 * longs, numeric strings and BigDecimals, and returns each result as plain text; alongside these
 * are helpers that round, compare, test the sign of, and count the fraction digits of numbers.
 * Every add, sub, mul and div method follows the same path. It turns both operands into
 * BigDecimal, doubles through their String.valueOf text and ints and longs through
 * BigDecimal.valueOf. It applies the operation, rounds with setScale unless scale is -1,
 * optionally strips trailing zeros, and prints with toPlainString. The arithmetic methods check
 * each String operand against a strict decimal pattern and return "" on a mismatch, and the
 * division methods also return "" for a zero divisor. The scale, conversion and comparison helpers
 * instead parse strings straight into BigDecimal, which throws NumberFormatException on bad text.
 * No method keeps state between calls.
 */
package base.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * BigDecimal arithmetic helpers for numbers given as double, int, long, String or BigDecimal.
 * A scale of -1 leaves the scale of the result unchanged. Methods ending in $default fill in
 * the default argument of every parameter whose bit is set in mask.
 */
@SourceDebugExtension("SMAP\nMathEx.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MathEx.kt\ncom/example/im/base/util/MathExKt\n*L\n1#1,630:1\n122#1:631\n122#1:632\n122#1:633\n122#1:634\n122#1:635\n122#1:636\n48#1,2:637\n122#1:639\n48#1,2:640\n122#1:642\n48#1,2:643\n122#1:645\n48#1,2:646\n122#1:648\n48#1,2:649\n122#1:651\n48#1,2:652\n122#1:654\n10#1:655\n48#1,2:656\n122#1:658\n10#1:659\n48#1,2:660\n122#1:662\n10#1:663\n48#1,2:664\n122#1:666\n10#1:667\n48#1,2:668\n122#1:670\n10#1:671\n48#1,2:672\n122#1:674\n10#1:675\n48#1,2:676\n122#1:678\n48#1,2:679\n122#1:681\n48#1,2:682\n122#1:684\n10#1:685\n48#1,2:686\n122#1:688\n10#1:689\n48#1,2:690\n122#1:692\n10#1:693\n48#1,2:694\n122#1:696\n10#1:697\n48#1,2:698\n122#1:700\n48#1,2:701\n122#1:703\n48#1,2:704\n122#1:706\n48#1,2:707\n122#1:709\n48#1,2:710\n122#1:712\n48#1,2:713\n122#1:715\n48#1,2:716\n122#1:718\n10#1:719\n48#1,2:720\n122#1:722\n10#1:723\n48#1,2:724\n122#1:726\n10#1:727\n48#1,2:728\n122#1:730\n10#1:731\n48#1,2:732\n122#1:734\n10#1:735\n48#1,2:736\n122#1:738\n10#1:739\n48#1,2:740\n122#1:742\n10#1:743\n48#1,2:744\n122#1:746\n10#1:747\n48#1,2:748\n122#1:750\n48#1,2:751\n122#1:753\n48#1,2:754\n122#1:756\n48#1,2:757\n122#1:759\n48#1,2:760\n122#1:762\n48#1,2:763\n122#1:765\n48#1,2:766\n122#1:768\n10#1:769\n48#1,2:770\n122#1:772\n10#1:773\n48#1,2:774\n122#1:776\n10#1:777\n48#1,2:778\n122#1:780\n10#1:781\n48#1,2:782\n122#1:784\n10#1:785\n48#1,2:786\n122#1:788\n10#1:789\n48#1,2:790\n122#1:792\n48#1,2:793\n122#1:795\n48#1,2:796\n122#1:798\n48#1,2:799\n122#1:801\n48#1,2:802\n122#1:804\n48#1,2:805\n122#1:807\n48#1,2:808\n122#1:810\n10#1:811\n48#1,2:812\n122#1:814\n10#1:815\n48#1,2:816\n122#1:818\n10#1:819\n48#1,2:820\n122#1:822\n10#1:823\n48#1,2:824\n122#1:826\n10#1:827\n48#1,2:828\n122#1:830\n10#1:831\n48#1,2:832\n122#1:834\n*S KotlinDebug\n*F\n+ 1 MathEx.kt\ncom/example/im/base/util/MathExKt\n*L\n58#1:631\n67#1:632\n76#1:633\n84#1:634\n93#1:635\n115#1:636\n171#1:637,2\n171#1:639\n171#1:640,2\n171#1:642\n188#1:643,2\n189#1:645\n188#1:646,2\n189#1:648\n205#1:649,2\n206#1:651\n205#1:652,2\n206#1:654\n220#1:655\n221#1:656,2\n222#1:658\n220#1:659\n221#1:660,2\n222#1:662\n237#1:663\n238#1:664,2\n239#1:666\n237#1:667\n238#1:668,2\n239#1:670\n253#1:671\n254#1:672,2\n255#1:674\n253#1:675\n254#1:676,2\n255#1:678\n269#1:679,2\n270#1:681\n269#1:682,2\n270#1:684\n284#1:685\n285#1:686,2\n286#1:688\n284#1:689\n285#1:690,2\n286#1:692\n300#1:693\n301#1:694,2\n302#1:696\n300#1:697\n301#1:698,2\n302#1:700\n319#1:701,2\n320#1:703\n319#1:704,2\n320#1:706\n335#1:707,2\n339#1:709\n335#1:710,2\n339#1:712\n355#1:713,2\n359#1:715\n355#1:716,2\n359#1:718\n373#1:719\n375#1:720,2\n379#1:722\n373#1:723\n375#1:724,2\n379#1:726\n393#1:727\n395#1:728,2\n399#1:730\n393#1:731\n395#1:732,2\n399#1:734\n413#1:735\n415#1:736,2\n419#1:738\n413#1:739\n415#1:740,2\n419#1:742\n433#1:743\n435#1:744,2\n439#1:746\n433#1:747\n435#1:748,2\n439#1:750\n455#1:751,2\n455#1:753\n455#1:754,2\n455#1:756\n469#1:757,2\n470#1:759\n469#1:760,2\n470#1:762\n485#1:763,2\n486#1:765\n485#1:766,2\n486#1:768\n500#1:769\n501#1:770,2\n502#1:772\n500#1:773\n501#1:774,2\n502#1:776\n516#1:777\n517#1:778,2\n518#1:780\n516#1:781\n517#1:782,2\n518#1:784\n532#1:785\n533#1:786,2\n534#1:788\n532#1:789\n533#1:790,2\n534#1:792\n550#1:793,2\n550#1:795\n550#1:796,2\n550#1:798\n564#1:799,2\n565#1:801\n564#1:802,2\n565#1:804\n580#1:805,2\n581#1:807\n580#1:808,2\n581#1:810\n595#1:811\n596#1:812,2\n597#1:814\n595#1:815\n596#1:816,2\n597#1:818\n611#1:819\n612#1:820,2\n613#1:822\n611#1:823\n612#1:824,2\n613#1:826\n627#1:827\n628#1:828,2\n629#1:830\n627#1:831\n628#1:832,2\n629#1:834\n*E\n")
public final class MathExKt {
    // Mask bit 2 forces scale to -1, bit 4 forces RoundingMode.DOWN and bit 8 forces trimZeros to
    // true, whatever was passed in those slots. With mask 14, value 1.0 and addend "2.345", the
    // sum 3.345 keeps scale 3 and prints "3.345". The addend is checked against the pattern only
    // after the defaults are resolved, so a rejected addend returns "" under any mask.
    public static String addDoubleString$default(double value, String addend, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(addend, "addend");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        // The pattern must match the whole string: an optional minus, one or more digits, and
        // optionally a dot followed by one or more digits. So "+1", ".5", "1." and "1e3" all
        // return "" here, even though BigDecimal itself could parse some of them.
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(addend)) {
            return "";
        }
        // The double enters through the decimal text String.valueOf prints, so 0.1 becomes exactly
        // 0.1 and not the long binary expansion the double holds. NaN and the infinities print as
        // words that BigDecimal rejects with NumberFormatException.
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).add(new BigDecimal(addend));
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "add(...)");
        // Rounding comes before trimming; in the other order setScale would put back the zeros
        // just removed. With scale 2, DOWN and trimming, 3.456 becomes 3.45, and 3.501 becomes
        // 3.50 and then "3.5", so the printed digits can be fewer than scale.
        if (scale2 != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        // toPlainString never writes an exponent, so a stripped 100, held internally as 1E+2,
        // still prints "100".
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Both doubles go through their String.valueOf text, so 0.1 + 0.2 gives exactly "0.3" rather
    // than the binary sum 0.30000000000000004. The sum keeps the larger operand scale unless scale
    // replaces it. For example, 1.25 + 0.5 is 1.75, and with scale 1 and RoundingMode.HALF_UP it
    // becomes "1.8". A scale below -1 rounds left of the point, so -2 with DOWN turns 1234.5 into
    // "1200".
    @NotNull
    public static final String addDoubleDouble(double value, double addend, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).add(new BigDecimal(String.valueOf(addend)));
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "add(...)");
        if (scale != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The int addend enters through BigDecimal.valueOf with scale 0, so the sum keeps the double's
    // scale. 1.5 + 2 is 3.5, and 2.0 + 3 is 5.0, which prints "5.0" unless trimZeros strips it to
    // "5". RoundingMode.UNNECESSARY throws ArithmeticException whenever the chosen scale would
    // drop a non-zero digit.
    @NotNull
    public static final String addDoubleInt(double value, int addend, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(addend);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalTempValue = bigDecimal.add(bigDecimalValueOf);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "add(...)");
        if (scale != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Only the string addend is validated, because the double needs no check. An addend such as
    // "1,5" gives "" without the double ever being converted. Example: 0.1 + "-0.35" is -0.25, and
    // with scale 1 and DOWN it is cut toward zero to "-0.2".
    @NotNull
    public static final String addDoubleString(double value, @NotNull String addend, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(addend, "addend");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(addend)) {
            return "";
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).add(new BigDecimal(addend));
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "add(...)");
        if (scale != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The BigDecimal addend is used as given, with its own scale. 1.5 plus new BigDecimal("0.250")
    // is 1.750, which prints "1.75" with trimZeros and "1.750" without. A null addend fails the
    // parameter check with an exception instead of returning "".
    @NotNull
    public static final String addDoubleDecimal(double value, @NotNull BigDecimal addend, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(addend, "addend");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).add(addend);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "add(...)");
        if (scale != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Both strings must match the pattern before either is parsed, so one malformed side returns
    // "" and no NumberFormatException can occur. Example: "1.25" + "-0.5" is 0.75; scale 1 gives
    // "0.7" with DOWN and "0.8" with HALF_UP.
    @NotNull
    public static final String addStringString(@NotNull String value, @NotNull String addend, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(addend, "addend");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (new Regex("-?\\d+(\\.\\d+)?").matches(value) && new Regex("-?\\d+(\\.\\d+)?").matches(addend)) {
            BigDecimal bigDecimalTempValue = new BigDecimal(value).add(new BigDecimal(addend));
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "add(...)");
            if (scale != -1) {
                bigDecimalTempValue = bigDecimalTempValue.setScale(scale, roundingMode);
                Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
            }
            if (trimZeros) {
                bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
            }
            String plainString = bigDecimalTempValue.toPlainString();
            Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
            return plainString;
        }
        return "";
    }

    // The string is the left operand and the only one validated. "10" + 0.05 is 10.05; scale 0
    // with CEILING rounds it up to "11", while DOWN gives "10".
    @NotNull
    public static final String addStringDouble(@NotNull String value, double addend, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(value)) {
            return "";
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(value).add(new BigDecimal(String.valueOf(addend)));
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "add(...)");
        if (scale != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The mask layout matches the other two-operand helpers: 2 sets scale to -1, 4 sets DOWN and 8
    // sets trimZeros. roundingMode is null-checked only after the mask is applied, so a null mode
    // passes when bit 4 is set and throws when it is clear.
    public static String addDoubleDouble$default(double value, double addend, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).add(new BigDecimal(String.valueOf(addend)));
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "add(...)");
        if (scale2 != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // A set bit overrides whatever argument sits in that slot. Passing scale 3 with bit 2 set
    // still gives scale -1 and no rounding. With mask 14, 2.5 + 1 is 3.5 and comes back as "3.5".
    public static String addDoubleInt$default(double value, int addend, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(addend);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalTempValue = bigDecimal.add(bigDecimalValueOf);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "add(...)");
        if (scale2 != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Only the final setScale rounds; the BigDecimal addend is not rounded before the sum. With
    // scale 0 and the default DOWN, 2.9 plus 0.05 is 2.95, which becomes "2".
    public static String addDoubleDecimal$default(double value, BigDecimal addend, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(addend, "addend");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).add(addend);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "add(...)");
        if (scale2 != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Resolves scale, rounding and trimming from mask, then validates the receiving string. A
    // value failing the pattern returns "" before any BigDecimal is built, so such input never
    // throws here.
    public static String addStringDouble$default(String value, double addend, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(value)) {
            return "";
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(value).add(new BigDecimal(String.valueOf(addend)));
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "add(...)");
        if (scale2 != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Because of the short-circuit &&, the receiver is matched first and the addend only when the
    // receiver passes; either failure returns "". With the default bits set, "7" + "0.10" is 7.10,
    // stripped to "7.1".
    public static String addStringString$default(String value, String addend, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(addend, "addend");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (new Regex("-?\\d+(\\.\\d+)?").matches(value) && new Regex("-?\\d+(\\.\\d+)?").matches(addend)) {
            BigDecimal bigDecimalTempValue = new BigDecimal(value).add(new BigDecimal(addend));
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "add(...)");
            if (scale2 != -1) {
                bigDecimalTempValue = bigDecimalTempValue.setScale(scale2, roundingMode2);
                Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
            }
            if (trimZeros2) {
                bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
            }
            String plainString = bigDecimalTempValue.toPlainString();
            Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
            return plainString;
        }
        return "";
    }

    // A null input returns the fixed text "0.00", which keeps two decimals. A non-null input has
    // trailing zeros stripped, so "5.500" gives "5.5" and "2E+3" gives "2000". The input is not
    // matched against the pattern, so text BigDecimal cannot parse, such as "abc", throws
    // NumberFormatException.
    @NotNull
    public static final String toPlainStringOrZero(@Nullable String value) {
        if (value == null) {
            return "0.00";
        }
        String plainString = new BigDecimal(value).stripTrailingZeros().toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Goes through String.valueOf, so 1.0E10 becomes "10000000000" and a whole double such as 3.0
    // loses its ".0" and prints "3". NaN and the infinities throw NumberFormatException.
    @NotNull
    public static final String doubleToPlainString(double value) {
        String plainString = new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Unlike the arithmetic helpers, this skips the pattern, so exponent text is accepted: "1E+3"
    // prints "1000" either way. With trimZeros, "1.500" gives "1.5"; without it, "1.500" comes
    // back unchanged. Malformed text throws NumberFormatException.
    @NotNull
    public static final String stringToPlainString(@NotNull String value, boolean trimZeros) {
        String plainString;
        Intrinsics.checkNotNullParameter(value, "<this>");
        BigDecimal bigDecimal = new BigDecimal(value);
        if (trimZeros) {
            plainString = bigDecimal.stripTrailingZeros().toPlainString();
        } else {
            plainString = bigDecimal.toPlainString();
        }
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Mask bit 1 is the only default here and it turns trimZeros on, so with mask 1 "2.000"
    // becomes "2".
    public static String stringToPlainString$default(String value, boolean trimZeros, int mask, Object handler) {
        boolean trimZeros2;
        if ((mask & 1) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        String plainString;
        Intrinsics.checkNotNullParameter(value, "<this>");
        BigDecimal bigDecimal = new BigDecimal(value);
        if (trimZeros2) {
            plainString = bigDecimal.stripTrailingZeros().toPlainString();
        } else {
            plainString = bigDecimal.toPlainString();
        }
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // A null value returns false at once, before target is parsed. compareTo ignores scale, so
    // "2.0" against "2" is neither less nor greater. Both strings go straight to BigDecimal, so
    // non-numeric text throws NumberFormatException instead of returning false.
    public static final boolean isLessThan(@Nullable String value, @NotNull String target) {
        Intrinsics.checkNotNullParameter(target, "target");
        if (value == null) {
            return false;
        }
        return new BigDecimal(value).compareTo(new BigDecimal(target)) < 0;
    }

    // Parses with the BigDecimal string constructor and keeps the text's scale, so "1.50" gives
    // scale 2. There is no pattern check, so "1e3" is accepted and malformed text throws
    // NumberFormatException.
    @NotNull
    public static final BigDecimal toBigDecimal(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        return new BigDecimal(value);
    }

    // Mirrors isLessThan, so for a null value both checks return false. "-0.5" against "0" gives
    // false and "0.01" against "0" gives true; equal values at different scales give false.
    public static final boolean isGreaterThan(@Nullable String value, @NotNull String target) {
        Intrinsics.checkNotNullParameter(target, "target");
        if (value == null) {
            return false;
        }
        return new BigDecimal(value).compareTo(new BigDecimal(target)) > 0;
    }

    // With scale -1 the input string is returned as it is: it is neither parsed nor trimmed, so
    // even non-numeric text passes through. Any other scale parses it and can throw
    // NumberFormatException. Example: "3.14159" at scale 2 with DOWN is "3.14", and "1.999" at
    // scale 1 with HALF_UP is 2.0, printed "2" when trimZeros is on. The parameter order here is
    // scale, trimZeros, mode, unlike the arithmetic helpers.
    @NotNull
    public static final String scaleString(@NotNull String value, int scale, boolean trimZeros, @NotNull RoundingMode roundingMode) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (scale == -1) {
            return value;
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(value).setScale(scale, roundingMode);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        if (trimZeros) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The float is read through String.valueOf(float), so 0.1f enters as 0.1 and not as the longer
    // decimal its binary value spells out. The scaled result is always stripped, with no switch to
    // keep zeros: 2.5f at scale 2 is 2.50 and prints "2.5". With -1, the float's own text comes
    // back, such as "3.0".
    @NotNull
    public static final String scaleFloat(float value, int scale, @NotNull RoundingMode roundingMode) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (scale == -1) {
            return String.valueOf(value);
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).setScale(scale, roundingMode);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        String plainString = bigDecimalTempValue.stripTrailingZeros().toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // With -1, the double's String.valueOf text is returned, which keeps a trailing ".0" and can
    // use exponent form such as "1.0E10"; other scales always print plain. 1.005 at scale 2 with
    // HALF_UP gives "1.01", because the printed text 1.005 is rounded and not the binary value
    // just below it.
    @NotNull
    public static final String scaleDouble(double value, int scale, boolean trimZeros, @NotNull RoundingMode roundingMode) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (scale == -1) {
            return String.valueOf(value);
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).setScale(scale, roundingMode);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        if (trimZeros) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The int starts at scale 0, so a positive scale only appends zeros: 5 at scale 2 is 5.00,
    // which trimZeros turns back into "5". A negative scale other than -1 rounds left of the
    // point: 1234 at scale -2 with DOWN prints "1200".
    @NotNull
    public static final String scaleInt(int value, int scale, boolean trimZeros, @NotNull RoundingMode roundingMode) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (scale == -1) {
            return String.valueOf(value);
        }
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(value);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalTempValue = bigDecimalValueOf.setScale(scale, roundingMode);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        if (trimZeros) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Null returns "0.0", with one decimal, unlike the "0.00" of toPlainStringOrZero. The null
    // test comes before the -1 test, so null gives "0.0" even when no scaling is asked for. Scaled
    // results are always stripped, so "4.20" at scale 2 prints "4.2".
    @NotNull
    public static final String scaleNullableString(@Nullable String value, int scale, @NotNull RoundingMode roundingMode) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (value == null) {
            return "0.0";
        }
        if (scale == -1) {
            return value;
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(value).setScale(scale, roundingMode);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        String plainString = bigDecimalTempValue.stripTrailingZeros().toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The mask bits follow this method's parameter order: 1 sets scale to -1, 2 turns trimZeros on
    // and 4 selects DOWN. With bit 1 set the method returns String.valueOf(value) before rounding
    // or trimming is applied, so those two settings then have no effect.
    public static String scaleDouble$default(double value, int scale, boolean trimZeros, RoundingMode roundingMode, int mask, Object handler) {
        int scale2;
        boolean trimZeros2;
        RoundingMode roundingMode2;
        if ((mask & 1) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 2) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (scale2 == -1) {
            return String.valueOf(value);
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).setScale(scale2, roundingMode2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        if (trimZeros2) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Returns the same BigDecimal object when scale is -1, and otherwise the result of setScale,
    // with no trimming and no string conversion. 8.765 at scale 2 is 8.76 with DOWN and 8.77 with
    // HALF_UP; UNNECESSARY throws ArithmeticException here, because a non-zero digit would be
    // dropped.
    @NotNull
    public static final BigDecimal scaleDecimal(@NotNull BigDecimal value, int scale, @NotNull RoundingMode roundingMode) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (scale == -1) {
            return value;
        }
        BigDecimal bigDecimalTempValue = value.setScale(scale, roundingMode);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        return bigDecimalTempValue;
    }

    // Bit 1 sets scale to -1 and bit 2 selects DOWN; there is no trimming bit because the scaled
    // float is always stripped. With mask 2 and scale 1, 9.99f becomes "9.9".
    public static String scaleFloat$default(float value, int scale, RoundingMode roundingMode, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        if ((mask & 1) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 2) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (scale2 == -1) {
            return String.valueOf(value);
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).setScale(scale2, roundingMode2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        String plainString = bigDecimalTempValue.stripTrailingZeros().toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Uses the same two default bits as scaleFloat$default. roundingMode is null-checked before
    // value, so a null value together with a null mode and bit 2 clear throws rather than
    // returning "0.0".
    public static String scaleNullableString$default(String value, int scale, RoundingMode roundingMode, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        if ((mask & 1) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 2) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (value == null) {
            return "0.0";
        }
        if (scale2 == -1) {
            return value;
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(value).setScale(scale2, roundingMode2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        String plainString = bigDecimalTempValue.stripTrailingZeros().toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Bits 1, 2 and 4 give scale -1, trimZeros on and DOWN. With mask 6 and scale 3, 7 becomes
    // 7.000 and then "7"; with bit 1 set the plain text "7" comes back directly.
    public static String scaleInt$default(int value, int scale, boolean trimZeros, RoundingMode roundingMode, int mask, Object handler) {
        int scale2;
        boolean trimZeros2;
        RoundingMode roundingMode2;
        if ((mask & 1) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 2) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (scale2 == -1) {
            return String.valueOf(value);
        }
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(value);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalTempValue = bigDecimalValueOf.setScale(scale2, roundingMode2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        if (trimZeros2) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // With bit 1 set, the string is returned as given, so "0.5000" stays "0.5000" even though
    // trimZeros defaults to true. Trimming happens only on the scaled path.
    public static String scaleString$default(String value, int scale, boolean trimZeros, RoundingMode roundingMode, int mask, Object handler) {
        int scale2;
        boolean trimZeros2;
        RoundingMode roundingMode2;
        if ((mask & 1) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 2) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (scale2 == -1) {
            return value;
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(value).setScale(scale2, roundingMode2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        if (trimZeros2) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Bit 1 gives scale -1, which returns the receiver itself; bit 2 selects DOWN, so with scale
    // 2, -8.765 becomes -8.76, moving toward zero.
    public static BigDecimal scaleDecimal$default(BigDecimal value, int scale, RoundingMode roundingMode, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        if ((mask & 1) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 2) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (scale2 == -1) {
            return value;
        }
        BigDecimal bigDecimalTempValue = value.setScale(scale2, roundingMode2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        return bigDecimalTempValue;
    }

    // Divides at the given scale. With -1 the exact quotient is used when it terminates, and
    // otherwise the quotient keeps the dividend's scale.
    private static BigDecimal divideScaled(BigDecimal value, BigDecimal divisor, int scale, RoundingMode roundingMode) {
        // A fixed scale goes straight to the three-argument divide, so 2 / 3 at scale 4 with
        // HALF_UP is 0.6667.
        if (scale != -1) {
            return value.divide(divisor, scale, roundingMode);
        }
        // An exact quotient keeps the scale BigDecimal picks for it: 1.0 / 4 gives 0.25 and 3.0 /
        // 2 gives 1.5.
        try {
            return value.divide(divisor);
        } catch (ArithmeticException e) {
            // Reached when the quotient never ends, such as for 1 / 3. The quotient then takes the
            // dividend's scale: 1.0 / 3 with DOWN gives 0.3, and a scale-0 dividend, as in 10 / 3,
            // gives 3. UNNECESSARY throws again from here. Callers reject a zero divisor first,
            // because division by zero also throws ArithmeticException and this retry would throw
            // it again.
            return value.divide(divisor, roundingMode);
        }
    }

    // The zero test uses compareTo, because equals treats 0 and 0.00 as different; any zero
    // divisor therefore returns "" before division. With the default bits set, 1.0 / 0.3 has no
    // exact quotient, so it keeps the dividend's scale 1 and comes out "3.3".
    public static String divDoubleDecimal$default(double value, BigDecimal divisor, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(divisor, "divisor");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (divisor.compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }
        BigDecimal bigDecimalDivide = divideScaled(new BigDecimal(String.valueOf(value)), divisor, scale2, roundingMode2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
        // With a fixed scale the quotient already carries that scale, so this setScale rounds
        // nothing further. With -1, the quotient keeps the scale divideScaled chose.
        if (scale2 != -1) {
            bigDecimalDivide = bigDecimalDivide.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
        }
        String plainString = bigDecimalDivide.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // A zero divisor returns "" instead of throwing. Example: 7.5 / 2.5 is exact and prints "3";
    // at scale 2 it is 3.00, which prints "3.00" without trimming and "3" with it.
    @NotNull
    public static final String divDoubleDecimal(double value, @NotNull BigDecimal divisor, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(divisor, "divisor");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (divisor.compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }
        BigDecimal bigDecimalDivide = divideScaled(new BigDecimal(String.valueOf(value)), divisor, scale, roundingMode);
        Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
        if (scale != -1) {
            bigDecimalDivide = bigDecimalDivide.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
        }
        String plainString = bigDecimalDivide.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Zero is tested on the double before conversion, and -0.0 == 0.0 is true, so negative zero is
    // rejected too. With scale -1, 10.0 / 4.0 is exactly 2.5. 10.0 / 3.0 is not exact, so it keeps
    // the dividend's scale 1 and gives 3.3 with DOWN.
    @NotNull
    public static final String divDoubleDouble(double value, double divisor, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (divisor == 0.0) {
            return "";
        }
        BigDecimal bigDecimalDivide = divideScaled(new BigDecimal(String.valueOf(value)), new BigDecimal(String.valueOf(divisor)), scale, roundingMode);
        Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
        if (scale != -1) {
            bigDecimalDivide = bigDecimalDivide.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
        }
        String plainString = bigDecimalDivide.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // An int divisor of 0 returns "". With scale -1, 5.0 / 8 is exactly 0.625; at scale 2 with
    // HALF_EVEN it becomes 0.62, because the tie goes to the even digit.
    @NotNull
    public static final String divDoubleInt(double value, int divisor, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (divisor == 0) {
            return "";
        }
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(divisor);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalDivide = divideScaled(bigDecimal, bigDecimalValueOf, scale, roundingMode);
        Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
        if (scale != -1) {
            bigDecimalDivide = bigDecimalDivide.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
        }
        String plainString = bigDecimalDivide.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The divisor text must pass the pattern and must not parse to 0.0, so "0", "0.00" and "-0"
    // all return "". The double parse serves only the zero test; the division itself uses new
    // BigDecimal(divisor) at full precision.
    @NotNull
    public static final String divDoubleString(double value, @NotNull String divisor, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(divisor, "divisor");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(divisor)) {
            return "";
        }
        // A divisor such as "0.000" passes the pattern but parses to 0.0, so it is caught here
        // rather than in the division.
        if (Double.parseDouble(divisor) == 0.0) {
            return "";
        }
        BigDecimal bigDecimalDivide = divideScaled(new BigDecimal(String.valueOf(value)), new BigDecimal(divisor), scale, roundingMode);
        Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
        if (scale != -1) {
            bigDecimalDivide = bigDecimalDivide.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
        }
        String plainString = bigDecimalDivide.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The long enters through BigDecimal.valueOf at scale 0, so with scale -1 a quotient that
    // never ends is cut to a whole number: 10 / "3" gives "3". With scale 2 and DOWN it gives
    // "3.33".
    @NotNull
    public static final String divLongString(long value, @NotNull String divisor, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(divisor, "divisor");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(divisor)) {
            return "";
        }
        if (Double.parseDouble(divisor) == 0.0) {
            return "";
        }
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(value);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalDivide = divideScaled(bigDecimalValueOf, new BigDecimal(divisor), scale, roundingMode);
        Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
        if (scale != -1) {
            bigDecimalDivide = bigDecimalDivide.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
        }
        String plainString = bigDecimalDivide.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The string dividend is checked first and the double divisor's zero test second; either
    // failure returns "". "9" / 0.5 is exactly 18, held as 1.8E+1 and printed "18" by
    // toPlainString.
    @NotNull
    public static final String divStringDouble(@NotNull String value, double divisor, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(value)) {
            return "";
        }
        if (divisor == 0.0) {
            return "";
        }
        BigDecimal bigDecimalDivide = divideScaled(new BigDecimal(value), new BigDecimal(String.valueOf(divisor)), scale, roundingMode);
        Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
        if (scale != -1) {
            bigDecimalDivide = bigDecimalDivide.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
        }
        String plainString = bigDecimalDivide.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // With mask 14, 1.0 / 8.0 is exact, and "0.125" comes back unrounded even though DOWN is the
    // default mode. With scale -1, the mode only matters for a quotient that never ends.
    public static String divDoubleDouble$default(double value, double divisor, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (divisor == 0.0) {
            return "";
        }
        BigDecimal bigDecimalDivide = divideScaled(new BigDecimal(String.valueOf(value)), new BigDecimal(String.valueOf(divisor)), scale2, roundingMode2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
        if (scale2 != -1) {
            bigDecimalDivide = bigDecimalDivide.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
        }
        String plainString = bigDecimalDivide.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Both strings pass the pattern before the zero test, which looks only at the divisor. "1" /
    // "3" with scale -1 has no exact quotient and keeps the dividend's scale 0, so the result is
    // "0". A scale of 4 with DOWN gives "0.3333".
    @NotNull
    public static final String divStringString(@NotNull String value, @NotNull String divisor, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(divisor, "divisor");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (new Regex("-?\\d+(\\.\\d+)?").matches(value) && new Regex("-?\\d+(\\.\\d+)?").matches(divisor)) {
            if (Double.parseDouble(divisor) == 0.0) {
                return "";
            }
            // A scale of -1 means no fixed scale, so it must not be used as the division scale
            BigDecimal bigDecimalDivide = scale == -1
                    ? divideScaled(new BigDecimal(value), new BigDecimal(divisor), scale, roundingMode)
                    : new BigDecimal(value).divide(new BigDecimal(divisor), scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
            if (scale != -1) {
                bigDecimalDivide = bigDecimalDivide.setScale(scale, roundingMode);
                Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
            }
            if (trimZeros) {
                bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
            }
            String plainString = bigDecimalDivide.toPlainString();
            Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
            return plainString;
        }
        return "";
    }

    // With every default bit set, -7.0 / 2 is exactly -3.5 and prints "-3.5". With bit 2 clear and
    // scale 0, DOWN cuts toward zero to "-3", not down to -4.
    public static String divDoubleInt$default(double value, int divisor, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (divisor == 0) {
            return "";
        }
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(divisor);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalDivide = divideScaled(bigDecimal, bigDecimalValueOf, scale2, roundingMode2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
        if (scale2 != -1) {
            bigDecimalDivide = bigDecimalDivide.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
        }
        String plainString = bigDecimalDivide.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The checks run in a fixed order: the pattern, then the zero test on the parsed double, then
    // the division; the mask affects none of the checks. With mask 14, 2.0 / "0.5" is exactly 4
    // and prints "4".
    public static String divDoubleString$default(double value, String divisor, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(divisor, "divisor");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(divisor)) {
            return "";
        }
        if (Double.parseDouble(divisor) == 0.0) {
            return "";
        }
        BigDecimal bigDecimalDivide = divideScaled(new BigDecimal(String.valueOf(value)), new BigDecimal(divisor), scale2, roundingMode2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
        if (scale2 != -1) {
            bigDecimalDivide = bigDecimalDivide.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
        }
        String plainString = bigDecimalDivide.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Counts the characters between the first and second dot. "12.345" gives 3, "12." gives 0, "7"
    // gives 0, and "1.2.3" gives 1, because only the second piece is measured. The characters are
    // not checked to be digits, so "1.ab" gives 2.
    public static final int fractionDigitCount(@NotNull CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        if (charSequence.length() == 0) {
            return 0;
        }
        List list = StringsKt.split(charSequence, new String[]{"."}, false, 0);
        if (list.isEmpty()) {
            return 0;
        }
        if (list.size() < 2) {
            return 0;
        }
        char[] chars = ((String) list.get(1)).toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
        return chars.length;
    }

    // A whole-number string has scale 0, so with the default scale -1 an inexact quotient loses
    // all its fraction: "1" / 3.0 gives "0". "1.00" / 3.0 keeps scale 2 and gives "0.33" under
    // DOWN.
    public static String divStringDouble$default(String value, double divisor, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(value)) {
            return "";
        }
        if (divisor == 0.0) {
            return "";
        }
        BigDecimal bigDecimalDivide = divideScaled(new BigDecimal(value), new BigDecimal(String.valueOf(divisor)), scale2, roundingMode2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
        if (scale2 != -1) {
            bigDecimalDivide = bigDecimalDivide.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
        }
        String plainString = bigDecimalDivide.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // A long dividend has scale 0. With the default -1, 7 / "2.5" is exactly 2.8 and is kept,
    // while 7 / "3" never ends and becomes "2" under DOWN.
    public static String divLongString$default(long value, String divisor, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(divisor, "divisor");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(divisor)) {
            return "";
        }
        if (Double.parseDouble(divisor) == 0.0) {
            return "";
        }
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(value);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalDivide = divideScaled(bigDecimalValueOf, new BigDecimal(divisor), scale2, roundingMode2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
        if (scale2 != -1) {
            bigDecimalDivide = bigDecimalDivide.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
        }
        String plainString = bigDecimalDivide.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The defaults are resolved first, then the same pattern, zero and division steps as
    // divStringString run. With mask 14, "2.50" / "0.5" is exactly 5.0 and is stripped to "5".
    public static String divStringString$default(String value, String divisor, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(divisor, "divisor");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (new Regex("-?\\d+(\\.\\d+)?").matches(value) && new Regex("-?\\d+(\\.\\d+)?").matches(divisor)) {
            // Only the divisor is tested for zero; a zero dividend such as "0" divides normally.
            if (Double.parseDouble(divisor) == 0.0) {
                return "";
            }
            // A scale of -1 means no fixed scale, so it must not be used as the division scale
            BigDecimal bigDecimalDivide = scale2 == -1
                    ? divideScaled(new BigDecimal(value), new BigDecimal(divisor), scale2, roundingMode2)
                    : new BigDecimal(value).divide(new BigDecimal(divisor), scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "divide(...)");
            if (scale2 != -1) {
                bigDecimalDivide = bigDecimalDivide.setScale(scale2, roundingMode2);
                Intrinsics.checkNotNullExpressionValue(bigDecimalDivide, "setScale(...)");
            }
            if (trimZeros2) {
                bigDecimalDivide = bigDecimalDivide.stripTrailingZeros();
            }
            String plainString = bigDecimalDivide.toPlainString();
            Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
            return plainString;
        }
        return "";
    }

    // Counts the same way as fractionDigitCount, but for String input. "0.50" gives 2, because
    // trailing zeros count, so the result is the number of written digits and not of significant
    // ones. fractionLength differs in counting everything after the first dot.
    public static final int stringFractionDigitCount(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() == 0) {
            return 0;
        }
        List list = StringsKt.split(str, new String[]{"."}, false, 0);
        if (list.isEmpty()) {
            return 0;
        }
        if (list.size() < 2) {
            return 0;
        }
        char[] chars = ((String) list.get(1)).toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
        return chars.length;
    }

    // Parses without the pattern, so "abc" throws NumberFormatException, and null gives false.
    // "-0.0" compares equal to zero, so it is not negative.
    public static final boolean isNegative(@Nullable String str) {
        if (str == null) {
            return false;
        }
        return new BigDecimal(str).compareTo(BigDecimal.ZERO) < 0;
    }

    // Null gives false. "0.001" is positive and "0" is not, and exponent text such as "1E-5" is
    // accepted and counts as positive.
    public static final boolean isPositive(@Nullable String str) {
        if (str == null) {
            return false;
        }
        return new BigDecimal(str).compareTo(BigDecimal.ZERO) > 0;
    }

    // Uses the same pattern the arithmetic helpers apply to their string operands, so true here
    // means those helpers will parse the string rather than return "". The pattern is stricter
    // than the BigDecimal constructor: "+5", ".5", "5." and "5E2" all give false.
    public static final boolean isNumber(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return new Regex("-?\\d+(\\.\\d+)?").matches(str);
    }

    // compareTo ignores scale, so "0", "0.000" and "-0" are all zero. Null gives false, not true.
    public static final boolean isZero(@Nullable String str) {
        if (str == null) {
            return false;
        }
        return new BigDecimal(str).compareTo(BigDecimal.ZERO) == 0;
    }

    // A multiplier of 0.0 or -0.0 returns "" rather than a zero product, while a zero value with a
    // non-zero multiplier is multiplied as usual. Scales add: 1.5 * 1.5 is 2.25 with scale 2, and
    // scale 1 with HALF_UP gives "2.3".
    @NotNull
    public static final String mulDoubleDouble(double value, double multiplier, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (multiplier == 0.0) {
            return "";
        }
        BigDecimal bigDecimalMultiply = new BigDecimal(String.valueOf(value)).multiply(new BigDecimal(String.valueOf(multiplier)));
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // An int multiplier of 0 returns "". The product keeps the double's scale because the int has
    // scale 0: 0.25 * 3 is 0.75, and 2.0 * 4 is 8.0, printed "8" with trimZeros.
    @NotNull
    public static final String mulDoubleInt(double value, int multiplier, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (multiplier == 0) {
            return "";
        }
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(multiplier);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalMultiply = bigDecimal.multiply(bigDecimalValueOf);
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Unlike mulDoubleDouble there is no zero test, so "0" is a valid multiplier and yields a zero
    // product. Scales add: 1.5 * "0.20" is 0.300 with scale 3, printed "0.3" when trimmed.
    @NotNull
    public static final String mulDoubleString(double value, @NotNull String multiplier, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(multiplier, "multiplier");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(multiplier)) {
            return "";
        }
        BigDecimal bigDecimalMultiply = new BigDecimal(String.valueOf(value)).multiply(new BigDecimal(multiplier));
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The BigDecimal multiplier is used as given, and zero is not rejected. 2.5 * 0.4 is 1.00,
    // which prints "1.00" when trimZeros is false and "1" when it is true.
    @NotNull
    public static final String mulDoubleDecimal(double value, @NotNull BigDecimal multiplier, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(multiplier, "multiplier");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        BigDecimal bigDecimalMultiply = new BigDecimal(String.valueOf(value)).multiply(multiplier);
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Both operands have scale 0, and the product is formed in BigDecimal, so it cannot overflow a
    // long: Long.MAX_VALUE * 2 prints 18446744073709551614. A positive scale only appends zeros,
    // which trimZeros removes again. Zero is not rejected here.
    @NotNull
    public static final String mulLongInt(long value, int multiplier, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(value);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalValueOf2 = BigDecimal.valueOf(multiplier);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf2, "valueOf(...)");
        BigDecimal bigDecimalMultiply = bigDecimalValueOf.multiply(bigDecimalValueOf2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // 12 * "0.125" is 1.500, printed "1.5" when trimmed. The pattern allows a negative multiplier
    // such as "-2", giving -24.
    @NotNull
    public static final String mulLongString(long value, @NotNull String multiplier, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(multiplier, "multiplier");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(multiplier)) {
            return "";
        }
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(value);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalMultiply = bigDecimalValueOf.multiply(new BigDecimal(multiplier));
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The int is not tested for zero here, unlike in mulDoubleInt, so "3.5" * 0 gives a zero
    // product instead of "". "3.5" * 3 is 10.5, keeping the string's scale 1.
    @NotNull
    public static final String mulStringInt(@NotNull String value, int multiplier, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(value)) {
            return "";
        }
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(multiplier);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalMultiply = bigDecimal.multiply(bigDecimalValueOf);
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // "2" * 0.1 is exactly 0.2, because 0.1 enters as its printed text. A zero multiplier is
    // accepted, and a string failing the pattern returns "".
    @NotNull
    public static final String mulStringDouble(@NotNull String value, double multiplier, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(value)) {
            return "";
        }
        BigDecimal bigDecimalMultiply = new BigDecimal(value).multiply(new BigDecimal(String.valueOf(multiplier)));
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // This is the only arithmetic method here that takes nullable string operands. A null on
    // either side returns "" before the pattern is tried. "1.1" * "1.1" is 1.21, and scale 1 with
    // HALF_UP gives "1.2".
    @NotNull
    public static final String mulStringString(@Nullable String value, @Nullable String multiplier, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (value != null && multiplier != null && new Regex("-?\\d+(\\.\\d+)?").matches(value) && new Regex("-?\\d+(\\.\\d+)?").matches(multiplier)) {
            BigDecimal bigDecimalMultiply = new BigDecimal(value).multiply(new BigDecimal(multiplier));
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
            if (scale != -1) {
                bigDecimalMultiply = bigDecimalMultiply.setScale(scale, roundingMode);
                Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
            }
            if (trimZeros) {
                bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
            }
            String plainString = bigDecimalMultiply.toPlainString();
            Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
            return plainString;
        }
        return "";
    }

    // The zero test on the multiplier runs after the defaults are resolved and before any
    // conversion, so 0.0 returns "" under any mask. With mask 14, 0.1 * 3.0 is exactly 0.30,
    // printed "0.3".
    public static String mulDoubleDouble$default(double value, double multiplier, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (multiplier == 0.0) {
            return "";
        }
        BigDecimal bigDecimalMultiply = new BigDecimal(String.valueOf(value)).multiply(new BigDecimal(String.valueOf(multiplier)));
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale2 != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // A difference keeps the larger operand scale: 5.0 minus 0.25 is 4.75. With bits 2, 4 and 8
    // set it prints "4.75"; with bit 2 clear and scale 1 under DOWN it prints "4.7".
    public static String subDoubleDecimal$default(double value, BigDecimal subtrahend, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(subtrahend, "subtrahend");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).subtract(subtrahend);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "subtract(...)");
        if (scale2 != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // "1" minus 0.9 gives exactly 0.1, where double subtraction gives 0.09999999999999998. A value
    // failing the pattern returns "" after the defaults are resolved.
    public static String subStringDouble$default(String value, double subtrahend, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(value)) {
            return "";
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(value).subtract(new BigDecimal(String.valueOf(subtrahend)));
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "subtract(...)");
        if (scale2 != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Both strings are validated before parsing. "5" minus "7.5" is -2.5; at scale 0 the default
    // DOWN gives "-2", moving toward zero, where FLOOR would give "-3".
    public static String subStringString$default(String value, String subtrahend, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(subtrahend, "subtrahend");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (new Regex("-?\\d+(\\.\\d+)?").matches(value) && new Regex("-?\\d+(\\.\\d+)?").matches(subtrahend)) {
            BigDecimal bigDecimalTempValue = new BigDecimal(value).subtract(new BigDecimal(subtrahend));
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "subtract(...)");
            if (scale2 != -1) {
                bigDecimalTempValue = bigDecimalTempValue.setScale(scale2, roundingMode2);
                Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
            }
            if (trimZeros2) {
                bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
            }
            String plainString = bigDecimalTempValue.toPlainString();
            Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
            return plainString;
        }
        return "";
    }

    // Only the subtrahend text is checked. 3.0 minus "0.75" is 2.25, and with bit 2 clear and
    // scale 1 the default DOWN gives "2.2".
    public static String subDoubleString$default(double value, String subtrahend, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(subtrahend, "subtrahend");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(subtrahend)) {
            return "";
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).subtract(new BigDecimal(subtrahend));
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "subtract(...)");
        if (scale2 != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Counts every character after the first dot. "1.2.3" gives 3, where fractionDigitCount gives
    // 1; "3.14" gives 2, and a string with no dot, such as "5", gives 0.
    public static final int fractionLength(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return StringsKt.contains(str, ".", false) ? str.length() - (StringsKt.indexOf(str, ".", 0, false) + 1) : 0;
    }

    // The BigDecimal multiplier is never tested for zero, under any mask. 0.5 * 0.5 is 0.25; with
    // bit 2 clear, scale 1 and the default DOWN it becomes "0.2".
    public static String mulDoubleDecimal$default(double value, BigDecimal multiplier, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(multiplier, "multiplier");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        BigDecimal bigDecimalMultiply = new BigDecimal(String.valueOf(value)).multiply(multiplier);
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale2 != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Bits 2, 4 and 8 act as in the other helpers. -3 * 4 is -12. Because the product has scale 0,
    // rounding changes it only for a negative scale below -1: 1250 at scale -2 with DOWN prints
    // "1200".
    public static String mulLongInt$default(long value, int multiplier, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(value);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalValueOf2 = BigDecimal.valueOf(multiplier);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf2, "valueOf(...)");
        BigDecimal bigDecimalMultiply = bigDecimalValueOf.multiply(bigDecimalValueOf2);
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale2 != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // A multiplier failing the pattern returns "" before the long is converted. 3 * "0.333" is
    // 0.999, and scale 2 with DOWN gives "0.99".
    public static String mulLongString$default(long value, String multiplier, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(multiplier, "multiplier");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(multiplier)) {
            return "";
        }
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(value);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalMultiply = bigDecimalValueOf.multiply(new BigDecimal(multiplier));
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale2 != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // With the defaults, "0.5" * 4.0 is 2.00, because scales add (1 + 1), and it prints "2" after
    // stripping. A value failing the pattern returns "".
    public static String mulStringDouble$default(String value, double multiplier, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(value)) {
            return "";
        }
        BigDecimal bigDecimalMultiply = new BigDecimal(value).multiply(new BigDecimal(String.valueOf(multiplier)));
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale2 != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Bit 1 is the single default and turns trimZeros on. BigDecimal is immutable, so reassigning
    // the parameter to the stripped value leaves the caller's object unchanged.
    public static String decimalToPlainString$default(BigDecimal bigDecimal, boolean trimZeros, int mask, Object handler) {
        boolean trimZeros2;
        if ((mask & 1) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(bigDecimal, "<this>");
        if (trimZeros2) {
            bigDecimal = bigDecimal.stripTrailingZeros();
        }
        String plainString = bigDecimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // 1.2300 prints "1.23" with trimZeros and "1.2300" without. 5E+3 prints "5000" either way,
    // because toPlainString writes no exponent.
    @NotNull
    public static final String decimalToPlainString(@NotNull BigDecimal bigDecimal, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(bigDecimal, "<this>");
        if (trimZeros) {
            bigDecimal = bigDecimal.stripTrailingZeros();
        }
        String plainString = bigDecimal.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // With the defaults, "2.5" * 4 is 10.0. Stripping turns it into 1E+1, and toPlainString still
    // prints it as "10".
    public static String mulStringInt$default(String value, int multiplier, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(value)) {
            return "";
        }
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(multiplier);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalMultiply = bigDecimal.multiply(bigDecimalValueOf);
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale2 != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The int subtrahend has scale 0, so the difference keeps the double's scale. 5.5 - 2 is 3.5,
    // and 4.0 - 1 is 3.0, printed "3" with the default trimming.
    public static String subDoubleInt$default(double value, int subtrahend, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(subtrahend);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalTempValue = bigDecimal.subtract(bigDecimalValueOf);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "subtract(...)");
        if (scale2 != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Subtracts subtrahend from value after both pass the pattern. "0.3" - "0.1" is exactly 0.2;
    // with scale 3 and trimZeros false it prints "0.200".
    @NotNull
    public static final String subStringString(@NotNull String value, @NotNull String subtrahend, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(subtrahend, "subtrahend");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (new Regex("-?\\d+(\\.\\d+)?").matches(value) && new Regex("-?\\d+(\\.\\d+)?").matches(subtrahend)) {
            BigDecimal bigDecimalTempValue = new BigDecimal(value).subtract(new BigDecimal(subtrahend));
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "subtract(...)");
            if (scale != -1) {
                bigDecimalTempValue = bigDecimalTempValue.setScale(scale, roundingMode);
                Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
            }
            if (trimZeros) {
                bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
            }
            String plainString = bigDecimalTempValue.toPlainString();
            Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
            return plainString;
        }
        return "";
    }

    // Both operands are numeric types, so no pattern check is needed and only the null checks can
    // fail. 1.0 minus 0.333 is 0.667 with scale 3; scale 2 with DOWN gives "0.66".
    @NotNull
    public static final String subDoubleDecimal(double value, @NotNull BigDecimal subtrahend, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(subtrahend, "subtrahend");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).subtract(subtrahend);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "subtract(...)");
        if (scale != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // Negative results are allowed: "2" minus 2.5 is -0.5. Scale 0 with HALF_UP gives "-1",
    // because HALF_UP rounds a half away from zero.
    @NotNull
    public static final String subStringDouble(@NotNull String value, double subtrahend, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(value)) {
            return "";
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(value).subtract(new BigDecimal(String.valueOf(subtrahend)));
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "subtract(...)");
        if (scale != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // A zero int multiplier returns "" after the defaults are resolved. With mask 14, 0.1 * 3 is
    // exactly 0.3, unlike the double product 0.30000000000000004.
    public static String mulDoubleInt$default(double value, int multiplier, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (multiplier == 0) {
            return "";
        }
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(multiplier);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalMultiply = bigDecimal.multiply(bigDecimalValueOf);
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale2 != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // 0.3 - 0.1 gives exactly "0.2", where double subtraction gives 0.19999999999999998. Scale 0
    // with CEILING turns 0.2 into "1", and with DOWN into "0".
    @NotNull
    public static final String subDoubleDouble(double value, double subtrahend, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).subtract(new BigDecimal(String.valueOf(subtrahend)));
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "subtract(...)");
        if (scale != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // 2.75 - 3 is -0.25. Scale 1 gives "-0.3" with FLOOR and "-0.2" with DOWN, showing that DOWN
    // moves toward zero for negative values.
    @NotNull
    public static final String subDoubleInt(double value, int subtrahend, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
        BigDecimal bigDecimalValueOf = BigDecimal.valueOf(subtrahend);
        Intrinsics.checkNotNullExpressionValue(bigDecimalValueOf, "valueOf(...)");
        BigDecimal bigDecimalTempValue = bigDecimal.subtract(bigDecimalValueOf);
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "subtract(...)");
        if (scale != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // A subtrahend failing the pattern, such as "1,5" or " 2" with a leading space, returns "".
    // 0.7 minus "0.25" is 0.45.
    @NotNull
    public static final String subDoubleString(double value, @NotNull String subtrahend, int scale, @NotNull RoundingMode roundingMode, boolean trimZeros) {
        Intrinsics.checkNotNullParameter(subtrahend, "subtrahend");
        Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(subtrahend)) {
            return "";
        }
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).subtract(new BigDecimal(subtrahend));
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "subtract(...)");
        if (scale != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // The null tests on value and multiplier sit inside the condition and run after the defaults
    // are resolved, so null operands return "" under any mask. With mask 14, "0.125" * "8" is
    // 1.000, printed "1".
    public static String mulStringString$default(String value, String multiplier, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (value != null && multiplier != null && new Regex("-?\\d+(\\.\\d+)?").matches(value) && new Regex("-?\\d+(\\.\\d+)?").matches(multiplier)) {
            BigDecimal bigDecimalMultiply = new BigDecimal(value).multiply(new BigDecimal(multiplier));
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
            if (scale2 != -1) {
                bigDecimalMultiply = bigDecimalMultiply.setScale(scale2, roundingMode2);
                Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
            }
            if (trimZeros2) {
                bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
            }
            String plainString = bigDecimalMultiply.toPlainString();
            Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
            return plainString;
        }
        return "";
    }

    // With mask 14, 1.0 - 0.9 is exactly 0.1 and prints "0.1", where double subtraction gives
    // 0.09999999999999998.
    public static String subDoubleDouble$default(double value, double subtrahend, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        BigDecimal bigDecimalTempValue = new BigDecimal(String.valueOf(value)).subtract(new BigDecimal(String.valueOf(subtrahend)));
        Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "subtract(...)");
        if (scale2 != -1) {
            bigDecimalTempValue = bigDecimalTempValue.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalTempValue, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalTempValue = bigDecimalTempValue.stripTrailingZeros();
        }
        String plainString = bigDecimalTempValue.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }

    // As in mulDoubleString, a zero multiplier string is accepted and multiplied; only a pattern
    // mismatch returns "". With mask 14, 4.0 * "0.25" is 1.000, printed "1".
    public static String mulDoubleString$default(double value, String multiplier, int scale, RoundingMode roundingMode, boolean trimZeros, int mask, Object handler) {
        int scale2;
        RoundingMode roundingMode2;
        boolean trimZeros2;
        if ((mask & 2) != 0) {
            scale2 = -1;
        } else {
            scale2 = scale;
        }
        if ((mask & 4) != 0) {
            roundingMode2 = RoundingMode.DOWN;
        } else {
            roundingMode2 = roundingMode;
        }
        if ((mask & 8) != 0) {
            trimZeros2 = true;
        } else {
            trimZeros2 = trimZeros;
        }
        Intrinsics.checkNotNullParameter(multiplier, "multiplier");
        Intrinsics.checkNotNullParameter(roundingMode2, "roundingMode");
        if (!new Regex("-?\\d+(\\.\\d+)?").matches(multiplier)) {
            return "";
        }
        BigDecimal bigDecimalMultiply = new BigDecimal(String.valueOf(value)).multiply(new BigDecimal(multiplier));
        Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "multiply(...)");
        if (scale2 != -1) {
            bigDecimalMultiply = bigDecimalMultiply.setScale(scale2, roundingMode2);
            Intrinsics.checkNotNullExpressionValue(bigDecimalMultiply, "setScale(...)");
        }
        if (trimZeros2) {
            bigDecimalMultiply = bigDecimalMultiply.stripTrailingZeros();
        }
        String plainString = bigDecimalMultiply.toPlainString();
        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
        return plainString;
    }
}

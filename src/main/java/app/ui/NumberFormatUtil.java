package app.ui;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes decimal integers to an Appendable or a Writer. The padded forms add leading zeros up to a
 * minimum digit count. The sign goes before the zeros and does not count toward the padding.
 */
public class NumberFormatUtil {

    /**
     * Natural logarithm of 10.
     */
    public static final double LN10 = Math.log(10);

    /**
     * Returns the number of digits needed to represent the absolute value of
     * the given value, plus one for the sign of a negative value.  Returns 1 if the given value is zero.
     *
     * @param value The value to be formatted.
     * @return The number of digits needed to represent the given value.
     */
    public static int digitCount(long value) {
        if (value < 0) {
            // Negating Long.MIN_VALUE overflows back to itself, so its count is fixed at 20: 19
            // digits plus the sign.
            return value != Long.MIN_VALUE ? 1 + digitCount(-value) : 20;
        }
        if (value < 10) return 1;
        if (value < 100) return 2;
        if (value < 1000) return 3;
        if (value < 10000) return 4;

        // From 10000 upward the count comes from the base-10 logarithm. For example, 12345 gives
        // about 4.09, which truncates to 4, plus 1 is 5.
        return 1 + (int) (Math.log((double) value) / LN10);
    }

    /**
     * Appends a number, padded with leading zeros.
     *
     * @param buf   The buffer to append to.
     * @param value The value to append.
     */
    public static void appendIntPadded(Appendable buf, int value, int paddingLength) throws IOException {
        // paddingLength is a minimum digit count that excludes the sign, so -5 with padding 3
        // gives "-005". A padding shorter than the number never truncates it.
        if (value < 0) {
            buf.append('-');
            // Negating Integer.MIN_VALUE overflows, so its ten digits are written literally after
            // zero fill up to paddingLength.
            if (value == Integer.MIN_VALUE) {
                while (paddingLength > 10) {
                    buf.append('0');
                    paddingLength--;
                }
                buf.append("2147483648");
                return;
            }
            value = -value;
        }

        // value is non-negative from here on.
        if (value < 10) {
            while (paddingLength > 1) {
                buf.append('0');
                paddingLength--;
            }
            buf.append((char) (value + '0'));
        } else {

            int digitCount;
            if (value < 100) {
                while (paddingLength > 2) {
                    buf.append('0');
                    paddingLength--;
                }
                // Calculate 2 digits at a time
                int bits = (value + 1) * 13421772 >> 27;  // divide by 10
                // 13421772 is about 2^27 / 10, so the product shifted right by 27 is value / 10
                // for 10 to 99. For 47: 48 * 13421772 >> 27 = 4. No int overflow occurs below 100.
                buf.append((char) (bits + '0'));
                // (bits << 3) + (bits << 1) is bits * 10, so 47 - 40 leaves 7.
                buf.append((char) (value - (bits << 3) - (bits << 1) + '0')); // value % 10
            } else {
                // Stop early when we can estimate the digit length
                digitCount = value < 1000 ? 3 : value < 10000 ? 4 : 1 + (int) (Math.log((double) value) / LN10);

                // digitCount only decides how many zeros go first. Integer.toString below writes
                // the actual digits.
                while (paddingLength > digitCount) {
                    buf.append('0');
                    paddingLength--;
                }

                buf.append(Integer.toString(value));
            }
        }
    }

    /**
     * Appends a number.
     *
     * @param buf   The buffer to append to.
     * @param value The value to append.
     */
    public static void appendLongPadded(Appendable buf, long value, int paddingLength) throws IOException {
        // Values that fit in an int take the int path, including its padding.
        if (value == (long) (int) value) {
            appendIntPadded(buf, (int) value, paddingLength);
        } else {
            // For longs outside the int range, a paddingLength of 19 or less writes Long.toString
            // with no zero fill.
            if (paddingLength <= 19) {
                buf.append(Long.toString(value));
                return;
            }
            if (value < 0) {
                buf.append('-');
                // Negating Long.MIN_VALUE overflows, so its 19 digits are written literally after
                // the zero fill.
                if (value == Long.MIN_VALUE) {
                    while (paddingLength > 19) {
                        buf.append('0');
                        paddingLength--;
                    }
                    buf.append("9223372036854775808");
                    return;
                }
                value = -value;
            }
            // Stop early when we can estimate the digit length
            int digitCount = 1 + (int) (Math.log((double) value) / LN10);

            // Uses the logarithm estimate. For example, 50000000000 gives about 10.7, which
            // truncates to 10, plus 1 is 11 digits.
            while (paddingLength > digitCount) {
                buf.append('0');
                paddingLength--;
            }
            buf.append(Long.toString(value));
        }
    }

    /**
     * Appends a number quietly.
     *
     * @param buf   The buffer to append to.
     * @param value The value to append.
     */
    public static void appendIntPaddedQuietly(StringBuffer buf, int value, int paddingLength) {
        try {
            // StringBuffer.append does not throw IOException, so this catch is never reached.
            appendIntPadded(buf, value, paddingLength);
        } catch (IOException ignored) {
        }
    }

    /**
     * Appends a number quietly.
     *
     * @param buf   The buffer to append to.
     * @param value The value to append.
     */
    public static void appendLongPaddedQuietly(StringBuffer buf, long value, int paddingLength) {
        try {
            // StringBuffer never raises IOException here.
            appendLongPadded(buf, value, paddingLength);
        } catch (IOException ignored) {
        }
    }

    /**
     * Appends a number.
     *
     * @param buf   The buffer to append to.
     * @param value The value to append.
     */
    public static void appendLong(Appendable buf, long value) throws IOException {
        // Values within int range reuse appendInt's two-digit path.
        if (value == (long) (int) value) {
            appendInt(buf, (int) value);
        } else {
            buf.append(Long.toString(value));
        }
    }

    /**
     * Appends a number.
     *
     * @param buf   The buffer to append to.
     * @param value The value to append.
     */
    public static void appendInt(Appendable buf, int value) throws IOException {
        if (value < 0) {
            buf.append('-');
            // Negating Integer.MIN_VALUE overflows, so its digits are written literally.
            if (value == Integer.MIN_VALUE) {
                buf.append("2147483648");
                return;
            }
            value = -value;
        }

        if (value < 10) {
            buf.append((char) (value + '0'));
        } else if (value < 100) {
            // Calculate 2 digits at a time
            int bits = (value + 1) * 13421772 >> 27;  // divide by 10
            // Same arithmetic as appendIntPadded: 47 writes '4', then '7'.
            buf.append((char) (bits + '0'));
            buf.append((char) (value - (bits << 3) - (bits << 1) + '0')); // value % 10
        } else {
            buf.append(Integer.toString(value));
        }
    }

    /**
     * Appends a number quietly.
     *
     * @param buf   The buffer to append to.
     * @param value The value to append.
     */
    public static void appendIntQuietly(StringBuffer buf, int value) {
        try {
            appendInt(buf, value);
        } catch (IOException ignored) {
        }
    }

    /**
     * Appends a number quietly.
     *
     * @param buf   The buffer to append to.
     * @param value The value to append.
     */
    public static void appendLongQuietly(StringBuffer buf, long value) {
        try {
            appendLong(buf, value);
        } catch (IOException ignored) {
        }
    }

    /**
     * Creates an invalid-format error message.
     */
    public static String invalidFormatMessage(String value, int errorPos) {
        // Text is cut only when longer than errorPos + 35, and a cut keeps errorPos + 32
        // characters. For errorPos 5, a 40-character value stays whole, while a 41-character one
        // becomes its first 37 characters plus "...".
        int strLen = errorPos + 32;
        String escapedText = value.length() <= (strLen + 3) ? value : value.substring(0, strLen).concat("...");

        String message;
        // An errorPos of zero or below names no position.
        if (errorPos <= 0) {
            message = "Invalid format: \"" + escapedText + "\"";
        } else if (errorPos >= value.length()) {
            message = "Invalid format: \"" + escapedText + "\" is too short";
        } else {
            // errorPos is below value.length() here, and a cut escapedText still holds errorPos +
            // 32 characters, so substring(errorPos) stays in range.
            message = "Invalid format: \"" + escapedText + "\" is malformed at \""
                    + escapedText.substring(errorPos) + '"';
        }
        return message;
    }

    /**
     * Returns the two-digit number at index as an int.
     *
     * @param s   The source CharSequence
     * @param pos The index
     * @return The number
     */
    public static int parseTwoDigits(CharSequence s, int pos) {
        // Both characters must be ASCII digits, and pos + 1 must be in range, or charAt throws;
        // nothing else is checked. (c << 3) + (c << 1) is c * 10, so "47" gives 40 + 7.
        int c = s.charAt(pos) - '0';
        int digit1 = (c << 3) + (c << 1);
        c = s.charAt(pos + 1);
        int digit2 = c - '0';

        return digit1 + digit2;
    }

    /**
     * Appends a number.
     *
     * @param writer The writer to write to.
     * @param value  The value to append.
     */
    public static void writeIntPadded(Writer writer, int value, int paddingLength) throws IOException {
        // Same output as appendIntPadded, sent to a Writer.
        if (value < 0) {
            writer.write('-');
            if (value == Integer.MIN_VALUE) {
                while (paddingLength > 10) {
                    writer.write('0');
                    paddingLength--;
                }
                writer.write("2147483648");
                return;
            }
            value = -value;
        }

        if (value < 10) {
            while (paddingLength > 1) {
                writer.write('0');
                paddingLength--;
            }
            // Writer.write(int) writes a single character, so the int sum is used as the digit's
            // char code.
            writer.write(value + '0');
        } else {

            int digitCount;
            if (value < 100) {
                while (paddingLength > 2) {
                    writer.write('0');
                    paddingLength--;
                }
                // Calculate 2 digits at a time
                int bits = (value + 1) * 13421772 >> 27;  // divide by 10
                writer.write(bits + '0');
                writer.write(value - (bits << 3) - (bits << 1) + '0'); // value % 10
            } else {
                // Stop early when we can estimate the digit length
                digitCount = value < 1000 ? 3 : value < 10000 ? 4 : 1 + (int) (Math.log((double) value) / LN10);

                while (paddingLength > digitCount) {
                    writer.write('0');
                    paddingLength--;
                }

                writer.write(Integer.toString(value));
            }
        }
    }

    /**
     * Appends a number.
     *
     * @param writer The writer to write to.
     * @param value  The value to append.
     */
    public static void writeInt(Writer writer, int value) throws IOException {
        // Same output as appendInt, sent to a Writer.
        if (value < 0) {
            writer.write('-');
            if (value == Integer.MIN_VALUE) {
                writer.write("2147483648");
                return;
            }
            value = -value;
        }

        if (value < 10) {
            writer.write(value + '0');
        } else if (value < 100) {
            // Calculate 2 digits at a time
            int bits = (value + 1) * 13421772 >> 27;  // divide by 10
            writer.write(bits + '0');
            writer.write(value - (bits << 3) - (bits << 1) + '0'); // value % 10
        } else {
            writer.write(Integer.toString(value));
        }
    }

    /**
     * Appends a number.
     *
     * @param writer The writer to write to.
     * @param value  The value to append.
     */
    public static void writeLongPadded(Writer writer, long value, int paddingLength) throws IOException {
        // Same rules as appendLongPadded, including the 19-digit threshold.
        if (value == (long) (int) value) {
            writeIntPadded(writer, (int) value, paddingLength);
        } else {
            if (paddingLength <= 19) {
                writer.write(Long.toString(value));
                return;
            }
            if (value < 0) {
                writer.write('-');
                if (value == Long.MIN_VALUE) {
                    while (paddingLength > 19) {
                        writer.write('0');
                        paddingLength--;
                    }
                    writer.write("9223372036854775808");
                    return;
                }
                value = -value;
            }
            // Stop early when we can estimate the digit length
            int digitCount = 1 + (int) (Math.log((double) value) / LN10);

            while (paddingLength > digitCount) {
                writer.write('0');
                paddingLength--;
            }
            writer.write(Long.toString(value));
        }
    }

    /**
     * Appends a number.
     *
     * @param writer The writer to write to.
     * @param value  The value to append.
     */
    public static void writeLong(Writer writer, long value) throws IOException {
        // Same output as appendLong.
        if (value == (long) (int) value) {
            writeInt(writer, (int) value);
        } else {
            writer.write(Long.toString(value));
        }
    }
}

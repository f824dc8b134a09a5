/*
 * Renders a millisecond duration as a sign followed by day, hour, minute, second and millisecond
 * fields, such as "+1h2m3s4ms", optionally right-aligned with leading spaces to a width.
 * formatDuration writes into the static buffer and returns the length used. The print and append
 * methods hold LOCK across both formatting and copying, because another thread could otherwise
 * overwrite or replace buffer in between. getPaddedWidth predicts field lengths for alignment and
 * appendUnit writes the fields.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import java.io.PrintWriter;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class DurationFormatter {

    public static final int SECONDS_PER_MINUTE = 60;
    public static final int SECONDS_PER_HOUR = 60 * 60;
    public static final int SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;
    
    /**
     * Returns a field's printed length as its digit count plus width, the suffix length; zero with
     * zeroIsValid false gives 0, a skipped field, so getPaddedWidth(5, 1, true, 2) is 3 for "05h".
     */
    public static int getPaddedWidth(int value, int width, boolean zeroIsValid, int padValue) {
        if (value > 99 || (zeroIsValid && padValue >= 3)) {
            return width + 3;
        }

        if (value > 9 || (zeroIsValid && padValue >= 2)) {
            return width + 2;
        }

        return (value > 0 || zeroIsValid) ? width + 1 : 0;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static void printElapsed(long elapsed, long now, PrintWriter pw) {
        if (elapsed == 0) {
            pw.print("--");
            return;
        }
        printDurationPadded(elapsed - now, pw, 0);
    }

    /**
     * Guards buffer; formatDuration does not lock, so every caller reading buffer must hold this.
     */
    public static final Object LOCK = new Object();

    public static char[] buffer = new char[24];

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static void printDuration(long duration, PrintWriter pw) {
        printDurationPadded(duration, pw, 0);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static void printDurationPadded(long duration, PrintWriter pw, int padTo) {
        synchronized (LOCK) {
            int len = formatDuration(duration, padTo);
            pw.print(new String(buffer, 0, len));
        }
    }

    public static int formatDuration(long duration, int width) {
        // Put the buffer in local, and expand if needed
        char[] tmpBuffer = buffer;
        if (tmpBuffer.length < width) {
            buffer = tmpBuffer = new char[width];
        }

        // Zero gets no sign or units: width 0 gives "0", width 4 gives three spaces then "0".
        if (duration == 0) {
            // Pad with spaces up to the width, then write a single zero
            int pos = 0;
            width -= 1;
            while (pos < width) {
                tmpBuffer[pos++] = ' ';
            }
            tmpBuffer[pos] = '0';
            return pos + 1;
        }

        char prefix;
        if (duration > 0) {
            prefix = '+';
        } else {
            prefix = '-';
            duration = -duration;
        }

        // For 3723004 ms: millis 4 and seconds 3723, then hours 1 leaves 123 seconds, and minutes
        // 2 leaves 3.
        int millis = (int) (duration % 1000L);
        int seconds = (int) Math.floor((duration / 1000L));
        int days = 0;
        int hours = 0;
        int minutes = 0;

        if (seconds > SECONDS_PER_DAY) {
            days = seconds / SECONDS_PER_DAY;
            seconds -= days * SECONDS_PER_DAY;
        }

        if (seconds > SECONDS_PER_HOUR) {
            hours = seconds / SECONDS_PER_HOUR;
            seconds -= hours * SECONDS_PER_HOUR;
        }

        if (seconds > SECONDS_PER_MINUTE) {
            minutes = seconds / SECONDS_PER_MINUTE;
            seconds -= minutes * SECONDS_PER_MINUTE;
        }

        int larger;
        int fieldLen;
        // With a width, the total length is summed as the writes below will produce it: fields
        // after a written one count two digits, millis three, and the final increment counts the
        // sign; spaces then fill up to width.
        if (width != 0) {
            larger = getPaddedWidth(days, 1, false, 0);
            larger += getPaddedWidth(hours, 1, larger > 0, 2);
            larger += getPaddedWidth(minutes, 1, larger > 0, 2);
            larger += getPaddedWidth(seconds, 1, larger > 0, 2);
            larger += getPaddedWidth(millis, 2, true, larger > 0 ? 3 : 0);
            larger++;

            for (fieldLen = 0; larger < width; ++fieldLen) {
                tmpBuffer[fieldLen] = ' ';
                larger++;
            }
        } else {
            fieldLen = 0;
        }

        tmpBuffer[fieldLen] = prefix;
        int pos = fieldLen + 1;
        // larger now only flags whether padding applies; a field is padded only once a field has
        // been written after the sign, which fieldLen != pos tests, and millis is always written.
        larger = (width != 0) ? 1 : 0;
        fieldLen = appendUnit(tmpBuffer, days, 'd', pos, false, 0);
        fieldLen = appendUnit(tmpBuffer, hours, 'h', fieldLen, fieldLen != pos,
                larger != 0 ? 2 : 0);
        fieldLen = appendUnit(tmpBuffer, minutes, 'm', fieldLen, fieldLen != pos,
                larger != 0 ? 2 : 0);
        fieldLen = appendUnit(tmpBuffer, seconds, 's', fieldLen, fieldLen != pos,
                larger != 0 ? 2 : 0);
        fieldLen = appendUnit(tmpBuffer, millis, 'm', fieldLen, true,
                larger != 0 && fieldLen != pos ? 3 : 0);
        // appendUnit wrote the 'm' of "ms" and this adds the 's'; 3723004 ms yields "+1h2m3s4ms",
        // length 10.
        tmpBuffer[fieldLen] = 's';
        return fieldLen + 1;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static final int MAX_LONG_DIGITS = 19;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static void appendDuration(long duration, StringBuilder sb) {
        synchronized (LOCK) {
            int len = formatDuration(duration, 0);
            sb.append(buffer, 0, len);
        }
    }

    /**
     * Writes value and chr from index suffix and returns the index after chr; a non-positive value
     * without pad writes nothing. A written hundreds digit forces the tens digit, so 105 gives
     * "105", and pad with padValue 3 turns 7 into "007".
     */
    public static int appendUnit(char[] buffer, int value, char chr, int suffix,
                                  boolean pad, int padValue) {
        if (!pad && value <= 0) {
            return suffix;
        }

        int pos = suffix;
        if ((pad && padValue >= 3) || value > 99) {
            int digit = value / 100;
            buffer[suffix] = (char) (digit + '0');
            pos = suffix + 1;
            value -= digit * 100;
        }

        if ((pad && padValue >= 2) || value > 9 || pos != suffix) {
            int digit = value / 10;
            buffer[pos] = (char) (digit + '0');
            pos++;
            value -= digit * 10;
        }

        buffer[pos] = (char) (value + '0');
        buffer[pos + 1] = chr;
        return pos + 2;
    }
}

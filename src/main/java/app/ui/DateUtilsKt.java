/*
 * Converts between epoch milliseconds, Date objects and date-time strings, and shifts strings
 * between UTC and the default time zone. Methods built on SimpleDateFormat create a new formatter
 * per call, so none is shared across threads, while reformatDateTime and isoToDateString use
 * java.time formatters and apply no zone at all. Each $default bridge fills omitted arguments from
 * its bit mask and delegates to the full method. The null-tolerant formatters return an empty
 * string for null, the two zone converters swallow errors, and the other parsers let exceptions
 * reach the caller.
 */
package app.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DateUtilsKt {
    // Bits in mask mark arguments that take their default value.
    public static String reformatDateTime$default(String value, String inputFormat, String outputFormat, int mask, Object marker) {
        // Mask 3 sets both bits, so the text is read as millisecond ISO time with a numeric offset
        // and written as date plus seconds; mask 2 keeps the caller's inputFormat.
        if ((mask & 1) != 0) {
            inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        }
        if ((mask & 2) != 0) {
            outputFormat = "yyyy-MM-dd HH:mm:ss";
        }
        return DateUtilsKt.reformatDateTime(value, inputFormat, outputFormat);
    }

    /**
     * Returns the epoch-millisecond instant that many calendar days before now, at the same
     * wall-clock time in the default zone; a negative count moves forward.
     */
    public static final long daysAgoMillis(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Field 5 is Calendar.DAY_OF_MONTH and the calendar is lenient, so day 3 minus 5 gives -2,
        // which rolls back to the 28th of a 30-day previous month.
        calendar.set(5, calendar.get(5) - days);
        return calendar.getTime().getTime();
    }

    /**
     * Reads ts as decimal epoch milliseconds; null gives an empty string, but an empty or
     * non-numeric string makes Long.parseLong throw NumberFormatException, which is not caught.
     */
    @NotNull
    public static final String formatTimestamp(@Nullable String ts, @NotNull String pattern) {
        String result;
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        if (ts == null) {
            result = "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            result = simpleDateFormat.format(new Date(Long.parseLong(ts)));
            Intrinsics.checkNotNullExpressionValue(result, "let(...)");
        }
        return result;
    }

    // Bit 1 in mask selects the default pattern.
    public static String formatTimestamp$default(String ts, String pattern, int mask, Object marker) {
        if ((mask & 1) != 0) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        return DateUtilsKt.formatTimestamp(ts, pattern);
    }

    /**
     * Takes the milliseconds directly, so unlike the String overload no number parsing can fail;
     * null still gives an empty string.
     */
    @NotNull
    public static final String formatTimestamp(@Nullable Long ts, @NotNull String pattern) {
        String result;
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        if (ts == null) {
            result = "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            result = simpleDateFormat.format(new Date((long) ts));
            Intrinsics.checkNotNullExpressionValue(result, "let(...)");
        }
        return result;
    }

    // Bit 1 in mask selects the default pattern.
    public static String formatTimestamp$default(Long ts, String pattern, int mask, Object marker) {
        if ((mask & 1) != 0) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        return DateUtilsKt.formatTimestamp(ts, pattern);
    }

    /**
     * A null date yields an empty string; an invalid pattern makes the SimpleDateFormat
     * constructor throw IllegalArgumentException.
     */
    @NotNull
    public static final String formatDate(@Nullable Date date, @NotNull String pattern) {
        String result;
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        if (date == null) {
            result = "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            result = simpleDateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(result, "let(...)");
        }
        return result;
    }

    // Bit 1 in mask selects the default pattern.
    public static String formatDate$default(Date date, String pattern, int mask, Object marker) {
        if ((mask & 1) != 0) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        return DateUtilsKt.formatDate(date, pattern);
    }

    /**
     * Uses UTC and a fixed pattern whatever the default zone is, so one instant gives the same
     * text on every device.
     */
    @NotNull
    public static final String formatDateUtc(@NotNull Date $this$formatDateUtc) {
        Intrinsics.checkNotNullParameter($this$formatDateUtc, "<this>");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String result = sdf.format($this$formatDateUtc);
        Intrinsics.checkNotNullExpressionValue(result, "run(...)");
        return result;
    }

    /** Reinterprets a local-time string as UTC; returns the input unchanged on failure. */
    @NotNull
    public static final String toUtcString(@NotNull String $this$toUtcString, @NotNull String pattern) {
        String result;
        Intrinsics.checkNotNullParameter($this$toUtcString, "<this>");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            // Parsing runs before the zone is switched, so the text is read as default-zone time;
            // with the default zone at UTC+8, 10:00:00 comes out as 02:00:00. Setting UTC first
            // would return the input unchanged.
            Date date = simpleDateFormat.parse($this$toUtcString);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            result = simpleDateFormat.format(date);
            Intrinsics.checkNotNull(result);
        }
        catch (Exception e) {
            e.printStackTrace();
            result = $this$toUtcString;
        }
        return result;
    }

    // Bit 1 in mask selects the default pattern.
    public static String toUtcString$default(String value, String pattern, int mask, Object marker) {
        if ((mask & 1) != 0) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        return DateUtilsKt.toUtcString(value, pattern);
    }

    /** Reinterprets a UTC string in the default time zone; returns the input unchanged on failure. */
    @NotNull
    public static final String convertDateToDefaultZone(@NotNull String $this$convertDateToDefaultZone, @NotNull String currentPattern, @NotNull String resultPattern) {
        String result;
        Intrinsics.checkNotNullParameter($this$convertDateToDefaultZone, "<this>");
        Intrinsics.checkNotNullParameter(currentPattern, "currentPattern");
        Intrinsics.checkNotNullParameter(resultPattern, "resultPattern");
        try {
            // A UTC parser and a separate default-zone formatter let the two patterns differ; with
            // the default zone at UTC+8, 02:00:00 becomes 10:00:00.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(currentPattern);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = simpleDateFormat.parse($this$convertDateToDefaultZone);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(resultPattern);
            simpleDateFormat2.setTimeZone(TimeZone.getDefault());
            result = simpleDateFormat2.format(date);
            Intrinsics.checkNotNull(result);
        }
        catch (Exception e) {
            e.printStackTrace();
            result = $this$convertDateToDefaultZone;
        }
        return result;
    }

    // Bits in mask mark arguments that take their default value.
    public static String convertDateToDefaultZone$default(String value, String currentPattern, String resultPattern, int mask, Object marker) {
        if ((mask & 1) != 0) {
            currentPattern = "yyyy-MM-dd HH:mm:ss";
        }
        if ((mask & 2) != 0) {
            resultPattern = "yyyy-MM-dd HH:mm:ss";
        }
        return DateUtilsKt.convertDateToDefaultZone(value, currentPattern, resultPattern);
    }

    /**
     * Reads the text as default-zone local time; a mismatch with pattern surfaces as
     * ParseException to the caller instead of being caught.
     */
    public static final long parseToMillis(@NotNull String $this$parseToMillis, @NotNull String pattern) throws ParseException {
        Intrinsics.checkNotNullParameter($this$parseToMillis, "<this>");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.parse($this$parseToMillis).getTime();
    }

    // Bit 1 in mask selects the default pattern.
    public static long parseToMillis$default(String value, String pattern, int mask, Object marker) throws ParseException {
        if ((mask & 1) != 0) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        return DateUtilsKt.parseToMillis(value, pattern);
    }

    /**
     * Changes only the layout, never the zone; the input pattern must yield both a date and a time
     * for LocalDateTime.parse, and failures propagate as DateTimeParseException.
     */
    @NotNull
    public static final String reformatDateTime(@NotNull String $this$reformatDateTime, @NotNull String inputFormat, @NotNull String outputFormat) {
        Intrinsics.checkNotNullParameter($this$reformatDateTime, "<this>");
        Intrinsics.checkNotNullParameter(inputFormat, "inputFormat");
        Intrinsics.checkNotNullParameter(outputFormat, "outputFormat");
        DateTimeFormatter inFormatter = DateTimeFormatter.ofPattern(inputFormat, Locale.getDefault());
        DateTimeFormatter outFormatter = DateTimeFormatter.ofPattern(outputFormat, Locale.getDefault());
        // With the default input pattern an offset such as +0800 is parsed but dropped, so
        // 10:00:00.000+0800 becomes 10:00:00 rather than a UTC-shifted time.
        LocalDateTime localDateTime = LocalDateTime.parse($this$reformatDateTime, inFormatter);
        String result = localDateTime.format(outFormatter);
        Intrinsics.checkNotNullExpressionValue(result, "format(...)");
        return result;
    }

    /**
     * Matches reformatDateTime with its default patterns, except that null or empty input gives an
     * empty string; other unparseable text still throws DateTimeParseException.
     */
    @NotNull
    public static final String isoToDateString(@Nullable String $this$isoToDateString) {
        if ($this$isoToDateString != null && $this$isoToDateString.length() != 0) {
            DateTimeFormatter inFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
            DateTimeFormatter outFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            LocalDateTime localDateTime = LocalDateTime.parse($this$isoToDateString, inFormatter);
            $this$isoToDateString = localDateTime.format(outFormatter);
            Intrinsics.checkNotNullExpressionValue($this$isoToDateString, "format(...)");
        } else {
            $this$isoToDateString = "";
        }
        return $this$isoToDateString;
    }
}

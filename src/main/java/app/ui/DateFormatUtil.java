/*
 * Turns message timestamps into display strings that get coarser with age: the time alone for
 * today, a weekday name for yesterday or earlier this week, and a date for older messages.
 * formatRelativeDate appends the time to every label that is not for today.
 * formatShortRelativeDate drops the time and falls back to formatMonthDay or formatFullDate. Both
 * compare the current Calendar with a Calendar set to the message time, and the locale checks on
 * SdkManager.INSTANCE pick DateTimePatterns.format or formatLocale for the date part.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.annotation.NonNull;

import java.util.Calendar;

public class DateFormatUtil {
    /**
     * The checks run from finest to coarsest and the first match returns: same year, then same
     * day, then the day before, then the same week of the year. For example, if today is day 100
     * of the year, a message on day 100 returns the time alone, day 99 takes the yesterday branch,
     * and day 97 in the same week takes the weekday branch.
     */
    public static String formatRelativeDate(long msgTimestamp) {
        // Zero is treated as no timestamp, so it yields an empty string rather than a label for
        // the epoch.
        if (msgTimestamp == 0) {
            return "";
        }
        Timestamp messageTimestamp = new Timestamp(msgTimestamp);
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.get(Calendar.DAY_OF_YEAR);
        // Both calendars use the default time zone and locale, so day and week boundaries follow
        // the device settings.
        Calendar messageCal = Calendar.getInstance();
        messageCal.setTimeInMillis(msgTimestamp);
        if (todayCalendar.get(Calendar.YEAR) == messageCal.get(Calendar.YEAR)) {
            // 同一天，直接显示时间
            if (todayCalendar.get(Calendar.DAY_OF_YEAR) == messageCal.get(Calendar.DAY_OF_YEAR)) {
                return formatTime(messageTimestamp);
            }
            // 昨天
            if (messageCal.get(Calendar.DAY_OF_YEAR) + 1 == todayCalendar.get(Calendar.DAY_OF_YEAR)) {
                // Yesterday is labelled with its weekday name like any other day this week.
                // getDayOfWeek values 1 to 7 select the weekdayRelative resources, and each
                // resource gets the time as its format argument.
                switch (messageTimestamp.getDayOfWeek()) {
                    case 1:
                        return SdkManager.getFormattedString(R.string.weekdayRelative1, new Object[]{formatTime(messageTimestamp)});
                    case 2:
                        return SdkManager.getFormattedString(R.string.weekdayRelative2, new Object[]{formatTime(messageTimestamp)});
                    case 3:
                        return SdkManager.getFormattedString(R.string.weekdayRelative3, new Object[]{formatTime(messageTimestamp)});
                    case 4:
                        return SdkManager.getFormattedString(R.string.weekdayRelative4, new Object[]{formatTime(messageTimestamp)});
                    case 5:
                        return SdkManager.getFormattedString(R.string.weekdayRelative5, new Object[]{formatTime(messageTimestamp)});
                    case 6:
                        return SdkManager.getFormattedString(R.string.weekdayRelative6, new Object[]{formatTime(messageTimestamp)});
                    case 7:
                        return SdkManager.getFormattedString(R.string.weekdayRelative7, new Object[]{formatTime(messageTimestamp)});
                }
                // Reached only when getDayOfWeek returns a value outside 1 to 7.
                return "";
            } else {
                // 同一星期，以周显示
                if (todayCalendar.get(Calendar.WEEK_OF_YEAR) == messageCal.get(Calendar.WEEK_OF_YEAR)) {
                    switch (messageTimestamp.getDayOfWeek()) {
                        case 1:
                            return SdkManager.getFormattedString(R.string.weekdayRelative1, new Object[]{formatTime(messageTimestamp)});
                        case 2:
                            return SdkManager.getFormattedString(R.string.weekdayRelative2, new Object[]{formatTime(messageTimestamp)});
                        case 3:
                            return SdkManager.getFormattedString(R.string.weekdayRelative3, new Object[]{formatTime(messageTimestamp)});
                        case 4:
                            return SdkManager.getFormattedString(R.string.weekdayRelative4, new Object[]{formatTime(messageTimestamp)});
                        case 5:
                            return SdkManager.getFormattedString(R.string.weekdayRelative5, new Object[]{formatTime(messageTimestamp)});
                        case 6:
                            return SdkManager.getFormattedString(R.string.weekdayRelative6, new Object[]{formatTime(messageTimestamp)});
                        case 7:
                            return SdkManager.getFormattedString(R.string.weekdayRelative7, new Object[]{formatTime(messageTimestamp)});
                    }
                    return "";
                } else {

                    // English and every other non-Chinese locale share the format path, and only
                    // Chinese uses formatLocale. The date part is joined directly to the time,
                    // with no separator added here.
                    boolean isEnglish = SdkManager.INSTANCE.isEnglish();
                    if (isEnglish) {
                        return DateTimePatterns.format(messageTimestamp.toDate(), "") + formatTime(messageTimestamp);
                    } else if(SdkManager.INSTANCE.isChinese()) {
                        return DateTimePatterns.formatLocale(messageTimestamp.toDate(), "") + formatTime(messageTimestamp);
                    } else {
                        return DateTimePatterns.format(messageTimestamp.toDate(), "") + formatTime(messageTimestamp);
                    }
                }
            }

        } else {
            // Uses the same locale split as the older-this-year case, so a message from another
            // year renders the same way as one from earlier this year but outside this week.
            boolean isEnglish = SdkManager.INSTANCE.isEnglish();
            if (isEnglish) {
                return DateTimePatterns.format(messageTimestamp.toDate(), "") + formatTime(messageTimestamp);
            } else if(SdkManager.INSTANCE.isChinese()) {
                return DateTimePatterns.formatLocale(messageTimestamp.toDate(), "") + formatTime(messageTimestamp);
            } else {
                return DateTimePatterns.format(messageTimestamp.toDate(), "") + formatTime(messageTimestamp);
            }
        }
    }

    /**
     * Follows the same branch order as formatRelativeDate but never appends the time to day
     * labels. Weekdays use the bare weekdayShort resources, older dates in this year use
     * formatMonthDay, and dates in other years use formatFullDate.
     */
    public static String formatShortRelativeDate(long msgTimestamp) {
        if (msgTimestamp == 0) {
            return "";
        }

        Timestamp messageTimestamp = new Timestamp(msgTimestamp);
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.get(Calendar.DAY_OF_YEAR);

        Calendar messageCal = Calendar.getInstance();
        messageCal.setTimeInMillis(msgTimestamp);
        if (todayCalendar.get(Calendar.YEAR) == messageCal.get(Calendar.YEAR)) {
            if (todayCalendar.get(Calendar.DAY_OF_YEAR) == messageCal.get(Calendar.DAY_OF_YEAR)) {
                return formatTime(messageTimestamp);
            }
            if (messageCal.get(Calendar.DAY_OF_YEAR) + 1
                == todayCalendar.get(Calendar.DAY_OF_YEAR)) {
                // Yesterday and this week share the same weekdayShort lookup; a value outside 1 to
                // 7 returns an empty string below.
                switch (messageTimestamp.getDayOfWeek()) {
                    case 1:
                        return SdkManager.getString(R.string.weekdayShort1);
                    case 2:
                        return SdkManager.getString(R.string.weekdayShort2);
                    case 3:
                        return SdkManager.getString(R.string.weekdayShort3);
                    case 4:
                        return SdkManager.getString(R.string.weekdayShort4);
                    case 5:
                        return SdkManager.getString(R.string.weekdayShort5);
                    case 6:
                        return SdkManager.getString(R.string.weekdayShort6);
                    case 7:
                        return SdkManager.getString(R.string.weekdayShort7);
                }
                return "";
            } else {
                if (todayCalendar.get(Calendar.WEEK_OF_YEAR) == messageCal.get(Calendar.WEEK_OF_YEAR)) {
                    switch (messageTimestamp.getDayOfWeek()) {
                        case 1:
                            return SdkManager.getString(R.string.weekdayShort1);
                        case 2:
                            return SdkManager.getString(R.string.weekdayShort2);
                        case 3:
                            return SdkManager.getString(R.string.weekdayShort3);
                        case 4:
                            return SdkManager.getString(R.string.weekdayShort4);
                        case 5:
                            return SdkManager.getString(R.string.weekdayShort5);
                        case 6:
                            return SdkManager.getString(R.string.weekdayShort6);
                        case 7:
                            return SdkManager.getString(R.string.weekdayShort7);
                    }
                    return "";
                } else {
                    // Same year but before this week: month and day, with no year and no time.
                    return formatMonthDay(messageTimestamp);
                }
            }
        } else {
            // Any other year, including a year later than the current one, gets the full date with
            // the year.
            return formatFullDate(messageTimestamp);
        }
    }

    /**
     * Every time shown by this class passes through here and is rendered entirely by
     * Timestamp.format.
     */
    @NonNull
    public static String formatTime(Timestamp messageTimestamp) {
        return messageTimestamp.format("");
    }

    /**
     * Chinese uses formatLocale. English and every other locale use the pattern MMM dd, which asks
     * for an abbreviated month name and a two-digit day.
     */
    @NonNull
    public static String formatMonthDay(Timestamp messageTimestamp) {
        boolean isEnglish = SdkManager.INSTANCE.isEnglish();
        if (isEnglish) {
            return DateTimePatterns.format(messageTimestamp.toDate(), "MMM dd");
        } else if(SdkManager.INSTANCE.isChinese()) {
            return DateTimePatterns.formatLocale(messageTimestamp.toDate(), "");
        } else {
            return DateTimePatterns.format(messageTimestamp.toDate(), "MMM dd");
        }
    }

    /**
     * Uses the same locale split as formatMonthDay. Non-Chinese locales get MM/dd/yyyy: a
     * two-digit month, a two-digit day and a four-digit year, in that order.
     */
    @NonNull
    public static String formatFullDate(Timestamp messageTimestamp) {
        boolean isEnglish = SdkManager.INSTANCE.isEnglish();
        if (isEnglish) {
            return DateTimePatterns.format(messageTimestamp.toDate(), "MM/dd/yyyy");
        } else if(SdkManager.INSTANCE.isChinese()) {
            return DateTimePatterns.formatLocale(messageTimestamp.toDate(), "");
        } else {
            return DateTimePatterns.format(messageTimestamp.toDate(), "MM/dd/yyyy");
        }
    }
}

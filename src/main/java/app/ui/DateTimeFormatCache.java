/*
 * Builds and caches date-time formatters, either from pattern strings such as "yyyy-MM-dd" or from
 * two-character style codes such as "MS". A pattern goes through parseInto, which uses parseToken
 * to split it into letter runs and literal text, and each token becomes one FormatBuilder call;
 * finished formatters go into patternCache. A style code becomes a slot in styleCache, holding a
 * StylePrinter that serves as both printer and parser. For each print or parse call it asks the
 * JDK for a locale pattern, then reuses the pattern path and caches the result per style and
 * locale. All caches are static and shared across threads, and putIfAbsent or compareAndSet makes
 * every caller keep the first stored instance.
 */
package app.ui;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class DateTimeFormatCache {
    /**
     * Maps a pattern string to its built formatter. There is no eviction here: once the map
     * reaches MAX_PATTERN_CACHE_SIZE, patterns not already stored are rebuilt on every call.
     */
    public static final ConcurrentHashMap<String, DateTimeFormatter2> patternCache = new ConcurrentHashMap<>();
    public static final int MAX_PATTERN_CACHE_SIZE = 500;
    /**
     * One slot per (dateStyle, timeStyle) pair at index dateStyle * 5 + timeStyle, so styles 0..4
     * fill slots 0..24.
     */
    public static final AtomicReferenceArray<DateTimeFormatter2> styleCache = new AtomicReferenceArray<>(25);
    /**
     * FULL through SHORT match the java.text.DateFormat style numbers and are passed to its
     * factories unchanged; NONE marks an absent date or time part.
     */
    public static final int FULL = 0;
    public static final int LONG = 1;
    public static final int MEDIUM = 2;
    public static final int SHORT = 3;
    public static final int NONE = 4;
    /**
     * These three values select the styleType: 0 for date only, 1 for time only and 2 for date and
     * time. DEFAULT_STYLE shares the value 0 with FULL.
     */
    public static final int DEFAULT_STYLE = 0;
    public static final int STYLE_ONE = 1;
    public static final int STYLE_TWO = 2;

    /**
     * Passes 0 as both styles, which means FULL date with FULL time, stored in slot 0.
     */
    public static DateTimeFormatter2 getDefaultFormat() {
        return getCachedFormat(DEFAULT_STYLE, DEFAULT_STYLE);
    }

    /**
     * Adds the pattern's fields to the caller's builder; nothing is cached on this path.
     */
    public static void appendPattern(FormatBuilder builder, String pattern) {
        parseInto(builder, pattern);
    }

    /**
     * Only the five uppercase letters and '-' are accepted. Lowercase letters throw too.
     */
    public static int parseStyleChar(char c) {
        switch (c) {
            case 'F':
                return FULL;
            case 'L':
                return LONG;
            case 'M':
                return MEDIUM;
            case 'S':
                return SHORT;
            case '-':
                return NONE;
            default:
                throw new IllegalArgumentException("Invalid style character: " + c);
        }
    }

    /**
     * The date part is checked first, so a NONE date always gives a time-only printer.
     * getStyleInstance rejects the case where both parts are NONE before it gets here.
     */
    public static DateTimeFormatter2 createFormat(int dateStyle, int timeStyle) {
        int styleType = STYLE_TWO;
        if (dateStyle == NONE) {
            styleType = STYLE_ONE; // Time only
        } else if (timeStyle == NONE) {
            styleType = DEFAULT_STYLE; // Date only
        }

        // The same object serves as printer and parser
        StylePrinter stylePrinter = new StylePrinter(dateStyle, timeStyle, styleType);

        // Nothing here depends on the locale. The pattern lookup waits until a print or parse call
        // supplies one.
        return new DateTimeFormatter2(stylePrinter, stylePrinter);
    }

    /**
     * Holds one style triple and turns each print or parse into a call on a concrete pattern
     * formatter for the locale in use.
     */
    public static class StylePrinter implements DatePrinter, SpanLocator {
        public final int dateStyle;
        public final int timeStyle;
        public final int styleType;
        /**
         * Static, so all StylePrinter instances share it. The key holds the whole style triple and
         * the locale, which keeps different styles from colliding.
         */
        public static final ConcurrentHashMap<FormatCacheKey, DateTimeFormatter2> formatCache =
            new ConcurrentHashMap<>();

        public StylePrinter(int dateStyle, int timeStyle, int styleType) {
            this.dateStyle = dateStyle;
            this.timeStyle = timeStyle;
            this.styleType = styleType;
        }

        /**
         * Only SimpleDateFormat exposes a pattern string, so any other formatter returned by the
         * factory makes this throw. An unknown styleType leaves rawFormatter null, and because
         * instanceof is false for null, it throws the same exception.
         */
        public String createPattern(Locale locale) {
            java.text.DateFormat rawFormatter;
            switch (styleType) {
                case STYLE_TWO:
                    rawFormatter = java.text.DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale);
                    break;
                case DEFAULT_STYLE:
                    rawFormatter = java.text.DateFormat.getDateInstance(dateStyle, locale);
                    break;
                case STYLE_ONE:
                    rawFormatter = java.text.DateFormat.getTimeInstance(timeStyle, locale);
                    break;
                default: // Error
                    rawFormatter = null;
            }

            if (rawFormatter instanceof java.text.SimpleDateFormat) {
                java.text.SimpleDateFormat simpleFormatter = (java.text.SimpleDateFormat) rawFormatter;
                return simpleFormatter.toPattern();
            } else {
                // Handle the case where the formatter isn't a SimpleDateFormat
                throw new IllegalArgumentException("No datetime pattern for locale: " + locale);
            }
        }

        /**
         * A null locale is replaced by the default before the key is built, so null and the
         * default share one entry. On a miss, two threads may both build a formatter; putIfAbsent
         * keeps the first one stored and the other is dropped. If createPattern throws, nothing is
         * cached and the exception reaches the caller.
         */
        public final DateTimeFormatter2 getFormatter(Locale locale) {
            if (locale == null) {
                locale = Locale.getDefault();
            }

            FormatCacheKey key = new FormatCacheKey(styleType, dateStyle, timeStyle, locale);

            DateTimeFormatter2 formatter = formatCache.get(key);
            if (formatter == null) {
                formatter = getPatternFormat(createPattern(locale));
                DateTimeFormatter2 oldFormatter = formatCache.putIfAbsent(key, formatter);

                if (oldFormatter != null) {
                    formatter = oldFormatter;
                }
            }
            return formatter;
        }

        /**
         * Every call looks up the cache again using the locale argument, so one StylePrinter can
         * print in many locales.
         */
        @Override
        public void printTo(Appendable appendable, long value, BindingCallback chrono, int mode, ZoneBase zone, Locale locale) throws IOException {
            getFormatter(locale).getPrinter().printTo(appendable, value, chrono, mode, zone, locale);
        }

        @Override
        public void printTo(Appendable appendable, ValueRange partial, Locale locale) throws IOException {
            getFormatter(locale).getPrinter().printTo(appendable, partial, locale);
        }

        /**
         * Parsing takes its locale from the parse context, not from an argument.
         */
        @Override
        public int findIndex(ParseBucket parseContext, CharSequence input, int position) {
            return getFormatter(parseContext.getLocale()).getParser().findIndex(parseContext, input, position);
        }

        /**
         * Both this and getMaxParsedLength return a fixed value that does not vary with style or
         * locale.
         */
        @Override
        public int getFlags() {
            return 40;
        }

        @Override
        public int getMaxParsedLength() {
            return 40;
        }
    }
    /**
     * An immutable value key for formatCache: the packed style bits plus the locale.
     */
    public static class FormatCacheKey {
        public final int styleBits;
        public final Locale locale;

        /**
         * Each style value fits in four bits: styleType is in bits 0-3, dateStyle in bits 4-7 and
         * timeStyle in bits 8-11. For example, type 2 with date 1 and time 3 gives 2 + 16 + 768 =
         * 786.
         */
        public FormatCacheKey(int styleType, int dateStyle, int timeStyle, Locale locale) {
            this.locale = locale;
            // Efficiently pack style values into a single int
            this.styleBits = (styleType) + (dateStyle << 4) + (timeStyle << 8);
        }

        /**
         * Two keys are equal when the packed bits match and the locales are both null or equal,
         * which matches hashCode.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (!(obj instanceof FormatCacheKey)) return false;

            FormatCacheKey other = (FormatCacheKey) obj;
            return this.styleBits == other.styleBits &&
                (locale == null ? other.locale == null : locale.equals(other.locale));
        }

        @Override
        public int hashCode() {
            int result = 31 + styleBits;
            result = 31 * result + (locale == null ? 0 : locale.hashCode());
            return result;
        }
    }

    /**
     * Rejects null or empty patterns before touching the cache. On a miss, the pattern is parsed
     * into a new builder, and the result is stored only while the cache is under its limit. If
     * another thread stored the same pattern first, its instance is returned so callers share one
     * object.
     */
    public static DateTimeFormatter2 getInstance(String dateTimePattern) {
        if (dateTimePattern == null || dateTimePattern.length() == 0) {
            throw new IllegalArgumentException("Invalid pattern specification");
        }

        // Try to get from cache
        DateTimeFormatter2 format = patternCache.get(dateTimePattern);
        if (format == null) {
            FormatBuilder builder = new FormatBuilder();
            parseInto(builder, dateTimePattern);
            format = builder.toFormatter();

            // Cache the formatter if cache isn't full
            if (patternCache.size() < MAX_PATTERN_CACHE_SIZE) {
                DateTimeFormatter2 oldFormat = patternCache.putIfAbsent(dateTimePattern, format);
                if (oldFormat != null) {
                    format = oldFormat;
                }
            }
        }
        return format;
    }

    /**
     * Walks the pattern one token at a time. parseToken leaves indexRef on the last character it
     * consumed, so the loop's i++ lands on the next token's first character. Each token's first
     * character and its length pick the builder call. Letters with no case below throw
     * IllegalArgumentException.
     */
    public static void parseInto(FormatBuilder builder, String pattern) {
        int length = pattern.length();
        // A one-element array passes the index into parseToken and back out.
        int[] indexRef = new int[1];

        for (int i = 0; i < length; i++) {
            indexRef[0] = i;
            String token = parseToken(pattern, indexRef);
            i = indexRef[0];

            int tokenLen = token.length();
            if (tokenLen == 0) {
                break;
            }

            // Text tokens begin with the quote marker that parseToken adds, so they take the
            // quoted-text case below.
            char c = token.charAt(0);

            switch (c) {
                // Handling quoted text
                case '\'':
                    // Strips the marker. A single remaining character becomes a char literal, and
                    // anything longer becomes a text literal.
                    String quotedText = token.substring(1);
                    if (quotedText.length() == 1) {
                        builder.appendCharLiteral(quotedText.charAt(0));
                    } else {
                        builder.appendTextLiteral(new String(quotedText));
                    }
                    break;

                // ERA
                case 'G':
                    builder.appendEraText();
                    break;

                // YEARS
                case 'C':
                    // 'C' uses the token length as both the minimum and maximum digit count.
                    builder.appendCenturyOfEra(tokenLen, tokenLen);
                    break;
                case 'x':
                case 'y':
                case 'Y':
                    // For two letters, the code looks at the next token to choose the
                    // pivotIsSpecial flag. It is false when a numeric field follows: in "yyMMdd",
                    // "MM" follows "yy", so the flag is false. In "yy-MM", text follows, so it
                    // stays true, and it also stays true at the end of the pattern. i is moved
                    // forward to read the next token and then put back, so the main loop is not
                    // disturbed.
                    if (tokenLen == 2) {
                        boolean pivotIsSpecial = true;
                        if (i + 1 < length) {
                            indexRef[0] = ++i;
                            pivotIsSpecial = !isNumericPattern(parseToken(pattern, indexRef));
                            --i;
                        }
                        if (c == 'x') {
                            // The reference year is the weekyear of a newly constructed
                            // CalendarDate, minus 30; the 'y' and 'Y' branch below does the same
                            // with getYear.
                            int ry = new CalendarDate().getWeekyear() -30;
                            builder.appendTwoDigitWeekyear(ry, pivotIsSpecial);
                        } else {
                            int ry = new CalendarDate().getYear() -30;
                            builder.appendTwoDigitYear(ry, pivotIsSpecial);
                        }
                    } else {
                        // Allows up to 9 digits unless a numeric field follows, in which case the
                        // width is capped at the token length so adjacent numbers can be split.
                        // For example, "yyyyMMdd" caps the year at 4 digits, while "yyyy-MM" keeps
                        // 9.
                        int maxDigits = 9;
                        if (i + 1 < length) {
                            indexRef[0] = ++i;
                            if (isNumericPattern(parseToken(pattern, indexRef))) {
                                maxDigits = tokenLen;
                            }
                            --i;
                        }
                        switch (c) {
                            case 'Y':
                                builder.appendYearOfEra(tokenLen, maxDigits);
                                break;
                            case 'x':
                                builder.appendWeekyear(tokenLen, maxDigits);
                                break;
                            case 'y':
                                builder.appendYear(tokenLen, maxDigits);
                                break;
                        }
                    }
                    break;
                case 'M':
                    // Four or more 'M' give the full month name and three give the short name. One
                    // or two give a number with that minimum width.
                    if (tokenLen >= 3) {
                        if (tokenLen >= 4) {
                            builder.appendMonthOfYearText();
                        } else {
                            builder.appendMonthOfYearShortText();
                        }
                    } else {
                        builder.appendMonthOfYear(tokenLen);
                    }
                    break;
                case 'd':
                    builder.appendDayOfMonth(tokenLen);
                    break;
                case 'h':
                    builder.appendClockhourOfHalfday(tokenLen);
                    break;
                case 'H':
                    builder.appendHourOfDay(tokenLen);
                    break;
                case 'm':
                    builder.appendMinuteOfHour(tokenLen);
                    break;
                case 's':
                    builder.appendSecondOfMinute(tokenLen);
                    break;
                case 'S':
                    // Fractional seconds use exactly as many digits as there are 'S' letters.
                    builder.appendFractionOfSecond(tokenLen, tokenLen);
                    break;
                case 'E':
                    // Four or more 'E' give the full weekday name; fewer give the short name.
                    if (tokenLen >= 4) {
                        builder.appendDayOfWeekText();
                    } else {
                        builder.appendDayOfWeekShortText();
                    }
                    break;
                case 'D':
                    builder.appendDayOfYear(tokenLen);
                    break;
                case 'w':
                    builder.appendWeekOfWeekyear(tokenLen);
                    break;
                case 'a':
                    builder.appendHalfdayOfDayText();
                    break;
                case 'k':
                    builder.appendClockhourOfDay(tokenLen);
                    break;
                case 'K':
                    builder.appendHourOfHalfday(tokenLen);
                    break;
                case 'z':
                    // Four or more 'z' give the full zone name; fewer give the short name.
                    if (tokenLen >= 4) {
                        builder.appendTimeZoneName();
                    } else {
                        builder.appendTimeZoneShortName(null);
                    }
                    break;
                case 'Z':
                    // "Z" and "ZZ" differ only in the boolean passed to the offset call. Three or
                    // more 'Z' append the zone id.
                    if (tokenLen == 1) {
                        builder.appendTimeZoneOffset(null, "Z", false, 2, 2);
                    } else if (tokenLen == 2) {
                        builder.appendTimeZoneOffset(null, "Z", true, 2, 2);
                    } else {
                        builder.appendTimeZoneId();
                    }
                    break;
                case 'e':
                    builder.appendDayOfWeek(tokenLen);
                    break;
                default:
                    throw new IllegalArgumentException("Illegal pattern component: " + token);
            }
        }
    }

    /**
     * Returns true when a token starts with a field letter treated as a number. 'M' counts only
     * for one or two letters, because longer runs are text. Text tokens start with the quote
     * marker and empty strings return false.
     */
    public static boolean isNumericPattern(String pattern) {
        int length = pattern.length();
        if (length > 0) {
            switch (pattern.charAt(0)) {
                case 'C':
                case 'D':
                case 'F':
                case 'H':
                case 'K':
                case 'S':
                case 'W':
                case 'Y':
                case 'd':
                case 'h':
                case 'k':
                case 'm':
                case 's':
                case 'w':
                case 'y':
                case 'c':
                case 'e':
                case 'x':
                    return true;
                case 'M':
                    return length <= 2;
            }
        }
        return false;
    }


    /**
     * Reads one token from indexRef[0], which must be less than the pattern length. A letter
     * starts a run of that same letter: "yyyy" returns "yyyy" with the index on the last 'y'. Any
     * other character starts a text token, which gets a leading quote marker and runs until an
     * unquoted letter. Quotes switch literal mode on and off, and a doubled quote adds one quote
     * character. For example, " 'o''clock'" yields "' o'clock".
     */
    public static String parseToken(String pattern, int[] indexRef) {
        StringBuilder buf = new StringBuilder();

        int i = indexRef[0];
        int length = pattern.length();

        char c = pattern.charAt(i);
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
            // Scan a run of the same character, which indicates a time
            // pattern.
            buf.append(c);

            while (i + 1 < length) {
                char peek = pattern.charAt(i + 1);
                if (peek == c) {
                    buf.append(c);
                    i++;
                } else {
                    break;
                }
            }
        } else {
            // This will identify token as text.
            buf.append('\'');

            boolean inLiteral = false;

            for (; i < length; i++) {
                c = pattern.charAt(i);

                if (c == '\'') {
                    if (i + 1 < length && pattern.charAt(i + 1) == '\'') {
                        // '' is treated as escaped '
                        i++;
                        buf.append(c);
                    } else {
                        inLiteral = !inLiteral;
                    }
                } else if (!inLiteral &&
                    ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))) {
                    // Steps back so the caller's loop increment lands on the letter that ended the
                    // text.
                    i--;
                    break;
                } else {
                    buf.append(c);
                }
            }
        }

        // This is the last character consumed, or the pattern length when text runs to the end.
        indexRef[0] = i;
        return buf.toString();
    }

    /**
     * Resolves the style (throwing on a bad code) and returns the JDK pattern for the locale,
     * using the default locale when null. The cast holds because createFormat always installs a
     * StylePrinter as the printer.
     */
    public static String getLocalePattern(String dateTimeStyle, Locale locale) {
        DateTimeFormatter2 formatter = getStyleInstance(dateTimeStyle);

        if (locale == null) {
            locale = Locale.getDefault();
        }

        StylePrinter printer = (StylePrinter) formatter.getPrinter();
        return printer.createPattern(locale);
    }

    /**
     * The code must be exactly two characters, the date style and then the time style. For
     * example, "MS" gives MEDIUM date with SHORT time, which is slot 13.
     */
    public static DateTimeFormatter2 getStyleInstance(String dateTimeStyle) {
        if (dateTimeStyle == null || dateTimeStyle.length() != 2) {
            throw new IllegalArgumentException("Invalid style specification: " + dateTimeStyle);
        }

        int dateStyle = parseStyleChar(dateTimeStyle.charAt(0));
        int timeStyle = parseStyleChar(dateTimeStyle.charAt(1));

        if (dateStyle == NONE && timeStyle == NONE) {
            throw new IllegalArgumentException("Style '--' is invalid");
        }

        return getCachedFormat(dateStyle, timeStyle);
    }

    public static DateTimeFormatter2 getPatternFormat(String pattern) {
        return getInstance(pattern);
    }

    public static DateTimeFormatter2 getStyleFormat(String dateTimeStyle) {
        return getStyleInstance(dateTimeStyle);
    }

    /**
     * (dateStyle << 2) + dateStyle equals dateStyle * 5. MEDIUM with SHORT gives 10 + 3 = 13, and
     * NONE with NONE gives 24. Indexes of 25 or more skip the cache and build a new formatter on
     * each call.
     */
    public static DateTimeFormatter2 getCachedFormat(int dateStyle, int timeStyle) {
        int index = (dateStyle << 2) + dateStyle + timeStyle;
        if (index >= styleCache.length()) {
            return createFormat(dateStyle, timeStyle);
        }

        DateTimeFormatter2 format = styleCache.get(index);
        if (format == null) {
            format = createFormat(dateStyle, timeStyle);
            // Use compareAndSet to avoid race conditions
            if (!styleCache.compareAndSet(index, null, format)) {
                format = styleCache.get(index);
            }
        }
        return format;
    }

    /**
     * Each helper below fixes one style pair. NONE in the time position gives a date-only
     * formatter, and NONE in the date position gives a time-only one.
     */
    public static DateTimeFormatter2 getFullDateFormat() {
        return getCachedFormat(FULL, NONE);
    }

    public static DateTimeFormatter2 getFullTimeFormat() {
        return getCachedFormat(NONE, FULL);
    }

    public static DateTimeFormatter2 getLongDateFormat() {
        return getCachedFormat(LONG, NONE);
    }

    public static DateTimeFormatter2 getLongTimeFormat() {
        return getCachedFormat(NONE, LONG);
    }

    public static DateTimeFormatter2 getLongDateTimeFormat() {
        return getCachedFormat(LONG, LONG);
    }

    public static DateTimeFormatter2 getMediumDateFormat() {
        return getCachedFormat(MEDIUM, NONE);
    }

    public static DateTimeFormatter2 getMediumTimeFormat() {
        return getCachedFormat(NONE, MEDIUM);
    }

    public static DateTimeFormatter2 getMediumDateTimeFormat() {
        return getCachedFormat(MEDIUM, MEDIUM);
    }

    public static DateTimeFormatter2 getShortDateFormat() {
        return getCachedFormat(SHORT, NONE);
    }

    public static DateTimeFormatter2 getShortTimeFormat() {
        return getCachedFormat(NONE, SHORT);
    }

    public static DateTimeFormatter2 getShortDateTimeFormat() {
        return getCachedFormat(SHORT, SHORT);
    }
}

/*
 * Holds final printing and parsing settings and converts between millisecond instants, partials or
 * intervals and text, delegating the field work to an InternalPrinter and a SpanLocator. Each
 * with-method returns this when the value is unchanged, otherwise a new instance copying the other
 * fields. Printing and parsing both go through selectChronology, where the formatter's own
 * chronology overrides the caller's and its zone is then applied. Parse methods fill a fresh
 * ParserBucket, accept only text the parser consumes completely, and rebuild the result's
 * chronology from a parsed offset or zone.
 */
package app.ui;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

public class DateTimeFormatter2 {

    public final InternalPrinter printer;
    public final SpanLocator parser;
    public final Locale locale;
    /**
     * When true, a parsed offset becomes a fixed-offset zone on the result ahead of any parsed
     * zone id; withOffsetParsed clears zone, and a withZone call that changes the zone clears this
     * flag.
     */
    public final boolean offsetParsed;
    public final BindingCallback chronology;
    public final ZoneBase zone;
    /**
     * Null means no pivot year; it is handed to every ParserBucket unchanged.
     */
    public final Integer pivotYear;
    /**
     * Default year for parsers that start from scratch; parseInto uses the target instant's year
     * instead.
     */
    public final int defaultYear;

    /**
     * Adapts the public printer and parser types; getPrinterInternal and getParserInternal unwrap
     * them again.
     */
    public DateTimeFormatter2(DateTimePrinter printer, KeyedIntSource parser) {
        this(PrinterWrapper.wrap(printer), SequenceWrapper.wrap(parser));
    }

    public DateTimeFormatter2(InternalPrinter printer, SpanLocator parser) {
        this.printer = printer;
        this.parser = parser;
        this.locale = null;
        this.offsetParsed = false;
        this.chronology = null;
        this.zone = null;
        this.pivotYear = null;
        // The short constructors leave locale, chronology, zone and pivot year null and default
        // the year to 2000.
        this.defaultYear = 2000;
    }

    public DateTimeFormatter2(InternalPrinter printer, SpanLocator parser, Locale locale,
            boolean offsetParsed, BindingCallback chronology, ZoneBase zone, Integer pivotYear, int defaultYear) {
        this.printer = printer;
        this.parser = parser;
        this.locale = locale;
        this.offsetParsed = offsetParsed;
        this.chronology = chronology;
        this.zone = zone;
        this.pivotYear = pivotYear;
        this.defaultYear = defaultYear;
    }

    public boolean isPrinter() {
        return this.printer != null;
    }

    public InternalPrinter getPrinter() {
        return this.printer;
    }

    public boolean isParser() {
        return this.parser != null;
    }

    public SpanLocator getParser() {
        return this.parser;
    }

    @Deprecated
    public BindingCallback getChronologyLegacy() {
        return chronology;
    }

    public BindingCallback getChronology() {
        return this.chronology;
    }

    public Locale getLocale() {
        return this.locale;
    }

    public boolean isOffsetParsed() {
        return this.offsetParsed;
    }

    public ZoneBase getZone() {
        return this.zone;
    }

    public Integer getPivotYear() {
        return this.pivotYear;
    }

    public int getDefaultYear() {
        return this.defaultYear;
    }

    public DateTimeFormatter2 withLocale(Locale locale) {
        // Null-safe equality: the same reference, both null included, or equal locales keeps this
        // instance.
        if ((locale == getLocale()) || (locale != null && locale.equals(getLocale()))) {
            return this;
        }
        return new DateTimeFormatter2(
                this.printer, this.parser, locale, this.offsetParsed, this.chronology,
                this.zone, this.pivotYear, this.defaultYear);
    }

    public DateTimeFormatter2 withOffsetParsed() {
        if (offsetParsed) {
            return this;
        }
        // Drops the zone because a set zone is applied after parsing and would replace the parsed
        // offset.
        return new DateTimeFormatter2(this.printer, this.parser, this.locale, true,
                this.chronology, null, this.pivotYear, this.defaultYear);
    }

    public DateTimeFormatter2 withPivotYear(int year) {
        return withPivotYear(Integer.valueOf(year));
    }

    public DateTimeFormatter2 withPivotYear(Integer year) {
        // The reference check covers null and small cached boxes; equals covers other values such
        // as 1970, whose boxes may differ.
        if ((this.pivotYear == year) || (this.pivotYear != null && this.pivotYear.equals(year))) {
            return this;
        }
        return new DateTimeFormatter2(
                this.printer, this.parser, this.locale, this.offsetParsed, this.chronology,
                this.zone, year, this.defaultYear);
    }

    public DateTimeFormatter2 withDefaultYear(int defaultYear) {
        // No equality shortcut: a new instance is built even for the current year.
        return new DateTimeFormatter2(
                this.printer, this.parser, this.locale, this.offsetParsed, this.chronology,
                this.zone, this.pivotYear, defaultYear);
    }

    public DateTimeFormatter2 withChronology(BindingCallback newChronology) {
        // Identity only, so an equal but distinct chronology still yields a new instance.
        if (chronology == newChronology) {
            return this;
        }
        return new DateTimeFormatter2(
                this.printer, this.parser, this.locale, this.offsetParsed, newChronology,
                this.zone, this.pivotYear, this.defaultYear);
    }

    public DateTimeFormatter2 withUtc() {
        return withZone(ZoneBase.UTC);
    }

    public DateTimeFormatter2 withZone(ZoneBase zone) {
        if (this.zone == zone) {
            return this;
        }
        // Resets offsetParsed to false, so this path never combines a fixed zone with parsed
        // offsets.
        return new DateTimeFormatter2(
                this.printer, this.parser, this.locale, false, this.chronology,
                zone, this.pivotYear, this.defaultYear);
    }

    public final InternalPrinter requirePrinter() {
        InternalPrinter printer = this.printer;
        if (printer == null) {
            throw new UnsupportedOperationException("Printing not supported");
        }
        return printer;
    }

    public String print(long instant) {
        InternalPrinter printer = requirePrinter();
        // The printer's length estimate only sizes the buffer; longer output still grows it.
        StringBuilder buf = new StringBuilder(printer.estimatePrintedLength());
        try {
            // Routes through the Appendable overload, which passes a null chronology so
            // selectChronology chooses one.
            printTo(buf, instant);
        } catch (IOException e) {
            // StringBuilder does not throw IOException
        }
        return buf.toString();
    }

    public String print(Chronology partial) {
        StringBuilder buf = new StringBuilder(requirePrinter().estimatePrintedLength());
        try {
            printTo(buf, partial);
        } catch (IOException e) {
            // StringBuilder does not throw IOException
        }
        return buf.toString();
    }

    public String printPartial(ReadableInterval partial) {
        StringBuilder buf = new StringBuilder(requirePrinter().estimatePrintedLength());
        try {
            printPartialTo(buf, partial);
        } catch (IOException e) {
            // StringBuilder does not throw IOException
        }
        return buf.toString();
    }


    public void printTo(StringBuffer buf, long instant) {
        try {
            printTo((Appendable) buf, instant);
        } catch (IOException e) {
            // StringBuffer does not throw IOException
        }
    }

    public void printTo(Writer out, long instant) throws IOException {
        printTo((Appendable) out, instant);
    }

    public void printTo(Appendable appendable, long instant) throws IOException {
        printTo(appendable, instant, null);
    }

    public void printTo(StringBuffer buf, Chronology partial) {
        try {
            printTo((Appendable)buf, partial);
        } catch (IOException e) {
            // StringBuffer does not throw IOException
        }
    }

    public void printTo(Writer out, Chronology partial) throws IOException {
        printTo((Appendable) out, partial);
    }

    public void printTo(Appendable appendable, Chronology partial) throws IOException {
        InternalPrinter printer = requirePrinter();
        if (partial == null) {
            throw new IllegalArgumentException("The partial must not be null");
        }
        // Partials are printed with only the locale; the formatter's chronology and zone are not
        // consulted here.
        printer.printTo(appendable, partial, locale);
    }

    public void printPartialTo(StringBuffer buf, ReadableInterval partial) {
        try {
            printPartialTo((Appendable)buf, partial);
        } catch (IOException e) {
            // StringBuffer does not throw IOException
        }
    }

    public void printPartialTo(Writer out, ReadableInterval partial) throws IOException {
        printPartialTo((Appendable) out, partial);
    }

    public void printPartialTo(Appendable appendable, ReadableInterval partial) throws IOException {
        // An interval prints as its start instant in its own chronology, still subject to
        // selectChronology.
        printTo(appendable, InstantUtils.getIntervalStartMillis(partial), InstantUtils.getIntervalChronology(partial));
    }

    public final void printTo(final Appendable appendable, long instantMillis, BindingCallback chrono) throws IOException {
        final InternalPrinter printer = requirePrinter();
        chrono = selectChronology(chrono);
        ZoneBase zone = chrono.getZone();
        // Wall-clock millis are the instant plus the zone offset at that instant.
        int offset = zone.getOffset(instantMillis);
        long adjustedInstant = instantMillis + offset;
        // Detects long overflow: the sum flips sign although instant and offset share a sign. E.g.
        // Long.MAX_VALUE minus 1000 plus a 3600000 offset wraps negative, so printing falls back
        // to UTC with no offset.
        if (((instantMillis ^ adjustedInstant) < 0) && ((instantMillis ^ offset) >= 0)) {
            zone = ZoneBase.UTC;
            offset = 0;
            adjustedInstant = instantMillis;
        }
        // The printer gets already shifted millis and a UTC chronology, so fields read as local
        // time, while offset and zone are passed separately for zone output.
        printer.printTo(appendable, adjustedInstant, chrono.withUtc(), offset, zone, locale);
    }

    public final SpanLocator requireParser() {
        SpanLocator parser = this.parser;
        if (parser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        return parser;
    }

    /**
     * Precedence: the formatter's chronology, if set, replaces the normalized argument, and the
     * formatter's zone, if set, is then applied to whichever won.
     */
    public final BindingCallback selectChronology(BindingCallback preferredChronology) {
        preferredChronology = InstantUtils.getChronology(preferredChronology);
        if (chronology != null) {
            preferredChronology = chronology;
        }
        if (zone != null) {
            preferredChronology = preferredChronology.withZone(zone);
        }
        return preferredChronology;
    }

    /**
     * Seeds the bucket with the target instant's wall-clock millis and year before parsing from
     * position.
     */
    public int parseInto(WritableInstant instant, String text, int position) {
        SpanLocator parser = requireParser();
        if (instant == null) {
            throw new IllegalArgumentException("Instant must not be null");
        }
        long instantMillis = instant.getMillis();
        BindingCallback chrono = instant.getChronology();
        // The default year comes from the instant's own chronology, read before selectChronology
        // may swap it.
        int defaultYear = InstantUtils.getChronology(chrono).year().get(instantMillis);
        // Uses the instant's original zone for the local shift, before the formatter's zone is
        // applied.
        long instantLocal = instantMillis + chrono.getZone().getOffset(instantMillis);
        chrono = selectChronology(chrono);
        ParserBucket bucket = new ParserBucket(instantLocal, chrono, locale, pivotYear, defaultYear);
        int newPos = parser.findIndex(bucket, text, position);
        // The instant is updated whatever findIndex returned, even if parsing stopped early.
        instant.setMillis(bucket.computeMillis(false, text));
        // A parsed offset wins only when offsetParsed is set; otherwise a parsed zone id, if any,
        // is used.
        if (offsetParsed && bucket.getParsedOffset() != null) {
            BindingCallback parsedChrono = chrono.withZone(ZoneBase.fixedOffsetZone(bucket.getParsedOffset()));
            chrono = parsedChrono;
        } else {
            if (bucket.getParsedZone() != null) {
                BindingCallback parsedChrono = chrono.withZone(bucket.getParsedZone());
                chrono = parsedChrono;
            }
        }
        instant.setChronology(chrono);
        // The formatter's fixed zone is applied last, overriding any parsed zone.
        if (zone != null) {
            instant.setZone(zone);
        }
        // Returned exactly as findIndex produced it, without the complement step the other parse
        // methods apply.
        return newPos;
    }

    public long parseMillis(String text) {
        SpanLocator parser = requireParser();
        // Starts from base millis 0 with the formatter's chronology and default year.
        BindingCallback chrono = selectChronology(this.chronology);
        ParserBucket bucket = new ParserBucket(0, chrono, locale, pivotYear, defaultYear);
        return bucket.parseMillis(parser, text);
    }

    public CalendarDate parseDateTime(String text) {
        SpanLocator parser = requireParser();

        // A null preference lets the formatter's chronology, when set, or else whatever
        // InstantUtils.getChronology returns for null, decide.
        BindingCallback chrono = selectChronology(null);
        ParserBucket bucket = new ParserBucket(0, chrono, locale, pivotYear, defaultYear);
        int newPos = parser.findIndex(bucket, text, 0);
        // Success needs a non-negative position at or past the end; e.g. text of length 10 parsed
        // up to 8 fails, reporting position 8.
        if (newPos >= 0) {
            if (newPos >= text.length()) {
                long millis = bucket.computeMillis(true, text);
                if (offsetParsed && bucket.getParsedOffset() != null) {
                    chrono = chrono.withZone(ZoneBase.fixedOffsetZone(bucket.getParsedOffset()));
                } else if (bucket.getParsedZone() != null) {
                    chrono = chrono.withZone(bucket.getParsedZone());
                }
                CalendarDate dt = new CalendarDate(millis, chrono);
                // The formatter's zone, when set, replaces the parsed one on the result.
                if (zone != null) {
                    dt = dt.withZone(zone);
                }
                return dt;
            }
        } else {
            // A negative result encodes the failure position as its bitwise complement: -4 becomes
            // 3.
            newPos = ~newPos;
        }
        throw new IllegalArgumentException(NumberFormatUtil.invalidFormatMessage(text, newPos));
    }

    public MutableDateTimeValue parseMutableDateTime(String text) {
        SpanLocator parser = requireParser();

        BindingCallback chrono = selectChronology(null);
        ParserBucket bucket = new ParserBucket(0, chrono, locale, pivotYear, defaultYear);
        int newPos = parser.findIndex(bucket, text, 0);
        if (newPos >= 0) {
            if (newPos >= text.length()) {
                // Same acceptance and zone rules as parseDateTime, but the zone is set on the
                // mutable result in place.
                long millis = bucket.computeMillis(true, text);
                if (offsetParsed && bucket.getParsedOffset() != null) {
                    chrono = chrono.withZone(ZoneBase.fixedOffsetZone(bucket.getParsedOffset()));
                } else if (bucket.getParsedZone() != null) {
                    chrono = chrono.withZone(bucket.getParsedZone());
                }
                MutableDateTimeValue dt = new MutableDateTimeValue(millis, chrono);
                if (zone != null) {
                    dt.setZone(zone);
                }
                return dt;
            }
        } else {
            newPos = ~newPos;
        }
        throw new IllegalArgumentException(NumberFormatUtil.invalidFormatMessage(text, newPos));
    }

    public LocalDateTimeValue parseLocalDateTime(String text) {
        // Both local parsers share parseBucket and differ only in how its result is converted.
        ParsedLocal dt = parseBucket(text);
        return dt.toLocalDateTime();
    }

    public LocalDateValue parseLocalDate(String text) {
        ParsedLocal dt = parseBucket(text);
        return dt.toLocalDate();
    }

    public ParsedLocal parseBucket(String text) {
        SpanLocator parser = requireParser();

        // Forces UTC so the computed millis hold the text's local fields with no zone shift.
        BindingCallback chrono = selectChronology(null).withUtc();
        ParserBucket bucket = new ParserBucket(0, chrono, locale, pivotYear, defaultYear);
        int newPos = parser.findIndex(bucket, text, 0);
        if (newPos >= 0) {
            if (newPos >= text.length()) {
                long millis = bucket.computeMillis(true, text);
                // Unlike parseDateTime, a parsed offset is used whether or not offsetParsed is
                // set.
                if (bucket.getParsedOffset() != null) {
                    chrono = chrono.withZone(ZoneBase.fixedOffsetZone(bucket.getParsedOffset()));
                } else if (bucket.getParsedZone() != null) {
                    chrono = chrono.withZone(bucket.getParsedZone());
                }
                ParsedLocal parsedLocal = new ParsedLocal(millis, chrono);
                return parsedLocal;
            }
        } else {
            newPos = ~newPos;
        }
        throw new IllegalArgumentException(NumberFormatUtil.invalidFormatMessage(text, newPos));
    }

    public DateTimePrinter getPrinterInternal() {
        return PrinterUnwrapper.unwrap(printer);
    }

    public KeyedIntSource getParserInternal() {
        return ParserUnwrapper.unwrap(parser);
    }
}

package app.ui;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

/**
 * Immutable holder of an optional printer and parser plus the locale and zero rule handed to them;
 * the with methods return new instances instead of mutating this one.
 */
public class PeriodFormatter {
    public final PeriodPrinter printer;
    public final LocaleFormatter parser;
    public final Locale locale;
    public final PeriodZeroRule zeroRule;

    /**
     * Leaves locale and zero rule null, so printing and parsing pass a null locale through and
     * parsed periods get a null rule.
     */
    public PeriodFormatter(PeriodPrinter printer, LocaleFormatter parser) {
        this.printer = printer;
        this.parser = parser;
        this.locale = null;
        this.zeroRule = null;
    }

    public PeriodFormatter(PeriodPrinter printer, LocaleFormatter parser, Locale locale, PeriodZeroRule zeroRule) {
        this.printer = printer;
        this.parser = parser;
        this.locale = locale;
        this.zeroRule = zeroRule;
    }

    // Printing
    //-----------------------------------------------------------------------
    /**
     * Is this formatter capable of printing.
     *
     * @return true if this is a printer
     */
    public boolean isPrintSupported() {
        // A null printer is allowed; the print methods then throw UnsupportedOperationException
        // instead of printing.
        return printer != null;
    }

    /**
     * Checks whether printing via a printer is supported.
     */
    public final void checkPrinter() {
        if (printer == null) {
            throw new UnsupportedOperationException("Printing not supported");
        }
    }

    /**
     * Checks that the period specified is not null.
     */
    public final void checkPeriod(ReadablePeriod period) {
        if (period == null) {
            throw new IllegalArgumentException("Period must not be null");
        }
    }

    /**
     * Prints a ReadablePeriod to a new string, using the locale of this formatter.
     *
     * @param period the period to print, must not be null
     * @return the printed result
     */
    public String print(ReadablePeriod period) {
        checkPrinter();
        checkPeriod(period);
        PeriodPrinter printerUsed = getPrinter();
        // Presizes the buffer with the printer's own length estimate, so appending normally needs
        // no regrowth.
        StringBuffer buf = new StringBuffer(printerUsed.calculatePrintedLength(period, locale));
        printerUsed.appendTo(buf, period, locale);
        return buf.toString();
    }

    /**
     * Writes straight to the writer with no intermediate string; IOExceptions from the writer are
     * not caught here.
     */
    public void printTo(Writer out, ReadablePeriod period) throws IOException {
        checkPrinter();
        checkPeriod(period);
        PeriodPrinter printerUsed = getPrinter();
        printerUsed.writeTo(out, period, locale);
    }

    /**
     * Prints a ReadablePeriod to the given buffer, using the locale of this formatter.
     *
     * @param buf    the buffer to append to
     * @param period the period to print, must not be null
     */
    public void printTo(StringBuffer buf, ReadablePeriod period) {
        checkPrinter();
        checkPeriod(period);
        PeriodPrinter printerUsed = getPrinter();
        printerUsed.appendTo(buf, period, locale);
    }

    // Parsing
    //-----------------------------------------------------------------------
    /**
     * Is this formatter capable of parsing.
     *
     * @return true if this is a parser
     */
    public boolean isParseSupported() {
        return parser != null;
    }

    /**
     * Checks whether parsing is supported.
     */
    public final void checkParser() {
        if (parser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
    }

    /**
     * Parses a period from the given text, at the given position, saving the
     * result into the given period.
     *
     * @param period    a period that will be modified, must not be null
     * @param text      the text to parse
     * @param position  position to start parsing from
     * @return the new position if successful, or if unsuccessful then the bitwise
     * negated error position
     */
    public int parseInto(MediaController period, String text, int position) {
        checkParser();
        checkPeriod(period);
        LocaleFormatter parserUsed = getParser();
        // A negative result means failure, and ~result is the position where parsing stopped.
        return parserUsed.parseInto(period, text, position, locale);
    }

    /**
     * Parses a period from the given text into a new mutable period.
     *
     * @param text  the text to parse
     * @return the parsed period
     * @throws IllegalArgumentException if the text to parse is invalid
     */
    public MutablePeriod parseMutablePeriod(String text) {
        checkParser();
        // Parses into a fresh period built with this formatter's zero rule, so nothing is shared
        // between calls.
        MutablePeriod tempPeriod = new MutablePeriod(0L, zeroRule);
        int newPos = getParser().parseInto(tempPeriod, text, 0, locale);
        // A negative return is a failure encoded as ~position; for example, -4 means the error is
        // at index 3.
        if (newPos < 0) {
            newPos = ~newPos;
        } else if (newPos >= text.length()) {
            return tempPeriod;
        }
        throw new IllegalArgumentException(NumberFormatUtil.invalidFormatMessage(text, newPos));
    }

    /**
     * Parses a period from the given text into a new immutable period.
     *
     * @param text  the text to parse
     * @return the parsed period
     * @throws IllegalArgumentException if the text to parse is invalid
     */
    public Period parsePeriod(String text) {
        checkParser();
        // Failures surface as IllegalArgumentException from parseMutablePeriod before any
        // conversion.
        return parseMutablePeriod(text).toPeriod();
    }

    // Accessors
    //-----------------------------------------------------------------------
    /**
     * Gets the locale that will be used for printing and parsing.
     *
     * @return the locale to use
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Returns a new formatter with a different locale that will be used
     * for printing and parsing, or this formatter if the locale is the same.
     *
     * @param locale  the locale to use
     * @return the new formatter
     */
    public PeriodFormatter withLocale(Locale locale) {
        // Keeps this instance when both locales are null or equal; the == test covers the null
        // case that equals cannot.
        if (locale == getLocale() || (locale != null && locale.equals(getLocale()))) {
            return this;
        }
        return new PeriodFormatter(printer, parser, locale, zeroRule);
    }

    /**
     * Gets the zero rule in use.
     *
     * @return the zero rule in use, null if not set
     */
    public PeriodZeroRule getZeroRule() {
        return zeroRule;
    }

    /**
     * Returns a new formatter with a different zero rule, or this formatter
     * if the rule is the same instance.
     *
     * @param zeroRule  the zero rule to use
     * @return the new formatter
     */
    public PeriodFormatter withZeroRule(PeriodZeroRule zeroRule) {
        // Compared by identity, so an equal but distinct rule still yields a new formatter.
        if (zeroRule == this.zeroRule) {
            return this;
        }
        return new PeriodFormatter(printer, parser, locale, zeroRule);
    }

    // Non-null field accessors
    //-----------------------------------------------------------------------
    /**
     * Gets the internal printer object that performs the real printing work.
     *
     * @return the internal printer; is null if printing not supported
     */
    public PeriodPrinter getPrinter() {
        // May return null; the print methods call checkPrinter before using it.
        return printer;
    }

    /**
     * Gets the internal parser object that performs the real parsing work.
     *
     * @return the internal parser; is null if parsing not supported
     */
    public LocaleFormatter getParser() {
        return parser;
    }

}

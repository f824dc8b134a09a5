/*
 * Supplies full and short day names for a locale, with their maximum lengths, and parses a day
 * name back to its value; each method looks up the locale's symbols on every call and delegates to
 * them.
 */
package app.ui;

import java.util.Locale;

/**
 * Text field whose texts and text lengths come from the locale's symbols.
 */
public final class LocaleDayTextField extends BaseTextField {
    public static final long SERIAL_ID = -4748157875845286249L;

    public LocaleDayTextField(FieldType type) {
        super(type, 2);
    }

    @Override
    public String getAsShortText(int fieldValue, Locale locale) {
        return LocaleSymbols.forLocale(locale).dayToShortText(fieldValue);
    }

    @Override
    public String getAsText(int fieldValue, Locale locale) {
        return LocaleSymbols.forLocale(locale).dayToText(fieldValue);
    }

    @Override
    public int getMaximumShortTextLength(Locale locale) {
        return LocaleSymbols.forLocale(locale).getMaxShortDayTextLength();
    }

    @Override
    public int getMaximumTextLength(Locale locale) {
        return LocaleSymbols.forLocale(locale).getMaxDayTextLength();
    }

    @Override
    public int convertText(String text, Locale locale) {
        // The inverse of getAsText for the same locale.
        return LocaleSymbols.forLocale(locale).textToDay(text);
    }
}

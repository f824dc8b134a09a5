/*
 * Enum of three logging levels; getAll returns a new array of them.
 */
package app.ui;

public enum LogLevel {
    PRETTY,
    DEBUG,
    NONE;

    public static final LogLevel[] getAll() {
        return new LogLevel[]{PRETTY, DEBUG, NONE};
    }
}

/*
 * Logging contract with debug, plain and error-with-throwable messages.
 */
package app.ui;

public interface LogSink {
    void debug(String message);
    void log(String message);
    void error(String message, Throwable throwable);
}

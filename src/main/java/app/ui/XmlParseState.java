/*
 * Holds parser result codes, all negative for errors with 0 for success, state codes 1 to 4, and
 * mutable fields for an error flag, last message and nesting depth.
 */
package app.ui;

public class XmlParseState {

    public static final String CONSTRAINT_ERROR_MESSAGE = "XML parser error must be within a Constraint ";

    public static final int ERROR_IO = -3;

    public static final int ERROR_NOT_FOUND = -1;

    public static final int ERROR_PARSE = -2;

    public static final int ERROR_SYNTAX = -4;

    public static final int RESULT_OK = 0;

    public static final int STATE_DONE = 4;

    public static final int STATE_IN_TAG = 2;

    public static final int STATE_IN_TEXT = 3;

    public static final int STATE_STARTED = 1;

    public boolean hasError;

    public String lastMessage;

    /**
     * Starts at 0 for each new instance.
     */
    public int depth = 0;

    public XmlParseState() {
    }
}

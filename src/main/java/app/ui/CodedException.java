/*
 * Checked exception that carries a short numeric code alongside its message, with three predefined
 * code constants.
 */
package app.ui;

public class CodedException extends Exception {

    public static final short CODE_TWO = 2;

    public static final short CODE_THREE = 3;

    public static final short CODE_EIGHT = 8;

    public short code;

    public CodedException(short code, String message) {
        super(message);
        this.code = code;
    }
}

/*
 * Holds seven fixed four-byte codes and two length constants, and maps a code to a separator
 * string by comparing array contents.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import java.util.Arrays;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ProtoConstants {
    public static final byte[] CODE_A;
    public static final byte[] CODE_B;
    public static final byte[] CODE_C;
    public static final byte[] CODE_D;
    public static final byte[] CODE_E;
    public static final byte[] CODE_F;
    public static final byte[] CODE_G;
    public static final int FIRST_LENGTH = 33;
    public static final int SECOND_LENGTH = 24;

    static {
        byte[] codeA = {48, 49, 53, 0};
        CODE_A = codeA;
        byte[] codeB = {48, 49, 48, 0};
        CODE_B = codeB;
        byte[] codeC = {48, 48, 57, 0};
        CODE_C = codeC;
        byte[] codeD = {48, 48, 53, 0};
        CODE_D = codeD;
        byte[] codeE = {48, 48, 49, 0};
        CODE_E = codeE;
        byte[] codeF = {48, 48, 49, 0};
        CODE_F = codeF;
        CODE_G = new byte[]{48, 48, 50, 0};
    }

    public static String separatorFor(byte[] bytes) {
        // Arrays.equals compares contents, not identity, so any array with the same bytes matches.
        // CODE_F has the same contents as CODE_E and also gives ":". A null array or any other
        // content gives "!".
        return Arrays.equals(bytes, CODE_E) ? ":" : Arrays.equals(bytes, CODE_D) ? ":" : "!";
    }
}

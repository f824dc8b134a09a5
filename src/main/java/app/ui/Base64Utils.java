/*
 * Turns bytes into characters from a fixed 64-symbol alphabet, and builds random strings from that
 * same alphabet.
 */
package app.ui;

import java.security.SecureRandom;
import java.util.Random;

public class Base64Utils {

    public static final char[] ALPHABET_CHARS = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();
    public static final String ALPHABET = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    // Appends count characters for the 24-bit group, lowest six bits first.
    public static void encode3Bytes(byte b0, byte b1, byte b2, int count, StringBuilder out) {
        // The masks stop b0 and b1 from sign-extending, so the group is an unsigned 24-bit value.
        // For example, bytes 0, 0, 1 give group 1, and a count of 4 appends "/..." (index 1, then
        // index 0 three times).
        int group = (b0 << 16 & 16777215 | b1 << 8 & 65535 | b2 & 255);
        int remaining;
        for(remaining = count; remaining > 0; --remaining, group >>= 6) {
            out.append(Base64Utils.ALPHABET_CHARS[group & 63]);
        }
    }

    public static String randomString(int length) {
        return Base64Utils.randomString(length, new SecureRandom());
    }

    public static String randomString(int length, Random random) {
        StringBuilder builder = new StringBuilder(length);
        int index;
        // Each character comes from nextInt(64), so every alphabet slot can be chosen. A length of
        // zero gives an empty string, and a negative length fails already in the StringBuilder
        // constructor.
        for(index = 1; index <= length; ++index) {
            builder.append("./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(64)));
        }

        return builder.toString();
    }
}

/*
 * MD5 helpers that return a hex digest, a raw digest, or a 16-character cut of the hex.
 */
package app.ui;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * Returns two lowercase hex digits, high nibble first. Masking with 0x0F drops sign extension,
     * so byte 0xAB (-85) gives "ab".
     */
    public static String byteToHex(byte ib) {

        char[] Digit = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',

                'a', 'b', 'c', 'd', 'e', 'f' };

        char[] ob = new char[2];

        ob[0] = Digit[ib >>> 4 & 0X0F];

        ob[1] = Digit[ib & 0X0F];

        String s = new String(ob);

        return s;

    }
    /**
     * Returns 32 lowercase hex characters, or null if MD5 is unavailable. Bytes come from the
     * platform default charset.
     */
    public static String md5Hex(String src) {

        MessageDigest md5 = null;

        try {

            md5 = MessageDigest.getInstance("MD5");

        } catch (NoSuchAlgorithmException e) {

            return null;

        }

        byte[] bt = src.getBytes();

        // Hashes as many bytes as the string has characters
        md5.update(bt, 0, src.length());

        byte[] md5Byte = md5.digest();

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < md5Byte.length; i++)

        {

            sb.append(byteToHex(md5Byte[i]));

        }

        return sb.toString();
    }
    /**
     * Returns the 16-byte digest, or null for null or empty input or on any exception.
     */
    public static byte[] md5Bytes(String line) {
        if (!TextUtils.isEmpty(line)) {
            try {
                MessageDigest m = MessageDigest.getInstance("MD5");
                m.update(line.getBytes());
                return m.digest();
            }
            catch (Exception ignored) {

            }
        }
        return null;
    }

    public static String md5Short(String src) {
        String md5Hex = md5Hex(src);
        // Keeps hex characters 8 to 23, the middle 16, which are digest bytes 4 to 11.
        return md5Hex.subSequence(8,24).toString();
    }
}

/*
 * Computes HMAC-SHA256 over bytes or strings. Failures come back as an empty result instead of an
 * exception, and most of them are logged through SecurityLog. The string overloads turn their
 * inputs into bytes, hand them to hmacSha256, then encode the MAC with HexCodec.encode.
 */
package app.ui;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class HmacUtils {
    public static final String LOG_TAG = "HMACSHA256";

    public static final String ALGORITHM = "HmacSHA256";

    /**
     * Minimum key size in bytes; shorter keys are rejected before a Mac is built, so a 31-byte key
     * yields an empty result.
     */
    public static final int MIN_KEY_LENGTH = 32;

    public static final String EMPTY_STRING = "";

    /**
     * 使用 HMAC 算法对输入内容进行加密.
     *
     * @param content input content
     * @param key     hmac key
     * @return encipher result
     */
    public static byte[] hmacSha256(byte[] content, byte[] key) {
        if (content == null || key == null) {
            SecurityLog.error(LOG_TAG, "content or key is null.");
            return new byte[0];
        }

        if (key.length < MIN_KEY_LENGTH) {
            SecurityLog.error(LOG_TAG, "hmac key length is not right");
            return new byte[0];
        }

        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, ALGORITHM);
            Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            // doFinal returns the 32-byte SHA-256 MAC; a new Mac is created on each call, so
            // callers share no MAC state.
            return mac.doFinal(content);
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            SecurityLog.error(LOG_TAG, "hmacsha256 encrypt exception" + e.getMessage());
            return new byte[0];
        }
    }

    /**
     * 将密钥字符串解码后，使用 HMAC 算法对输入内容进行加密，并对结果进行编码.
     *
     * @param content input content
     * @param key     hmac key
     * @return encipher result
     */
    public static String hmacSha256Hex(String content, String key) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) {
            return EMPTY_STRING;
        }

        // The key string goes through HexCodec.decode first, so the 32-byte minimum applies to the
        // decoded bytes, and a null result from decode leads to an empty string in the byte-array
        // overload.
        return hmacSha256Hex(content, HexCodec.decode(key));
    }

    /**
     * 使用 HMAC 算法对输入内容进行加密后，对结果进行编码.
     *
     * @param content input content
     * @param key     hmac key
     * @return encipher result
     */
    public static String hmacSha256Hex(String content, byte[] key) {
        if (TextUtils.isEmpty(content) || key == null) {
            return EMPTY_STRING;
        }

        if (key.length < MIN_KEY_LENGTH) {
            SecurityLog.error(LOG_TAG, "hmac key length is not right");
            return EMPTY_STRING;
        }

        byte[] contentBytes;
        try {
            // UTF-8 is guaranteed on every Java platform, so this fallback to empty bytes is not
            // expected to run.
            contentBytes = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            contentBytes = new byte[0];
            SecurityLog.error(LOG_TAG, "hmacsha256 encrypt exception" + e.getMessage());
        }

        return HexCodec.encode(hmacSha256(contentBytes, key));
    }
}

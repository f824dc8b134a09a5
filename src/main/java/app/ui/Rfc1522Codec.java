/*
 * Builds and parses RFC 1522 encoded words shaped =?charset?encoding?text?=. Encoding turns the
 * text into bytes in the charset, passes them through the subclass's encodeBytes, renders them
 * with ByteCodecs and wraps the result. Decoding checks the wrapper, reads the charset and
 * encoding tokens, requires the encoding to match getEncoding, then reverses those steps.
 * Subclasses supply only the encoding token and the two byte transforms.
 */
package app.ui;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public abstract class Rfc1522Codec {
    public static final String ENCODED_WORD_START = "=?";
    public static final String ENCODED_WORD_END = "?=";
    public static final char SEPARATOR = '?';

    public Rfc1522Codec() {
    }

    public String decodeText(String text) throws DecoderException, UnsupportedEncodingException {
        if (text == null) {
            return null;
        } else if (text.startsWith("=?") && text.endsWith("?=")) {
            // This is the index of the closing "?=". Because the text ends with it, the '?'
            // searches below find a '?' at or before this index. Landing exactly on it means a
            // token is missing: in "=?abc?=" the first search returns 5, and length is 5.
            int length = text.length() - 2;
            int from = 2;
            int to = text.indexOf(63, 2);
            if (to == length) {
                throw new DecoderException("RFC 1522 violation: charset token not found");
            } else {
                String charset = text.substring(2, to);
                if (charset.equals("")) {
                    throw new DecoderException("RFC 1522 violation: charset not specified");
                } else {
                    from = to + 1;
                    to = text.indexOf(63, from);
                    if (to == length) {
                        throw new DecoderException("RFC 1522 violation: encoding token not found");
                    } else {
                        String encoding = text.substring(from, to);
                        // The comparison ignores case, so the token in the input may differ in
                        // case from getEncoding.
                        if (!this.getEncoding().equalsIgnoreCase(encoding)) {
                            throw new DecoderException("This codec cannot decode " + encoding + " encoded content");
                        } else {
                            from = to + 1;
                            // The third '?' is normally the closing one: for "=?UTF-8?Q?abc?=" the
                            // searches return 7, 9 and 13, giving charset UTF-8, encoding Q and
                            // payload abc.
                            to = text.indexOf(63, from);
                            byte[] data = decodeBytes(ByteCodecs.decode(text.substring(from, to)));
                            String decoded = new String(data, charset);
                            return decoded;
                        }
                    }
                }
            }
        } else {
            throw new DecoderException("RFC 1522 violation: malformed encoded content");
        }
    }

    public String encodeText(String text, String charset) throws EncoderException, UnsupportedEncodingException {
        return text == null ? null : this.encodeTextWithCharset(text, Charset.forName(charset));
    }

    public String encodeTextWithCharset(String text, Charset charset) throws EncoderException {
        if (text == null) {
            return null;
        } else {
            String charsetName = charset.name();
            String encoding = this.getEncoding();
            byte[] bytes = text.getBytes(charset);
            bytes = this.encodeBytes(bytes);
            String encodedBytes = ByteCodecs.encode(bytes);
            // 84 is only the starting capacity; longer output grows the builder.
            StringBuilder encodedText = new StringBuilder(84);
            encodedText.append("=?");
            encodedText.append(charsetName);
            encodedText.append('?');
            encodedText.append(encoding);
            encodedText.append('?');
            encodedText.append(encodedBytes);
            encodedText.append("?=");
            return encodedText.toString();
        }
    }

    public abstract String getEncoding();

    public abstract byte[] encodeBytes(byte[] bytes) throws EncoderException;

    public abstract byte[] decodeBytes(byte[] bytes) throws DecoderException;
}

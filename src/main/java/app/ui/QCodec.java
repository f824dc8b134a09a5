package app.ui;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.BitSet;

/**
 * <p>
 * Codec for the "Q" encoding, a quoted-printable form in which spaces may be written as underscores.
 * </p>
 */
public class QCodec extends Rfc1522Codec implements Encoder, Decoder2 {

    /**
     * Name of this encoding: "Q".
     */
    private static final String NAME = "Q";

    /**
     * Characters that the Q encoding leaves unescaped.
     */
    public static final BitSet PRINTABLE_CHARS;

    /**
     * Encoding turns SPACE into UNDERSCORE when the flag is set, and decoding always turns
     * UNDERSCORE back into SPACE.
     */
    public static final byte SPACE = 32; // ' '
    public static final byte UNDERSCORE = 95; // '_'

    /**
     * The Java Charset used when encoding content strings.
     */
    public final Charset charset;

    /**
     * Indicates whether literal spaces should be mapped to underscore characters.
     */
    public boolean encodeSpaceAsUnderscore = false;

    // Printable ASCII except '=', '?' and '_'
    static {
        // '_' must stay unset because decodeBytes reads every '_' as a space. A literal underscore
        // has to be escaped, or it comes back as a blank. '=' starts an escape and '?' delimits
        // the encoded word, so both are escaped too. Bytes outside 32 to 126 are never set.
        PRINTABLE_CHARS = new BitSet(256);
        PRINTABLE_CHARS.set(32);
        PRINTABLE_CHARS.set(33);
        PRINTABLE_CHARS.set(34);
        PRINTABLE_CHARS.set(35);
        PRINTABLE_CHARS.set(36);
        PRINTABLE_CHARS.set(37);
        PRINTABLE_CHARS.set(38);
        PRINTABLE_CHARS.set(39);
        PRINTABLE_CHARS.set(40);
        PRINTABLE_CHARS.set(41);
        PRINTABLE_CHARS.set(42);
        PRINTABLE_CHARS.set(43);
        PRINTABLE_CHARS.set(44);
        PRINTABLE_CHARS.set(45);
        PRINTABLE_CHARS.set(46);
        PRINTABLE_CHARS.set(47);
        for (int i = 48; i <= 57; i++) {
            PRINTABLE_CHARS.set(i);
        }
        PRINTABLE_CHARS.set(58);
        PRINTABLE_CHARS.set(59);
        PRINTABLE_CHARS.set(60);
        PRINTABLE_CHARS.set(62);
        PRINTABLE_CHARS.set(64);
        for (int i = 65; i <= 90; i++) {
            PRINTABLE_CHARS.set(i);
        }
        PRINTABLE_CHARS.set(91);
        PRINTABLE_CHARS.set(92);
        PRINTABLE_CHARS.set(93);
        PRINTABLE_CHARS.set(94);
        PRINTABLE_CHARS.set(96);
        for (int i = 97; i <= 122; i++) {
            PRINTABLE_CHARS.set(i);
        }
        PRINTABLE_CHARS.set(123);
        PRINTABLE_CHARS.set(124);
        PRINTABLE_CHARS.set(125);
        PRINTABLE_CHARS.set(126);
    }

    /**
     * Constructs a Q codec with the UTF-8 charset.
     */
    public QCodec() {
        // UTF-8 is the default whenever no charset is named.
        this(StandardCharsets.UTF_8);
    }

    /**
     * Constructs a Q codec with a specified charset.
     *
     * @param charset
     *            the charset
     */
    public QCodec(final Charset charset) {
        this.charset = charset;
    }

    /**
     * Constructs a Q codec.
     *
     * @param charsetName
     *            the charset name
     */
    public QCodec(final String charsetName) {
        // Charset.forName throws for an unknown or malformed name, so a bad name fails here, not
        // later when encoding.
        this(Charset.forName(charsetName));
    }

    /**
     * Encodes a string using the Q codec and the named charset.
     *
     * @param pObject
     *            a String to encode
     * @param charsetName
     *            the name of the registered Java charset to use for string encoding.
     * @return the encoded String, or null for null input
     * @throws EncoderException
     *             Thrown if the charset is not supported.
     */
    public String encodeWithCharsetName(final String pObject, final String charsetName)
            throws EncoderException {
        if (pObject == null) {
            return null;
        }
        try {
            return encodeText(pObject, charsetName);
        } catch (final UnsupportedEncodingException e) {
            // Only an unsupported charset name is wrapped in an EncoderException. The cause is
            // kept.
            throw new EncoderException(e.getMessage(), e);
        }
    }

    /**
     * Encodes a string using the Q codec and the charset of this instance.
     *
     * @param text
     *            the string to convert
     * @return the converted string
     * @throws EncoderException
     *             if the string cannot be encoded.
     */
    @Override
    public String encodeText(final String text) throws EncoderException {
        if (text == null) {
            return null;
        }
        // Uses this instance's charset. To pick another charset per call, use
        // encodeWithCharsetName or encodeWithCharset.
        return encodeWithCharset(text, getCharset());
    }

    /**
     * Decodes a string using the Q codec. This method is a wrapper
     * for {@link #decodeText(String)}.
     *
     * @param text
     *            the string to convert
     * @return the decoded string
     * @throws DecoderException
     *             if the string's charset is not supported.
     */
    @Override
    public String decodeText2(final String text) throws DecoderException {
        if (text == null) {
            return null;
        }
        try {
            return decodeText(text);
        } catch (final UnsupportedEncodingException e) {
            // Wraps the unsupported-charset case, so callers see only DecoderException.
            throw new DecoderException(e.getMessage(), e);
        }
    }

    /**
     * Decodes an array of quoted-printable characters into an array of original
     * bytes. Replaces underscores with spaces if the input array contains any.
     *
     * @param bytes
     *            array of quoted-printable characters
     * @return a byte array representing the decoded characters
     * @throws DecoderException
     *             When decoding could not be done
     */
    @Override
    public byte[] decodeBytes(final byte[] bytes) throws DecoderException {
        if (bytes == null) {
            return null;
        }
        // Scanning first avoids a copy when there is nothing to replace, which is the common case.
        boolean hasUnderscore = false;
        for (final byte b : bytes) {
            if (b == UNDERSCORE) {
                hasUnderscore = true;
                break;
            }
        }
        // Only if we must, create a new array and decode it
        if (hasUnderscore) {
            // Within the new array, the values have same array length with the original array
            final byte[] nb = new byte[bytes.length];
            byte newByte;
            for (int i = 0; i < bytes.length; i++) {
                newByte = bytes[i];

                if (newByte != UNDERSCORE) {
                    nb[i] = newByte;
                } else {
                    nb[i] = SPACE;
                }
            }
            return QuotedPrintable.decodeQuotedPrintable(nb);
        }
        return QuotedPrintable.decodeQuotedPrintable(bytes);
    }

    /**
     * Encodes an array of bytes into an array of quoted-printable
     * characters. Characters outside {@link #PRINTABLE_CHARS} are escaped.
     *
     * @param bytes
     *            array of bytes to convert to quoted-printable chars
     *
     * @return a byte array of quoted-printable chars
     */
    @Override
    public byte[] encodeBytes(final byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        // A space is printable here, so it comes out literally. Without the flag, spaces stay as
        // spaces in the output.
        final byte[] data = QuotedPrintable.encodeQuotedPrintable(PRINTABLE_CHARS, bytes);
        // Every '_' already escaped above means each '_' written here stands for a space. With the
        // flag, "a b_c" becomes "a_b=5Fc".
        if (encodeSpaceAsUnderscore) {
            for (int i = 0; i < data.length; i++) {
                // The array returned by the encoder is changed in place, not copied.
                if (data[i] == SPACE) {
                    data[i] = UNDERSCORE;
                }
            }
        }
        return data;
    }

    /**
     * Gets the name of this encoding.
     *
     * @return "Q"
     */
    @Override
    public String getEncoding() {
        return NAME;
    }

    /**
     * Encodes a string into its Q form using the specified charset.
     *
     * @param text
     *            the string to encode
     * @param charset
     *            the charset
     * @return Q-coded string
     * @throws EncoderException
     *             thrown if the string cannot be encoded.
     */
    public String encodeWithCharset(final String text, final Charset charset)
            throws EncoderException {
        if (text == null) {
            return null;
        }
        return encodeTextWithCharset(text, charset);
    }

    /**
     * Gets the default charset of the current Q codec.
     *
     * @return the default charset
     */
    public Charset getCharset() {
        return this.charset;
    }

    /**
     * Gets the default charset name of the current Q codec.
     *
     * @return the default charset name
     */
    public String getCharsetName() {
        return this.charset.name();
    }

    /**
     * Sets whether or not blanks should be encoded as the {@code _} character.
     *
     * @param b True if blanks should be encoded as "_"; false otherwise.
     */
    public void setEncodeSpaceAsUnderscore(final boolean b) {
        encodeSpaceAsUnderscore = b;
    }

    /**
     * Checks whether or not blanks are encoded as {@code _}.
     *
     * @return True if blanks are encoded as "_".
     */
    public boolean isEncodeSpaceAsUnderscore() {
        return encodeSpaceAsUnderscore;
    }

    /**
     * Decodes a Q-coded String object. This method is a wrapper
     * for {@link #decodeText2(String)}.
     *
     * @param pObject
     *            string to decode
     * @return the decoded string
     * @throws DecoderException
     *             thrown if the given object is not a String or if string decoding
     *             fails
     */
    @Override
    public Object decode(final Object pObject) throws DecoderException {
        if (pObject == null) {
            return null;
        }
        // Only Strings are accepted. Null passes through as null, and any other type throws.
        if (pObject instanceof String) {
            return decodeText2((String) pObject);
        }
        throw new DecoderException("Objects of type "
                + pObject.getClass().getName()
                + " cannot be decoded using Q codec");
    }

    /**
     * Encodes a String object using the Q codec. This method is a wrapper
     * for {@link #encodeText(String)}.
     *
     * @param pObject
     *            a String to encode using the Q codec
     * @return the Q-coded string
     * @throws EncoderException
     *             Thrown if the given Object is not a String or cannot be encoded.
     */
    @Override
    public Object encode(final Object pObject) throws EncoderException {
        if (pObject == null) {
            return null;
        }
        // Null gives null, and a non-String input throws rather than being converted with
        // toString.
        if (pObject instanceof String) {
            return encodeText((String) pObject);
        }
        throw new EncoderException("Objects of type "
                + pObject.getClass().getName()
                + " cannot be encoded using Q codec");
    }
}

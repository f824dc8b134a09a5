/*
 * Encodes and decodes strings as RFC 1522 "B" encoded words, with a charset for encoding and a
 * CodecPolicy that decoding hands to Base64. The Object overloads accept only null or String and
 * forward to the String versions. The String methods delegate to the inherited encodeText and
 * decodeText, while the doEncoding and doDecoding overrides carry out the byte-level Base64 step;
 * every one of these returns null for null input.
 */
package app.ui;

import app.ui.Base64;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import app.ui.ooo0Oo0;

public class Base64WordCodec extends RFC1522Codec implements StringEncoder, StringDecoder {

    /**
     * This policy is used by every constructor except the two-argument one, so by default isStrict
     * reports false.
     */
    public static final CodecPolicy DEFAULT_POLICY = CodecPolicy.LENIENT;
    public final Charset charset;
    public final CodecPolicy policy;

    public Base64WordCodec() {
        this(StandardCharsets.UTF_8);
    }

    /**
     * Charset.forName throws for an unknown or malformed name, so a bad name fails at construction
     * rather than at encode time.
     */
    public Base64WordCodec(String charsetName) {
        this(Charset.forName(charsetName));
    }

    public Base64WordCodec(Charset charset) {
        this(charset, Base64WordCodec.DEFAULT_POLICY);
    }

    public Base64WordCodec(Charset charset, CodecPolicy policy) {
        super();
        this.charset = charset;
        this.policy = policy;
    }

    @Override
    public Object decode(Object value) throws DecoderException {
        if(value == null) {
            return null;
        }

        if((value instanceof String)) {
            return this.decode(((String)value));
        }

        StringBuilder message = new StringBuilder();
        message.append("Objects of type ");
        message.append(value.getClass().getName());
        message.append(" cannot be decoded using BCodec");
        throw new DecoderException(message.toString());
    }

    @Override
    public String decode(String value) throws DecoderException {
        if(value == null) {
            return null;
        }

        // Both UnsupportedEncodingException and IllegalArgumentException are rewrapped, so callers
        // see bad encoded text as a DecoderException that keeps the original as its cause.
        try {
            return this.decodeText(value);
        }
        catch(UnsupportedEncodingException | IllegalArgumentException e) {
            throw new DecoderException(e.getMessage(), e);
        }
    }

    @Override
    public byte[] doDecoding(byte[] bytes) {
        // The stored policy goes to Base64 here, so how malformed input is handled follows the
        // choice made at construction.
        return bytes == null ? null : new Base64(0, ooo0Oo0.OooOOO(), false, this.policy).decode(bytes);
    }

    @Override
    public Object encode(Object value) throws EncoderException {
        if(value == null) {
            return null;
        }

        if((value instanceof String)) {
            return this.encode(((String)value));
        }

        StringBuilder message = new StringBuilder();
        message.append("Objects of type ");
        message.append(value.getClass().getName());
        message.append(" cannot be encoded using BCodec");
        throw new EncoderException(message.toString());
    }

    @Override
    public String encode(String value) throws EncoderException {
        return value == null ? null : this.encode(value, this.getCharset());
    }

    @Override
    public byte[] doEncoding(byte[] bytes) {
        return bytes == null ? null : Base64.OooOoo(bytes);
    }

    public String encode(String value, Charset charset) throws EncoderException {
        return value == null ? null : this.encodeText(value, charset);
    }

    /**
     * Only UnsupportedEncodingException is rewrapped, as EncoderException. Null input returns null
     * without calling encodeText, so the charset name is never used.
     */
    public String encode(String value, String charsetName) throws EncoderException {
        String encoded;
        if(value == null) {
            encoded = null;
        }
        else {
            try {
                encoded = this.encodeText(value, charsetName);
            }
            catch(UnsupportedEncodingException e) {
                throw new EncoderException(e.getMessage(), e);
            }
        }

        return encoded;
    }

    @Override
    public String getEncoding() {
        return "B";
    }

    public Charset getCharset() {
        return this.charset;
    }

    public String getCharsetName() {
        return this.charset.name();
    }

    public boolean isStrict() {
        return this.policy == CodecPolicy.STRICT;
    }
}

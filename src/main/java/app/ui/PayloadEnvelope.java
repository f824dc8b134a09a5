/*
 * Parses push payloads that may be wrapped in a binary envelope and decompresses their body. parse
 * recognises the envelope by its magic prefix and reads the header into a PayloadEnvelope. Any
 * payload that lacks the prefix, is too short or has a bad data length comes back as a codec-0
 * envelope around the whole input. Decoder.decodeWith parses the payload and calls the given Codec
 * only when the envelope's codec id matches it. GzipCodec, with id 2, is the only Codec
 * implementation here.
 */
package app.ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.GZIPInputStream;

public class PayloadEnvelope {
    public static final byte[] MAGIC = {'P', 'U', 'S', 'H'};

    public short version;
    public byte codec;
    public int originalLength;
    public byte[] data;

    public PayloadEnvelope(short version, byte codec, int originalLength, byte[] data) {
        this.version = version;
        this.codec = codec;
        this.originalLength = originalLength;
        this.data = data;
    }

    /**
     * Envelopes built without a version get version 1.
     */
    public PayloadEnvelope(byte codec, int originalLength, byte[] data) {
        this((short) 1, codec, originalLength, data);
    }

    public static PayloadEnvelope create(byte codec, int originalLength, byte[] data) {
        return new PayloadEnvelope(codec, originalLength, data);
    }

    public static PayloadEnvelope createWithVersion(short version, byte codec, int originalLength,
            byte[] data) {
        return new PayloadEnvelope(version, codec, originalLength, data);
    }

    public static PayloadEnvelope parse(byte[] payload) {
        if (!hasMagic(payload)) {
            // The fallback envelope holds the caller's own array, not a copy.
            return create((byte) 0, payload.length, payload);
        }

        // Big-endian header: magic, version, codec, original length, data length, then data
        ByteBuffer buffer = ByteBuffer.wrap(payload).order(ByteOrder.BIG_ENDIAN);
        // The header needs 15 bytes: 4 magic, 2 version, 1 codec, 4 original length and 4 data
        // length. A 10-byte payload starting with the magic therefore falls back.
        if (buffer.remaining() < MAGIC.length + 2 + 1 + 4 + 4) {
            return create((byte) 0, payload.length, payload);
        }
        // Skips the magic, which hasMagic has already matched.
        buffer.getInt();

        short version = buffer.getShort();
        byte codec = buffer.get();
        int originalLength = buffer.getInt();
        int dataLength = buffer.getInt();
        // For a 20-byte payload, 5 bytes remain after the header. A data length of 6 falls back,
        // while 5 copies those bytes. Bytes past the data length are ignored.
        if (dataLength < 0 || dataLength > buffer.remaining()) {
            return create((byte) 0, payload.length, payload);
        }

        byte[] data = new byte[dataLength];
        buffer.get(data);

        return createWithVersion(version, codec, originalLength, data);
    }

    public static boolean hasMagic(byte[] payload) {
        return matchesPrefix(MAGIC, payload, MAGIC.length);
    }

    public interface Codec {
        byte[] decode(byte[] compressed, int originalLength);

        byte getCodecId();
    }

    public static boolean matchesPrefix(byte[] prefix, byte[] value, int length) {
        // Inputs shorter than the compared length never match, so payloads under 4 bytes never
        // count as envelopes.
        if (value.length < length || prefix.length < length)
            return false;
        for (int i = 0; i < length; i++) {
            if (value[i] != prefix[i])
                return false;
        }
        return true;
    }

    public static byte getCodec(PayloadEnvelope envelope) {
        return envelope.codec;
    }

    public static int getOriginalLength(PayloadEnvelope envelope) {
        return envelope.originalLength;
    }

    public static byte[] getData(PayloadEnvelope envelope) {
        return envelope.data;
    }

    public static class Decoder {
        public static final NoCompression NONE_CODEC = new NoCompression();

        public static final GzipCodec GZIP_CODEC = new GzipCodec();

        public static byte[] decode(byte[] payload) {
            // The default decode path assumes GZIP-compressed bodies.
            return decodeWith(payload, GZIP_CODEC);
        }

        public static byte[] decodeWith(byte[] payload, Codec codec) {
            // Checking the magic first returns non-envelope input untouched instead of going
            // through parse's fallback.
            if (!PayloadEnvelope.hasMagic(payload)) {
                return payload;
            }

            PayloadEnvelope envelope = PayloadEnvelope.parse(payload);
            // Codec 0 or a different codec id yields the envelope's raw data undecoded.
            if (PayloadEnvelope.getCodec(envelope) == 0
                    || PayloadEnvelope.getCodec(envelope) != codec.getCodecId()) {
                return PayloadEnvelope.getData(envelope);
            }

            return codec.decode(PayloadEnvelope.getData(envelope),
                    PayloadEnvelope.getOriginalLength(envelope));
        }
    }

    public static final class GzipCodec implements Codec {
        @Override
        public byte[] decode(byte[] compressed, int originalLength) {
            // A negative original length skips decompression and returns the input as is.
            if (originalLength < 0) {
                return compressed;
            }
            GZIPInputStream gzipStream = null;
            try {
                gzipStream = new GZIPInputStream(new ByteArrayInputStream(compressed));
                ByteArrayOutputStream decompressed = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int remaining = originalLength;
                // Reads at most originalLength bytes in chunks of up to 8192. For 20000, reads of
                // 8192, 8192 and 3616 are asked for. If the stream ends first, the output is
                // shorter. A length of 0 gives an empty array.
                while (remaining > 0) {
                    int read = gzipStream.read(chunk, 0, Math.min(chunk.length, remaining));
                    if (read < 0) {
                        break;
                    }
                    decompressed.write(chunk, 0, read);
                    remaining -= read;
                }
                return decompressed.toByteArray();
            } catch (IOException ignored) {
                // A bad GZIP header or corrupt data returns the compressed bytes unchanged rather
                // than failing.
                return compressed;
            } finally {
                // The stream is closed even after a failure, and errors from closing are ignored.
                if (gzipStream != null) {
                    try {
                        gzipStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        @Override
        public byte getCodecId() {
            // This id must equal the codec byte in the envelope header for decodeWith to use this
            // codec.
            return 2;
        }
    }

    public static final class NoCompression {
    }
}

/*
 * Wraps an output stream so that each byte written passes through a codec, which encodes or
 * decodes it depending on a flag fixed at construction. The codec keeps its progress in a state
 * object owned by this stream and passed to every codec call. Each write hands its bytes to the
 * codec and then drains whatever output the codec has ready to the wrapped stream, without
 * flushing it. Close runs finish, then flush, then closes the wrapped stream, so any output
 * produced by the final codec call reaches the stream before it is closed.
 */
package app.ui;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CodecOutputStream extends FilterOutputStream {
    public final CodecConstants codec;
    public final boolean encode;
    /**
     * Reused by write(int) for each single byte and as the array argument of finish, so
     * single-byte writes allocate nothing.
     */
    public final byte[] singleByte = new byte[1];
    public final CodecConstants.CodecState state = new CodecConstants.CodecState();

    public CodecOutputStream(final OutputStream pOut, final CodecConstants pCodec, final boolean pEncode) {
        super(pOut);

        codec = pCodec;
        encode = pEncode;
    }

    public void finish() throws IOException {
        if (encode) {
            // Passes a length of -1 instead of real data; the codec receives this as its final
            // call before close drains.
            codec.encode(singleByte, 0, -1, state);
        } else {
            codec.decode(singleByte, 0, -1, state);
        }
    }

    public final void drain(final boolean pFlush) throws IOException {
        // Asks the codec how many output bytes are ready and allocates an array of exactly that
        // size; only the count readResults reports is written.
        final int readySize = codec.available(state);

        if (readySize > 0) {
            final byte[] readyBytes = new byte[readySize];
            final int read = codec.readResults(readyBytes, 0, readyBytes.length, state);

            if (read > 0) {
                out.write(readyBytes, 0, read);
            }
        }

        if (pFlush) {
            out.flush();
        }
    }

    public boolean isFinished() {
        return codec.isFinished();
    }

    @Override
    public void close() throws IOException {
        // Order matters: finish may leave output in the codec, flush drains it, and only then is
        // the wrapped stream closed.
        finish();
        flush();
        out.close();
    }

    @Override
    public void flush() throws IOException {
        drain(true);
    }

    @Override
    public void write(final byte[] pArray, final int pOffset, final int pLength) throws IOException {
        if (pArray == null) {
            throw new NullPointerException("array");
        }

        if (pOffset < 0 || pLength < 0) {
            throw new IndexOutOfBoundsException();
        }

        // For a 10-byte array, offset 8 with length 3 gives 11, which is past the end and throws.
        if (pOffset > pArray.length || pOffset + pLength > pArray.length) {
            throw new IndexOutOfBoundsException();
        }

        // A zero-length write touches neither the codec nor the wrapped stream.
        if (pLength > 0) {
            if (encode) {
                codec.encode(pArray, pOffset, pLength, state);
            } else {
                codec.decode(pArray, pOffset, pLength, state);
            }
            drain(false);
        }
    }

    @Override
    public void write(final int pByte) throws IOException {
        singleByte[0] = (byte) pByte;
        write(singleByte, 0, 1);
    }
}

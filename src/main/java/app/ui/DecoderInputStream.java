/*
 * Wraps an input stream and returns bytes produced by a StreamCodec. read pulls raw chunks from
 * the wrapped stream and hands them to the codec with the shared decodeState. It then asks the
 * codec to decode into the caller's buffer until something is written. The single-byte read and
 * skip are built on that block read, and mark/reset is not offered.
 */
package app.ui;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class DecoderInputStream extends FilterInputStream {
    public final StreamCodec decoder;
    public final boolean largeChunks;
    public final byte[] singleByteBuffer = new byte[1];
    public final StreamCodec.CodecState decodeState = new StreamCodec.CodecState();

    public DecoderInputStream(InputStream in, StreamCodec decoder, boolean largeChunks) {
        super(in);
        this.largeChunks = largeChunks;
        this.decoder = decoder;
    }

    public boolean hasMoreOutput() {
        return this.decoder.hasOutput();
    }

    @Override
    public int read() throws IOException {
        int read;
        // Retries while the block read reports 0 bytes.
        for(read = this.read(this.singleByteBuffer, 0, 1); read == 0; read = this.read(this.singleByteBuffer, 0, 1)) {
        }

        if (read > 0) {
            // Converts the signed byte to 0..255; for example, a stored -1 becomes 255.
            return this.singleByteBuffer[0] < 0 ? this.singleByteBuffer[0] + 256 : this.singleByteBuffer[0];
        } else {
            return -1;
        }
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        Objects.requireNonNull(buf, "array");
        if (off >= 0 && len >= 0) {
            if (off <= buf.length && off + len <= buf.length) {
                // A zero-length request returns 0 without touching the codec or the wrapped
                // stream.
                if (len == 0) {
                    return 0;
                } else {
                    int written;
                    // Keep feeding the decoder from the underlying stream until it yields output.
                    for(written = 0; written == 0; written = this.decoder.decodeInto(buf, off, len, this.decodeState)) {
                        if (!this.decoder.needsInput(this.decodeState)) {
                            // Chunk size is 4096 bytes when largeChunks is set and 8192 otherwise;
                            // the flag also chooses feedInput over feedSmallInput.
                            byte[] data = new byte[this.largeChunks ? 4096 : 8192];
                            int count = this.in.read(data);
                            if (this.largeChunks) {
                                this.decoder.feedInput(data, 0, count, this.decodeState);
                            } else {
                                this.decoder.feedSmallInput(data, 0, count, this.decodeState);
                            }
                        }
                    }

                    return written;
                }
            } else {
                throw new IndexOutOfBoundsException();
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public long skip(long n) throws IOException {
        if (n < 0) {
            throw new IllegalArgumentException("Negative skip length: " + n);
        } else {
            long remaining;
            int bytesCopied;
            // Skips by reading into a scratch buffer in pieces of at most 512 bytes; skipping 1300
            // bytes asks for 512, 512 and then 276.
            for(remaining = n; remaining > 0L; remaining -= (long)bytesCopied) {
                byte[] skipBuffer = new byte[512];
                long toCopy = Math.min(512, remaining);
                bytesCopied = this.read(skipBuffer, 0, (int)toCopy);
                if (bytesCopied == -1) {
                    break;
                }
            }

            // Returns how many bytes were actually consumed, which is less than n when the stream
            // ended early.
            return n - remaining;
        }
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public synchronized void mark(int readlimit) {
    }

    @Override
    public synchronized void reset() throws IOException {
        throw new IOException("mark/reset not supported");
    }

    @Override
    public int available() throws IOException {
        // Reports 1 until decodeState is finished and 0 afterward, not a real byte count.
        return !this.decodeState.finished ? 1 : 0;
    }
}

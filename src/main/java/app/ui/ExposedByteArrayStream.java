package app.ui;

import java.io.ByteArrayOutputStream;

public class ExposedByteArrayStream extends ByteArrayOutputStream {
    public ExposedByteArrayStream(int size) {
        super(size);
    }

    /**
     * Only the first getCount() bytes of the returned buffer hold written data.
     */
    public int getCount() {
        return this.count;
    }

    /** Returns the internal buffer itself, not a copy. */
    public byte[] copyByteArray() {
        return this.buf;
    }

    public ExposedByteArrayStream() {}
}

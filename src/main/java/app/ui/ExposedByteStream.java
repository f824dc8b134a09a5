/*
 * In-memory byte stream over a publicly exposed growable buffer: write appends, and read consumes
 * from a public position cursor.
 */
package app.ui;

public class ExposedByteStream extends ByteStream {
    @Override
    public int read(byte[] buffer, int offset, int length) {
        byte[] buf = this.buffer.copyByteArray();

        int _count = length;

        // Copies at most the bytes left after position. Example: 10 bytes held, position 7, length
        // 5 copies 3 bytes and moves position to 10. At the end it returns 0.
        if (_count > (this.buffer.getCount() - position))
            _count = this.buffer.getCount() - position;

        if (_count > 0) {
            System.arraycopy(buf, position, buffer, offset, _count);
            position += _count;
        }
        return _count;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        try {
            this.buffer.write(buffer, offset, length);
        } catch (Throwable t) {
            // Rethrows the checked exception as it is, without wrapping or declaring it.
            throw sneakyThrow(t);
        }
    }

    public int size() {
        return this.buffer.size();
    }

    public int position;

    public ExposedByteArrayStream buffer;

    public ExposedByteStream(int capa) {
        super();

        buffer = new ExposedByteArrayStream(capa);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}

/*
 * Reads bytes in order from a window of a caller-supplied array. The window runs from start to
 * start plus length. Each read or skip moves position forward, and limit marks the end. Any write
 * throws.
 */
package app.ui;

public final class ByteArrayReader extends Transport {
    public int position;
    public int limit;
    public byte[] buffer;

    /**
     * Keeps a reference to newBuffer rather than a copy, so later changes to that array show up in
     * later reads.
     */
    public void reset(byte[] newBuffer, int start, int length) {
        buffer = newBuffer;
        position = start;
        limit = start + length;
    }

    @Override
    public int read(byte[] dest, int offset, int amt) {
        int maxAvailable = available();
        // Clamps the request to what remains. For example, amt 10 with 4 bytes left copies 4 and
        // returns 4. When available() is zero or below, nothing is copied and that value is
        // returned.
        int amount = amt > maxAvailable ? maxAvailable : amt;
        if (amount > 0) {
            System.arraycopy(buffer, position, dest, offset, amount);
            skip(amount);
        }
        return amount;
    }

    @Override
    public void skip(int amt) {
        position += amt;
    }

    @Override
    public void write(byte[] src, int offset, int amt) {
        throw new UnsupportedOperationException("No writing allowed!");
    }

    @Override
    public byte[] getBuffer() {
        return buffer;
    }

    @Override
    public int available() {
        return limit - position;
    }

    @Override
    public int getPosition() {
        return position;
    }

    public void setBuffer(byte[] newBuffer) {
        // Resets to read the whole array from index 0.
        this.reset(newBuffer, 0, newBuffer.length);
    }
}

/*
 * Locates a vector of fixed-width elements inside a ByteBuffer by the offset of its first element,
 * its element count and the width of each element.
 */
package app.ui;

import java.nio.ByteBuffer;

public class FlatVector {
    public ByteBuffer buffer;
    public int offset;
    public int length;
    public int elementSize;

    /**
     * No bounds check against length is made. For example, offset 100, elementSize 8 and pos 3
     * give 124.
     */
    public int elementOffset(int pos) {
        return offset + pos * elementSize;
    }

    public void reset(int tableOffset, int elementSize, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.offset = tableOffset;
            // the vector length is stored just before its first element
            this.length = buffer.getInt(tableOffset - 4);
            this.elementSize = elementSize;
        } else {
            this.offset = 0;
            this.length = 0;
            this.elementSize = 0;
        }
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public void clear() {
        reset(0, 0, null);
    }
}

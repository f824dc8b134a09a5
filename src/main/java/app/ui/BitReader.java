/*
 * Reads unsigned bit fields of up to 32 bits from a byte array, most significant bit first.
 * bytePos indexes the current byte and bitPos counts the bits already consumed from it, from 0 to
 * 7. Every read advances both, so successive reads walk the array in order.
 */
package app.ui;

public final class BitReader {
    public final byte[] bytes;
    public int bytePos;
    public int bitPos;

    public BitReader(byte[] bytes) {
        this.bytes = bytes;
    }

    public int remainingBits() {
        return ((this.bytes.length - this.bytePos) * 8) - this.bitPos;
    }

    public int getBitPos$kotlin_metadata() {
        return this.bitPos;
    }

    public int getBytePos$kotlin_metadata() {
        return this.bytePos;
    }

    // reads the next count bits, most significant bit first
    public int read(int count) {
        // A count outside 1 to 32, or beyond the bits left, throws with the count as its message.
        if (count <= 0 || count > 32 || count > remainingBits()) {
            throw new IllegalArgumentException(String.valueOf(count));
        }
        int startBit = this.bitPos;
        int result = 0;
        // Example: for byte 0xB4 (10110100), read(3) from bit 0 gives 101 = 5; a following read(5)
        // takes the remaining 10100 = 20 here and moves on to the next byte.
        if (startBit > 0) {
            int freeBits = 8 - startBit;
            int taken = count < freeBits ? count : freeBits;
            int shift = freeBits - taken;
            int mask = (255 >> (8 - taken)) << shift;
            result = (mask & this.bytes[this.bytePos]) >> shift;
            count -= taken;
            int newBitPos = startBit + taken;
            this.bitPos = newBitPos;
            if (newBitPos == 8) {
                this.bitPos = 0;
                this.bytePos++;
            }
        }
        if (count > 0) {
            while (count >= 8) {
                // Masking with 0xff stops a negative byte from sign-extending over the bits
                // already collected.
                result = (this.bytes[this.bytePos] & 0xff) | (result << 8);
                this.bytePos++;
                count -= 8;
            }
            if (count > 0) {
                int shift = 8 - count;
                result = (result << count) | ((((255 >> shift) << shift) & this.bytes[this.bytePos]) >> shift);
                this.bitPos += count;
            }
        }
        return result;
    }
}

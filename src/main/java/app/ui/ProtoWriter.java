/*
 * Encodes protocol buffer fields into a byte buffer in one of two modes. In flat-array mode it
 * fills a fixed slice of a caller's array, out is null, and running past limit throws
 * OutOfSpaceException. In stream mode flushBuffer empties a reusable buffer into an OutputStream.
 * Each write method emits a varint tag from HeaderCodec.pack, then the value as a varint or as a
 * varint length followed by raw bytes. The static compute methods return the byte counts those
 * writes produce, so callers can size arrays and length prefixes in advance.
 */
package app.ui;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public final class ProtoWriter {
    /**
     * Null in flat-array mode; flushBuffer, flushIfNotNull and spaceLeft all branch on this.
     */
    public final OutputStream out;
    public final byte[] buffer;
    /**
     * Next index to write in buffer; it runs from the start offset, or 0 in stream mode, up to
     * limit.
     */
    public int position;
    /**
     * Exclusive end index: offset + length for a flat slice, buffer.length for a stream.
     */
    public final int limit;

    public ProtoWriter(byte[] buffer, int offset, int length) {
        this.out = null;
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public static ProtoWriter newInstance(byte[] flatArray, int offset, int length) {
        return new ProtoWriter(flatArray, offset, length);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeInt64SizeNoTag(value);
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(value);
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return computeTagSize(fieldNumber) + computeBoolSizeNoTag(value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeByteArraySize(int fieldNumber, ByteArrayValue byteArray) {
        return computeTagSize(fieldNumber) + computeByteArraySizeNoTag(byteArray);
    }

    public static int computeByteStringSize(int fieldNumber, ProtoMessage protoMessage) {
        return computeTagSize(fieldNumber) + computeByteStringSizeNoTag(protoMessage);
    }

    public static int computeTagSize(int fieldNumber) {
        return varintSize32(HeaderCodec.pack(fieldNumber, 0));
    }

    public static int computeUInt32SizeNoTag(int value) {
        return varintSize32(value);
    }

    public static int computeUInt64SizeNoTag(long value) {
        return varintSize64(value);
    }

    // Negative values are sign-extended to ten varint bytes.
    public static int computeInt32SizeNoTag(int value) {
        return value >= 0 ? varintSize32(value) : 10;
    }

    public static int computeInt64SizeNoTag(long value) {
        return varintSize64(value);
    }

    /**
     * One byte, because writeBoolNoTag writes 0 or 1 as a single raw byte.
     */
    public static int computeBoolSizeNoTag(boolean value) {
        return 1;
    }

    public static int computeStringSizeNoTag(String value) {
        try {
            // Counts UTF-8 bytes, not chars: "é" is one char but two bytes, so the size is 1 + 2 =
            // 3.
            byte[] byteArray = value.getBytes("UTF-8");
            return varintSize32(byteArray.length) + byteArray.length;
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support.
            throw new RuntimeException("UTF-8 not supported.");
        }
    }

    public static int computeByteArraySizeNoTag(ByteArrayValue byteArray) {
        return varintSize32(byteArray.getSize()) + byteArray.getSize();
    }

    public static int computeByteStringSizeNoTag(ProtoMessage protoMessage) {
        // The message is sized here and counted behind a varint length prefix, the same way
        // writeByteStringNoTag writes it.
        int dataSize = protoMessage.getSerializedSize();
        return varintSize32(dataSize) + dataSize;
    }

    /**
     * Each mask clears the low 7, 14, 21 or 28 bits, and if nothing remains the value fits in that
     * many 7-bit groups. For example 300 passes the 14-bit test and takes 2 bytes, while any
     * negative int reaches 5.
     */
    public static int varintSize32(int value) {
        if ((value & -128) == 0) {
            return 1;
        } else if ((value & -16384) == 0) {
            return 2;
        } else if ((value & -2097152) == 0) {
            return 3;
        } else {
            return (value & -268435456) == 0 ? 4 : 5;
        }
    }

    /**
     * Uses the same 7-bit group tests up to 63 bits; a value with the sign bit set takes 10 bytes,
     * which is why negative int32 values are sized as 10.
     */
    public static int varintSize64(long value) {
        if ((-128L & value) == 0L) {
            return 1;
        } else if ((-16384L & value) == 0L) {
            return 2;
        } else if ((-2097152L & value) == 0L) {
            return 3;
        } else if ((-268435456L & value) == 0L) {
            return 4;
        } else if ((-34359738368L & value) == 0L) {
            return 5;
        } else if ((-4398046511104L & value) == 0L) {
            return 6;
        } else if ((-562949953421312L & value) == 0L) {
            return 7;
        } else if ((-72057594037927936L & value) == 0L) {
            return 8;
        } else {
            return (value & Long.MIN_VALUE) == 0L ? 9 : 10;
        }
    }

    /**
     * Stream mode: the whole array is the working buffer and is emptied into output whenever it
     * fills.
     */
    public ProtoWriter(OutputStream output, byte[] buffer) {
        this.out = output;
        this.buffer = buffer;
        this.position = 0;
        this.limit = buffer.length;
    }

    public static ProtoWriter newInstance(OutputStream output, int protoBufRequiredSize) {
        return new ProtoWriter(output, new byte[protoBufRequiredSize]);
    }

    public static ProtoWriter newInstance(OutputStream output) {
        return newInstance(output, 4096);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        this.writeTag(fieldNumber, 0);
        this.writeBoolNoTag(value);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        this.writeTag(fieldNumber, 0);
        this.writeInt32NoTag(value);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        this.writeTag(fieldNumber, 0);
        this.writeUInt32NoTag(value);
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        this.writeTag(fieldNumber, 0);
        this.writeInt64NoTag(value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        this.writeTag(fieldNumber, 0);
        this.writeUInt64NoTag(value);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        // Wire type 2 marks a length-delimited value: a varint byte count, then the bytes.
        this.writeTag(fieldNumber, 2);
        this.writeStringNoTag(value);
    }

    public void writeByteArray(int fieldNumber, ByteArrayValue value) throws IOException {
        this.writeTag(fieldNumber, 2);
        this.writeByteArrayNoTag(value);
    }

    public void writeByteString(int fieldNumber, ProtoMessage value) throws IOException {
        this.writeTag(fieldNumber, 2);
        this.writeByteStringNoTag(value);
    }

    public void writeBoolNoTag(boolean value) throws IOException {
        this.writeRawByteValue(value ? 1 : 0);
    }

    public void writeInt32NoTag(int value) throws IOException {
        if (value >= 0) {
            this.writeRawVarint32(value);
        } else {
            // A negative int is sign-extended to long, so -1 takes ten bytes;
            // computeInt32SizeNoTag relies on this.
            this.writeRawVarint64(value);
        }

    }

    public void writeUInt32NoTag(int value) throws IOException {
        this.writeRawVarint32(value);
    }

    public void writeUInt64NoTag(long value) throws IOException {
        this.writeRawVarint64(value);
    }

    public void writeInt64NoTag(long value) throws IOException {
        this.writeRawVarint64(value);
    }

    public void writeStringNoTag(String value) throws IOException {
        // The prefix is the UTF-8 byte length, which matches computeStringSizeNoTag and is not
        // value.length().
        byte[] byteArray = value.getBytes("UTF-8");
        this.writeRawVarint32(byteArray.length);
        this.writeRawBytes(byteArray);
    }

    public void writeByteArrayNoTag(ByteArrayValue value) throws IOException {
        byte[] byteArray = value.getBytes();
        this.writeRawVarint32(byteArray.length);
        this.writeRawBytes(byteArray);
    }

    /**
     * The prefix comes from getSerializedSize, so it must equal the number of bytes writeTo then
     * writes, or the output is malformed.
     */
    public void writeByteStringNoTag(ProtoMessage value) throws IOException {
        this.writeRawVarint32(value.getSerializedSize());
        value.writeTo(this);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        this.writeRawVarint32(HeaderCodec.pack(fieldNumber, wireType));
    }

    public void writeRawByte(byte value) throws IOException {
        // In flat mode flushBuffer throws here, so a full slice stops the write instead of running
        // past limit; in stream mode the buffer is emptied and reused from index 0.
        if (this.position == this.limit) {
            this.flushBuffer();
        }

        this.buffer[this.position++] = value;
    }

    public void writeRawByteValue(int value) throws IOException {
        this.writeRawByte((byte)value);
    }

    public void writeRawVarint32(int value) throws IOException {
        // Writes the low 7 bits with the 0x80 continuation bit while higher bits remain; the
        // unsigned shift lets a negative value finish after 5 bytes. For example 300 gives 172,
        // then 2.
        while((value & -128) != 0) {
            this.writeRawByteValue(value & 127 | 128);
            value >>>= 7;
        }

        this.writeRawByteValue(value);
    }

    public void writeRawVarint64(long value) throws IOException {
        while((-128L & value) != 0L) {
            this.writeRawByteValue((int)value & 127 | 128);
            value >>>= 7;
        }

        this.writeRawByteValue((int)value);
    }

    public void writeRawBytes(byte[] value) throws IOException {
        this.writeRawBytesRange(value, 0, value.length);
    }

    public void writeRawBytesRange(byte[] value, int offset, int length) throws IOException {
        if (this.limit - this.position >= length) {
            System.arraycopy(value, offset, this.buffer, this.position, length);
            this.position += length;
        } else {
            // Fill the buffer, flush it, then buffer the rest or write it straight through.
            int bytesWritten = this.limit - this.position;
            System.arraycopy(value, offset, this.buffer, this.position, bytesWritten);
            offset += bytesWritten;
            length -= bytesWritten;
            this.position = this.limit;
            this.flushBuffer();
            // Compared against limit, which in stream mode is the buffer size now that position is
            // 0; flat mode never gets here because flushBuffer throws. For example, with limit
            // 4096, position 4000 and length 5000, 96 bytes fill the buffer and the other 4904 go
            // straight to out; a length of 200 would instead leave 104 bytes buffered.
            if (length <= this.limit) {
                System.arraycopy(value, offset, this.buffer, 0, length);
                this.position = length;
            } else {
                this.out.write(value, offset, length);
            }
        }

    }

    public final void flushBuffer() throws IOException {
        if (this.out == null) {
            throw new OutOfSpaceException();
        } else {
            // Only buffer[0, position) is written, since a stream-mode buffer always starts at
            // index 0.
            this.out.write(this.buffer, 0, this.position);
            this.position = 0;
        }
    }

    /**
     * Call this after the last write to push out buffered bytes; flat arrays need no flush. It
     * only calls out.write, so the stream itself is not flushed.
     */
    public void flushIfNotNull() throws IOException {
        if (this.out != null) {
            this.flushBuffer();
        }

    }

    /**
     * For a flat array sized from the compute methods, a non-zero remainder means fewer bytes were
     * written than predicted; in stream mode spaceLeft throws first.
     */
    public void checkNoSpaceLeft() {
        if (this.spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    public int spaceLeft() {
        if (this.out == null) {
            return this.limit - this.position;
        } else {
            throw new UnsupportedOperationException("spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array.");
        }
    }

    /**
     * Thrown by flushBuffer when a flat array has no room for the next byte.
     */
    public static class OutOfSpaceException extends IOException {
        public OutOfSpaceException() {
            super("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
    }
}

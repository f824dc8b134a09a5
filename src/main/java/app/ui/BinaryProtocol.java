/*
 * Reads and writes values on a ByteStream as big-endian fixed-width integers, one-byte type tags,
 * and UTF-8 strings or byte blobs with an int length prefix. Each read first tries to take bytes
 * directly from the transport's buffer when enough are available. Otherwise it goes through
 * readAll or a fresh array. Every length-prefixed body and every readAll call passes through
 * checkLength. Once setReadLength has run, checkLength draws each length from one shared budget
 * that is never refilled. Most begin/end markers write nothing, and the scratch arrays are reused
 * across calls on one instance. Factory builds instances and applies a read limit only when it is
 * nonzero.
 */
package app.ui;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import app.ui.cz1;

/**
 * Binary protocol implementation.
 */
public class BinaryProtocol extends Protocol {

  /**
   * Returned by every readStructBegin call, because writeStructBegin writes no struct name to the
   * stream.
   */
  public static final StructName ANONYMOUS_STRUCT = new StructName();

  public boolean strictRead;
  public boolean strictWrite;
  public boolean lengthLimited = false;
  public int remainingLength;
  
  /**
   * Scratch arrays reused by every write of the matching width, so each write fills and sends its
   * array before the next call can overwrite it.
   */
  public byte[] byteBuf = new byte[1];
  public byte[] shortBuf = new byte[2];
  public byte[] intBuf = new byte[4];
  public byte[] longBuf = new byte[8];

  /**
   * Read scratch arrays, used only when the transport's buffer holds fewer bytes than the value
   * needs.
   */
  public byte[] byteReadBuf = new byte[1];
  public byte[] shortReadBuf = new byte[2];
  public byte[] intReadBuf = new byte[4];
  public byte[] longReadBuf = new byte[8];

  public BinaryProtocol(ByteStream transport,
      boolean strictRead, boolean strictWrite) {
    super(transport);
    this.strictRead = strictRead;
    this.strictWrite = strictWrite;
  }

  @Override
  public MapHeader readMessageBegin() throws ProtocolException {
    // Java evaluates the arguments left to right, which matches the key-type, value-type, size
    // order that writeMessageBegin emits.
    return new MapHeader(readByte(), readByte(), readI32());
  }

  @Override
  public byte readByte() throws ProtocolException {
    // The fast path takes the byte straight from the transport's buffer. The fallback goes through
    // readAll and so is charged against the read budget.
    if (transport.available() >= 1) {
      byte b = transport.getBuffer()[transport.getOffset()];
      transport.consume(1);
      return b;
    } else {
      readAll(byteReadBuf, 0, 1);
      return byteReadBuf[0];
    }
  }

  @Override
  public double readDouble() throws ProtocolException {
    return Double.longBitsToDouble(readI64());
  }

  @Override
  public int readI32() throws ProtocolException {
    byte[] buf = intReadBuf;
    int off = 0;

    if (transport.available() >= 4) {
      buf = transport.getBuffer();
      off = transport.getOffset();
      transport.consume(4);
    } else {
      readAll(intReadBuf, 0, 4);
    }
    // Assembles the value most significant byte first. Masking with 0xff stops sign extension, so
    // bytes 00 00 01 02 give 258 and FF FF FF FE give -2.
    return
      (buf[off]   & 0xff) << 24 |
      (buf[off+1] & 0xff) << 16 |
      (buf[off+2] & 0xff) << 8 |
      (buf[off+3] & 0xff);
  }

  @Override
  public long readI64() throws ProtocolException {
    byte[] buf = longReadBuf;
    int off = 0;

    if (transport.available() >= 8) {
      buf = transport.getBuffer();
      off = transport.getOffset();
      transport.consume(8);
    } else {
      readAll(longReadBuf, 0, 8);
    }
    // Each byte is widened to long before the shift, because an int shift by 56 would wrap to a
    // shift of 24 and scramble the result.
    return
      (long)(buf[off]   & 0xff) << 56 |
      (long)(buf[off+1] & 0xff) << 48 |
      (long)(buf[off+2] & 0xff) << 40 |
      (long)(buf[off+3] & 0xff) << 32 |
      (long)(buf[off+4] & 0xff) << 24 |
      (long)(buf[off+5] & 0xff) << 16 |
      (long)(buf[off+6] & 0xff) << 8  |
      (long)(buf[off+7] & 0xff);
  }

  @Override
  public ByteBuffer readBinary() throws ProtocolException {
    int size = readI32();
    checkLength(size);

    // The fast path returns a view sharing the transport's array, with position at the current
    // offset and limit size bytes later, without copying. The other path copies into a new array.
    if (transport.available() >= size) {
      ByteBuffer bb = ByteBuffer.wrap(transport.getBuffer(),
        transport.getOffset(), size);
      transport.consume(size);
      return bb;
    } else {
      byte[] buf = new byte[size];
      transport.read(buf, 0, size);
      return ByteBuffer.wrap(buf);
    }
  }

  @Override
  public String readString() throws ProtocolException {
    int size = readI32();

    // checkLength runs on both paths: here before decoding in place, and inside readStringBody
    // otherwise.
    if (transport.available() >= size) {
      checkLength(size);
      try {
        String s = new String(transport.getBuffer(),
            transport.getOffset(), size, "UTF-8");
        transport.consume(size);
        return s;
      } catch(UnsupportedEncodingException e) {
        throw new ProtocolException("JVM DOES NOT SUPPORT UTF-8");
      }
    }
    return readStringBody(size);
  }

  @Override
  public FieldDesc readFieldBegin() throws ProtocolException {
    byte type = readByte();
    // A type of 0 is the stop marker that writeFieldStop emits and carries no id, so the id is
    // read only for other types. The name is always empty.
    short id = type == 0 ? 0 : readI16();
    return new FieldDesc("", type, id);
  }

  @Override
  public ListHeader readMapBegin() throws ProtocolException {
    return new ListHeader(
      readByte(), readI32());
  }

  @Override
  public ListInfo readListBegin() throws ProtocolException {
    return new ListInfo(readByte(), readI32());
  }

  @Override
  public StructName readStructBegin() {
    return ANONYMOUS_STRUCT;
  }

  @Override
  public void writeMessageBegin(MapHeader message) throws cz1 {
    writeByte(message.keyType);
    writeByte(message.valueType);
    writeI32(message.size);
  }

  @Override
  public short readI16() throws ProtocolException {
    byte[] buf = shortReadBuf;
    int off = 0;

    if (transport.available() >= 2) {
      buf = transport.getBuffer();
      off = transport.getOffset();
      transport.consume(2);
    } else {
      readAll(shortReadBuf, 0, 2);
    }
    // The short cast keeps the sign, so bytes FF FE yield -2.
    return (short)(((buf[off] & 0xff) << 8) | ((buf[off+1] & 0xff)));
  }

  @Override
  public void writeByte(byte b) throws cz1 {
    byteBuf[0] = b;
    transport.write(byteBuf, 0, 1);
  }

  @Override
  public void writeMessageEnd() {
  }

  @Override
  public void writeI32(int i32) throws cz1 {
    // Writes the most significant byte first, so 258 goes out as 00 00 01 02.
    intBuf[0] = (byte)(0xff & (i32 >> 24));
    intBuf[1] = (byte)(0xff & (i32 >> 16));
    intBuf[2] = (byte)(0xff & (i32 >> 8));
    intBuf[3] = (byte)(0xff & (i32));
    transport.write(intBuf, 0, 4);
  }

  @Override
  public void writeI64(long i64) throws cz1 {
    longBuf[0] = (byte)(0xff & (i64 >> 56));
    longBuf[1] = (byte)(0xff & (i64 >> 48));
    longBuf[2] = (byte)(0xff & (i64 >> 40));
    longBuf[3] = (byte)(0xff & (i64 >> 32));
    longBuf[4] = (byte)(0xff & (i64 >> 24));
    longBuf[5] = (byte)(0xff & (i64 >> 16));
    longBuf[6] = (byte)(0xff & (i64 >> 8));
    longBuf[7] = (byte)(0xff & (i64));
    transport.write(longBuf, 0, 8);
  }

  @Override
  public void writeBinary(ByteBuffer bin) throws cz1 {
    // The length is the remaining bytes. Data is taken through array(), so bin must be
    // array-backed and not read-only, and its position is not moved.
    int length = bin.limit() - bin.position();
    writeI32(length);
    transport.write(bin.array(), bin.position() + bin.arrayOffset(), length);
  }

  @Override
  public void writeString(String str) throws ProtocolException {
    try {
      // The prefix counts UTF-8 bytes, not chars, so a two-byte character such as é is written
      // with length 2.
      byte[] dat = str.getBytes("UTF-8");
      writeI32(dat.length);
      transport.write(dat, 0, dat.length);
    } catch(UnsupportedEncodingException uex) {
      throw new ProtocolException("JVM DOES NOT SUPPORT UTF-8");
    }
  }

  @Override
  public void writeFieldBegin(FieldDesc field)
    throws cz1 {
    writeByte(field.type);
    writeI16(field.id);
  }

  @Override
  public void writeMapBegin(ListHeader value) throws cz1 {
    writeByte(value.elementType);
    writeI32(value.size);
  }

  @Override
  public void writeStructBegin(StructName struct) {
  }

  @Override
  public void writeI16(short i16) throws cz1 {
    shortBuf[0] = (byte)(0xff & (i16 >> 8));
    shortBuf[1] = (byte)(0xff & (i16));
    transport.write(shortBuf, 0, 2);
  }

  @Override
  public void writeFieldEnd() {
  }

  @Override
  public boolean readBool() throws ProtocolException {
    // Any byte other than 1 reads as false.
    return (readByte() == 1);
  }

  @Override
  public void writeBool(boolean b) throws cz1 {
    writeByte(b ? (byte)1 : (byte)0);
  }

  @Override
  public void writeFieldStop() throws cz1 {
    writeByte((byte) 0);
  }

  @Override
  public void writeMapEnd() {
  }

  @Override
  public void writeListEnd() {
  }

  @Override
  public void writeSetEnd() {
  }

  @Override
  public void writeStructEnd() {
  }

  @Override
  public void writeCollectionEnd() {
  }

  @Override
  public void writeMessageFlush() {
  }

  @Override
  public void writeTransportFlush() {
  }

  /**
   * Reads the next len bytes into the buffer, 
   * throwing an exception if the message length limit is exceeded.
   *
   * @param buf buffer
   * @param off Offset in the buffer to start writing at
   * @param len Number of bytes to read
   * @return The number of bytes actually read
   */
  public final int readAll(byte[] buf, int off, int len)
    throws ProtocolException {
    // The budget is charged before the transport is read, so an over-limit request fails without
    // consuming input.
    checkLength(len);
    return transport.read(buf, off, len);
  }

  /**
   * Factory that creates binary protocol instances.
   */
  public static class Factory implements ProtocolFactory {
    public boolean strictRead;
    public boolean strictWrite;
    public int readLength;

    public Factory() {
      // Defaults to lax reads, strict writes and no read limit.
      this(false, true);
    }

    public Factory(boolean strictRead, boolean strictWrite) {
      this(strictRead, strictWrite, 0);
    }

    public Factory(boolean strictRead, boolean strictWrite, int readLength) {
      this.strictRead = strictRead;
      this.strictWrite = strictWrite;
      this.readLength = readLength;
    }

    @Override
    public Protocol getProtocol(ByteStream transport) {
      BinaryProtocol p = new BinaryProtocol(transport, strictRead, strictWrite);
      // A readLength of 0 means unlimited. Any other value enables the budget; a negative one
      // makes the first checked read throw.
      if (readLength != 0) {
        p.setReadLength(readLength);
      }

      return p;
    }
  }

  public String readStringBody(int size) throws ProtocolException {
    String s = null;

    try {
      checkLength(size);

      byte[] buf = new byte[size];
      transport.read(buf, 0, size); 
      s = new String(buf, "UTF-8");
    } catch(UnsupportedEncodingException e) {
      throw new ProtocolException("JVM DOES NOT SUPPORT UTF-8");
    }
    return s;
  }

  /**
   * Rejects negative sizes, then subtracts len from the budget when one is set. Example: a limit
   * of 10 drops to 6 after a length of 4, then to -1 after a length of 7, which throws.
   */
  public void checkLength(int len) throws ProtocolException {
    if (len < 0) {
      throw new ProtocolException("Negative length: " + len);
    }
    if (lengthLimited) {
      remainingLength -= len;
      if (remainingLength < 0) {
        throw new ProtocolException("Message length exceeded: " + len);
      }
    }
  }
  
  public void setReadLength(int readLength) {
    this.remainingLength = readLength;
    this.lengthLimited = true;
  }
}

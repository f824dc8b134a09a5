/*
 * Reads fixed-width big-endian identifiers out of the byte array a ByteSource supplies, keeping a
 * read cursor in position. readId picks the width from idLength and decodes the bytes at the
 * cursor with one of the read helpers. It then advances the cursor by that width, so consecutive
 * calls walk through back-to-back IDs.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public final class IdReader {
  public final ByteSource source;
  public final int idLength;
  /**
   * Byte offset of the next ID. It starts at 0, and within this class only advance moves it.
   */
  public int position;

  public IdReader(@NotNull ByteSource record, int idLength) {
    this.source = record;
    this.idLength = idLength;
  }

  /**
   * The byte is sign-extended to int before masking, so with 0xff the byte -1 becomes 255.
   */
  public int maskInt(byte i, int mask){
    return (i & mask);
  }

  public long maskLong(byte i , long mask){
    return (i & mask);
  }

  public long byteAt(int ix, byte[] data) {
    return data[ix];
  }

  // Reads a big-endian ID of idLength bytes at the current position and moves past it.
  public long readId() {
    long id;
    // Any width other than 1, 2, 4 or 8 throws before advance runs, so position stays where it
    // was.
    switch(idLength) {
      case 1:
        id = byteAt(position, source.getBytes());
        break;
      case 2:
        id = readShort(position, source.getBytes());
        break;
      case 4:
        id = readInt(position, source.getBytes());
        break;
      case 8:
        id = readLong(position, source.getBytes());
        break;
      default:
        throw new IllegalStateException("ID Length must be 1, 2, 4, or 8");
    }
    advance(idLength);
    return id;
  }

  /**
   * Combines eight bytes, most significant first: the bytes 01 02 03 04 05 06 07 08 yield
   * 0x0102030405060708. index+7 must lie inside the array, otherwise an
   * ArrayIndexOutOfBoundsException is thrown.
   */
  public long readLong(final int index, byte[] source) {
    return maskLong(source[index], 0xffL) << 56 |
        maskLong(source[index + 1], 0xffL) << 48 |
        maskLong(source[index + 2], 0xffL) << 40 |
        maskLong(source[index + 3], 0xffL) << 32 |
        maskLong(source[index + 4], 0xffL) << 24 |
        maskLong(source[index + 5], 0xffL) << 16 |
        maskLong(source[index + 6], 0xffL) << 8 |
        maskLong(source[index + 7], 0xffL);
  }

  public long readInt(final int index, byte[] source) {
    return maskInt(source[index], 0xff) << 24 |
        maskInt(source[index + 1], 0xff) << 16 |
        maskInt(source[index + 2], 0xff) << 8 |
        maskInt(source[index + 3], 0xff);
  }


  /**
   * Two bytes, high byte first: 0x12 then 0x34 gives 0x1234 (4660), and the result is never
   * negative.
   */
  public long readShort(final int index, byte[] source) {
    return (maskInt(source[index], 0xff) << 8 | maskInt(source[index + 1], 0xff));
  }


  public void advance(int bytes) {
    position += bytes;
  }
}

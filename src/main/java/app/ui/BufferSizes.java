/*
 * Buffer size constants: medium is half a segment (4096), small a sixteenth (512).
 */
package app.ui;

public final class BufferSizes {

  public static final int SEGMENT_SIZE = 0x2000;
  public static final int MEDIUM_SIZE = SEGMENT_SIZE / 2;
  public static final int SMALL_SIZE = SEGMENT_SIZE / 16;
}

package app.ui;

@Deprecated
public class UnicodeEscaper extends CodePointEscaper {

  public static UnicodeEscaper upTo(int codePoint) {
    return betweenExclusive(0, codePoint);
  }
  
  public static UnicodeEscaper between(int codePointLow, int codePointHigh) {
    return new UnicodeEscaper(codePointLow, codePointHigh, true);
  }
  
  public static UnicodeEscaper from(int codePoint) {
    return betweenExclusive(codePoint, Integer.MAX_VALUE);
  }
  
  public static UnicodeEscaper betweenExclusive(int lower, int upper) {
    return new UnicodeEscaper(lower, upper, false);
  }
  public UnicodeEscaper(int below, int above, boolean between) {
    super(below, above, between);
  }

  /**
   * cp must be a supplementary code point (0x10000 or above). Only then does Character.toChars
   * return two chars; for example, U+1F600 gives D83D and DE00.
   */
  @Override public String toUtf16Escape(int cp) {
    char[] surrogatePair = Character.toChars(cp);
    return "\\u" + HexFormatter.hex(surrogatePair[0]) + "\\u" + HexFormatter.hex(surrogatePair[1]);
  }
}

/*
 * Decoder subtype that turns a byte array into another byte array.
 */
package app.ui;

public interface Decoder3 extends Decoder {
  byte[] decode(byte[] base) throws DecoderException;
}

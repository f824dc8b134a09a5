/*
 * Reads 8-byte doubles from a vector in a ByteBuffer, each element found at elementOffset(j).
 */
package app.ui;

import java.nio.ByteBuffer;

public final  class DoubleField extends FlatVector
{
  public DoubleField() {}
  
  public DoubleField init(int _vector, ByteBuffer _bb)
  {
    reset(_vector, 8, _bb);
    return this;
  }
  
  public double getDouble(int j) {
    return buffer.getDouble(elementOffset(j));
  }
}

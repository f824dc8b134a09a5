/*
 * Writes and reads one table layout in a ByteBuffer through TableBuilder and the Table base class.
 * createTable writes seven fields between startObject(7) and endTable, each through an add method
 * that passes a default of 0 or false, and returns the offset from endObject. On the read side,
 * getRootAs locates the root table, and the scalar getters ask fieldOffset for their slot and fall
 * back to 0 or false when it returns 0. TableVector reads a vector whose elements point to tables
 * of this type.
 */
package app.ui;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reader and builder helpers for a serialized table with seven scalar fields
 * and an int vector.
 */
public final class FlatTable  extends Table
{
  public static int readIndirect(int _bb, ByteBuffer _bb2) {
    return indirectRead(_bb, _bb2);
  }
  
  public static void startTable()
  {
    FlatConstants.checkVersion();
  }
  
  public static void addShortField3(TableBuilder table, short shortField3) {
    table.addShort(3, shortField3, 0);
  }
  
  public static void addIntField6(TableBuilder table, int intField6) {
    table.addOffset(6, intField6, 0);
  }
  
  public static void addBoolField1(TableBuilder table, boolean boolField1) {
    table.addBoolean(1, boolField1, false);
  }
  
  public static void addIntField0(TableBuilder table, int intField0) {
    // Written with addInt, not addOffset, so this value is stored as a plain scalar rather than a
    // reference to another object.
    table.addInt(0, intField0, 0);
  }
  
  public static void addShortField5(TableBuilder table, short shortField5) {
    table.addShort(5, shortField5, 0);
  }
  
  public static void addShortField2(TableBuilder table, short shortField2) {
    table.addShort(2, shortField2, 0);
  }
  
  public static void addShortField4(TableBuilder table, short shortField4) {
    table.addShort(4, shortField4, 0);
  }
  
  public static int endTable(TableBuilder table) {
    return table.endObject();
  }
  
  /**
   * Elements are put from last to first, so {7, 8, 9} puts 9, then 8, then 7; the value returned
   * is endVector's.
   */
  public static int createIntVector(TableBuilder table, int[] data) {
    table.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) table.putInt(data[i]);
    return table.endVector();
  }
  
  public static int createTable(TableBuilder table, int intField0, boolean boolField1, short shortField2, short shortField3, short shortField4, short shortField5, int intField6)
  {
    // Seven slots are reserved to match slot ids 0 to 6; the two int fields are added before the
    // shorts and the bool.
    table.startObject(7);
    addIntField6(table, intField6);
    addIntField0(table, intField0);
    addShortField5(table, shortField5);
    addShortField4(table, shortField4);
    addShortField3(table, shortField3);
    addShortField2(table, shortField2);
    addBoolField1(table, boolField1);
    return endTable(table);
  }
  
  /**
   * Switches the caller's buffer to little-endian, then adds the int at the current position to
   * that position, so a position of 0 holding 12 puts the root table at 12.
   */
  public static FlatTable getRootAs(ByteBuffer _bb, FlatTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.initTable(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  
  public static FlatTable getRootAsTable(ByteBuffer _bb) { return getRootAs(_bb, new FlatTable()); }
  public static void startTableBuilder(TableBuilder table) { table.startObject(7); }
  /**
   * Uses intField4 as an element count and starts a vector of 4-byte items rather than writing a
   * field.
   */
  public static void addIntField4(TableBuilder table, int intField4) { table.startVector(4, intField4, 4); }
  public FlatTable initTable(int _i, ByteBuffer _bb) { reset(_i, _bb);
    return this; }
  
  public void reset(int i, ByteBuffer bb) { resetBuffer(i, bb); }
  
  public int getLabel() {
    // Slot 16 also backs getIntAt, getByteBuffer and getNested, each of which reads it
    // differently.
    int o = fieldOffset(16);
    return o != 0 ? indirect(o) : 0;
  }
  
  public int getIntAt(int j) {
    int o = fieldOffset(16);
    // Element j sits j * 4 bytes past the vector start, so j = 2 reads 8 bytes in.
    return o != 0 ? buffer.getInt(vector(o) + j * 4) : 0;
  }
  
  public ByteBuffer getByteBuffer() { return vectorAsByteBuffer(16, 4); }
  
  public ByteBuffer getByteBuffer(ByteBuffer bb) { return vectorAsByteBuffer(bb, 16, 4); }
  
  public Struct getNested() { return getNested(new Struct()); }
  
  public Struct getNested(Struct obj) { int o = fieldOffset(16);
    return o != 0 ? obj.init(vector(o), buffer) : null; }
  
  
  public short getShortField10() { int o = fieldOffset(10);
    return o != 0 ? buffer.getShort(o + bbPos) : 0; }
  
  public boolean isEnabled() { int o = fieldOffset(6);
    // Any nonzero byte reads as true.
    return (o != 0) && (buffer.get(o + bbPos) != 0); }
  
  public int getCount() {
    int o = fieldOffset(4);
    return o != 0 ? buffer.getInt(o + bbPos) : 0;
  }
  

  public short getShortField14() { int o = fieldOffset(14);
    return o != 0 ? buffer.getShort(o + bbPos) : 0; }
  
  public short getShortField8() { int o = fieldOffset(8);
    return o != 0 ? buffer.getShort(o + bbPos) : 0; }
  
  public short getShortField12() { int o = fieldOffset(12);
    return o != 0 ? buffer.getShort(o + bbPos) : 0; }
  
  public static final class TableVector extends FlatVector
  {
    public TableVector() {}
    public TableVector init(int _vector, int _element, ByteBuffer _bb) { reset(_vector, _element, _bb);
      return this; }
    public FlatTable getItem(int j) {
      return readItem(new FlatTable(), j);
    }
    
    public FlatTable readItem(FlatTable obj, int j) { int offset = elementOffset(j);
      // Each element holds an offset, which readIndirect follows to the item table before it is
      // wrapped in obj.
      return obj.initTable(FlatTable.readIndirect(offset, buffer), buffer);
    }
  }
}

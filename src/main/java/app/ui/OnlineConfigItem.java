/*
 * Holds one configuration entry, with a key, a type, a clear flag and optional int, long, string
 * and boolean values, and moves it to and from a field-tagged Protocol stream. Whether each
 * primitive field is present is tracked in the setFlags bit set: bits 0 to 5 stand for key, type,
 * clear, intValue, longValue and boolValue. stringValue counts as present whenever it is non-null.
 * readFrom stores values and sets their bits as tagged fields arrive, and writeTo emits only
 * present fields. isEqualTo, compareFields and toString guard on the same presence checks, so the
 * stored value of an unset field never affects them.
 */
package app.ui;

import java.io.Serializable;
import java.util.BitSet;

/**
 * One item of online config. Includes four type values.
 */
public class OnlineConfigItem implements Streamable, Serializable, Cloneable {
  /** Struct name */
  public static final StructName STRUCT_DESC = new StructName("OnlineConfigItem");

  // Field type codes: 2 = bool, 8 = int, 10 = long, 11 = string.

  /** Key of item. */
  public static final FieldDesc FIELD_KEY = new FieldDesc("", (byte)8, (short)1);
  /** Type of item. */
  public static final FieldDesc FIELD_TYPE = new FieldDesc("", (byte)8, (short)2);
  /** Clear flag of item */
  public static final FieldDesc FIELD_CLEAR = new FieldDesc("", (byte)2, (short)3);
  /** Int value of item */
  public static final FieldDesc FIELD_INT_VALUE = new FieldDesc("", (byte)8, (short)4);
  /** Long value of item */
  public static final FieldDesc FIELD_LONG_VALUE = new FieldDesc("", (byte)10, (short)5);
  /** String value of item */
  public static final FieldDesc FIELD_STRING_VALUE = new FieldDesc("", (byte)11, (short)6);
  /** Boolean value of item */
  public static final FieldDesc FIELD_BOOL_VALUE = new FieldDesc("", (byte)2, (short)7);

  /**
   * Returns the stored value even when isKeySet is false. A fresh object returns 0.
   */
  public int getKey() {
    return key;
  }

  public boolean isKeySet() {
    return setFlags.get(0);
  }

  /**
   * Assigning the public key field directly does not change this bit. Without calling this with
   * true, writeTo, isEqualTo, compareFields and toString all treat the key as absent.
   */
  public void setKeyIsSet(boolean value) {
    setFlags.set(0, value);
  }

  /** Key of item. */
  public int key;

  public int getType() {
    return type;
  }

  public boolean isTypeSet() {
    return setFlags.get(1);
  }

  public void setTypeIsSet(boolean value) {
    setFlags.set(1, value);
  }

  /** Type of item. */
  public int type;

  public boolean isClearSet() {
    return this.setFlags.get(2);
  }

  public void setClearIsSet(boolean value) {
    this.setFlags.set(2, value);
  }

  /** Clear flag of item */
  public boolean clear;

  public int getIntValue() {
    return intValue;
  }

  public boolean isIntValueSet() {
    return setFlags.get(3);
  }

  public void setIntValueIsSet(boolean value) {
    setFlags.set(3, value);
  }

  /** Int value of item */
  public int intValue;

  public long getLongValue() {
    return longValue;
  }

  public boolean isLongValueSet() {
    return setFlags.get(4);
  }

  public void setLongValueIsSet(boolean value) {
    setFlags.set(4, value);
  }

  /** Long value of item */
  public long longValue;

  public String getStringValue() {
    return stringValue;
  }

  /**
   * String presence has no bit in setFlags. Setting stringValue to null makes it absent, and any
   * non-null value, including an empty string, makes it present.
   */
  public boolean isStringValueSet() {
    return this.stringValue != null;
  }

  /** String value of item */
  public String stringValue;

  public boolean getBoolValue() {
    return boolValue;
  }

  /**
   * Uses bit 5, not 6, because stringValue has no flag. The bits therefore run 0 to 5 over the six
   * primitive fields.
   */
  public boolean isBoolValueSet() {
    return setFlags.get(5);
  }

  public void setBoolValueIsSet(boolean value) {
    setFlags.set(5, value);
  }

  /** Boolean value of item */
  public boolean boolValue;

  /**
   * Flags marking which primitive fields are set.
   */
  public BitSet setFlags = new BitSet(6);

  /**
   * Validation hook; does nothing.
   */
  public void validate() {}

  /**
   * Compares to another OnlineConfigItem for equality.
   */
  public boolean isEqualTo(OnlineConfigItem _o) {
    // A null argument is never equal, so callers need not check for null first.
    if(_o == null)
      return false;

    boolean this_present_key = isKeySet();
    boolean that_present_key = _o.isKeySet();
    // A field present on only one side makes the objects unequal. If absent on both, the stored
    // values are ignored: two items without a key but holding key values 3 and 5 still compare
    // equal here.
    if (this_present_key || that_present_key)
    {
      if (!this_present_key || !that_present_key)
        return false;
      if (this.key != _o.key)
        return false;
    }

    boolean this_present_type = isTypeSet();
    boolean that_present_type = _o.isTypeSet();
    if (this_present_type || that_present_type)
    {
      if (!this_present_type || !that_present_type)
        return false;
      if (this.type != _o.type)
        return false;
    }

    boolean this_present_clear = isClearSet();
    boolean that_present_clear = _o.isClearSet();
    if (this_present_clear || that_present_clear)
    {
      if (!this_present_clear || !that_present_clear)
        return false;
      if (this.clear != _o.clear)
        return false;
    }

    boolean this_present_intValue = isIntValueSet();
    boolean that_present_intValue = _o.isIntValueSet();
    if (this_present_intValue || that_present_intValue)
    {
      if (!this_present_intValue || !that_present_intValue)
        return false;
      if (this.intValue != _o.intValue)
        return false;
    }

    boolean this_present_longValue = isLongValueSet();
    boolean that_present_longValue = _o.isLongValueSet();
    if (this_present_longValue || that_present_longValue)
    {
      if (!this_present_longValue || !that_present_longValue)
        return false;
      if (this.longValue != _o.longValue)
        return false;
    }

    boolean this_present_stringValue = isStringValueSet();
    boolean that_present_stringValue = _o.isStringValueSet();
    if (this_present_stringValue || that_present_stringValue)
    {
      if (!this_present_stringValue || !that_present_stringValue)
        return false;
      // Both strings are non-null here because presence means non-null, so equals cannot throw.
      if (!this.stringValue.equals(_o.stringValue))
        return false;
    }

    boolean this_present_boolValue = isBoolValueSet();
    boolean that_present_boolValue = _o.isBoolValueSet();
    if (this_present_boolValue || that_present_boolValue)
    {
      if (!this_present_boolValue || !that_present_boolValue)
        return false;
      if (this.boolValue != _o.boolValue)
        return false;
    }

    return true;
  }

  /**
   * Compares to another <code>Object</code> for equality.
   *
   * @param _o the <code>Object</code> to be compared for equality with this object.
   * @return <code>true</code> if the specified <code>Object</code> is equal to this object, otherwise <code>false</code>.
   */
  @Override
  public boolean equals(Object _o) {
    if (_o == null)
      return false;
    // Instances of subclasses also pass this test and are compared field by field through
    // isEqualTo.
    if (_o instanceof OnlineConfigItem)
      return this.isEqualTo((OnlineConfigItem)_o);
    return false;
  }

  /**
   * Returns hash code of a object.
   */
  @Override
  public int hashCode() {
    // Returns 0 for every instance, so any two objects equal under equals also share a hash code.
    int hashCode = 0;
    return hashCode;
  }

  /**
   * Reads the contents of this object from a <code>Protocol</code>.
   *
   * @param _protocol the <code>Protocol</code>.
   * @throws ProtocolException in case of a protocol error.
   */
  @Override
  public void readFrom(Protocol _protocol) throws ProtocolException {
    _protocol.readStructBegin();
    // Reads one tagged field per pass until a field of type 0 arrives.
    while(true)
    {
      FieldDesc _fd = _protocol.readFieldBegin();
      // type 0 marks the end of the struct
      if (_fd.type == 0)
        break;
      // Dispatches on the field id. Ids outside 1 to 7 fall to default and are skipped, so unknown
      // fields do not stop the read.
      switch (_fd.id)
      {
        case 1: // KEY
          // A known id carrying an unexpected type is skipped, leaving that field's value and
          // presence bit as they were.
          if (_fd.type == 8)
          {
            this.key = _protocol.readI32();
            setKeyIsSet(true);
          }
          else
            ProtocolUtils.skip(_protocol, _fd.type);
          break;
        case 2: // TYPE
          if (_fd.type == 8)
          {
            this.type = _protocol.readI32();
            setTypeIsSet(true);
          }
          else
            ProtocolUtils.skip(_protocol, _fd.type);
          break;
        case 3: // CLEAR
          if (_fd.type == 2)
          {
            this.clear = _protocol.readBool();
            setClearIsSet(true);
          }
          else
            ProtocolUtils.skip(_protocol, _fd.type);
          break;
        case 4: // INT_VALUE
          if (_fd.type == 8)
          {
            this.intValue = _protocol.readI32();
            setIntValueIsSet(true);
          }
          else
            ProtocolUtils.skip(_protocol, _fd.type);
          break;
        case 5: // LONG_VALUE
          if (_fd.type == 10)
          {
            this.longValue = _protocol.readI64();
            setLongValueIsSet(true);
          }
          else
            ProtocolUtils.skip(_protocol, _fd.type);
          break;
        case 6: // STRING_VALUE
          if (_fd.type == 11)
          {
            // No flag call is needed, because assigning a non-null string is what makes
            // isStringValueSet return true.
            this.stringValue = _protocol.readString();
          }
          else
            ProtocolUtils.skip(_protocol, _fd.type);
          break;
        case 7: // BOOL_VALUE
          if (_fd.type == 2)
          {
            this.boolValue = _protocol.readBool();
            setBoolValueIsSet(true);
          }
          else
            ProtocolUtils.skip(_protocol, _fd.type);
          break;
        default:
          ProtocolUtils.skip(_protocol, _fd.type);
          break;
      }
      // Closes every field, including skipped ones, before the next readFieldBegin.
      _protocol.readFieldEnd();
    }
    _protocol.readStructEnd();
    // Runs after the struct end has been read, so it sees the fully populated object.
    validate();
  }

  /**
   * Writes the contents of this object to a <code>Protocol</code>.
   *
   * @param _protocol the <code>Protocol</code>.
   * @throws ProtocolException in case of a protocol error.
   */
  @Override
  public void writeTo(Protocol _protocol) throws ProtocolException {
    // Validates before any bytes are written, so a failing check leaves nothing partly written for
    // this struct.
    validate();
    _protocol.writeStructBegin(STRUCT_DESC);
    // Fields are written in id order, 1 through 7, each using the FieldDesc constant that carries
    // its id and type code.
    if (isKeySet())
    {
      _protocol.writeFieldBegin(FIELD_KEY);
      _protocol.writeI32(this.key);
      _protocol.writeFieldEnd();
    }
    if (isTypeSet())
    {
      _protocol.writeFieldBegin(FIELD_TYPE);
      _protocol.writeI32(this.type);
      _protocol.writeFieldEnd();
    }
    if (isClearSet())
    {
      _protocol.writeFieldBegin(FIELD_CLEAR);
      _protocol.writeBool(this.clear);
      _protocol.writeFieldEnd();
    }
    if (isIntValueSet())
    {
      _protocol.writeFieldBegin(FIELD_INT_VALUE);
      _protocol.writeI32(this.intValue);
      _protocol.writeFieldEnd();
    }
    if (isLongValueSet())
    {
      _protocol.writeFieldBegin(FIELD_LONG_VALUE);
      _protocol.writeI64(this.longValue);
      _protocol.writeFieldEnd();
    }
    if (this.stringValue != null && isStringValueSet())
    {
      _protocol.writeFieldBegin(FIELD_STRING_VALUE);
      _protocol.writeString(this.stringValue);
      _protocol.writeFieldEnd();
    }
    if (isBoolValueSet())
    {
      _protocol.writeFieldBegin(FIELD_BOOL_VALUE);
      _protocol.writeBool(this.boolValue);
      _protocol.writeFieldEnd();
    }
    // Ends the field list after the present fields and before the struct end.
    _protocol.writeFieldStop();
    _protocol.writeStructEnd();
  }

  /**
   * Generates a human readable <code>String</code> representing the contents of this object.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("OnlineConfigItem"); sb.append("(");
    // Tracks whether a separator is needed. Only fields after the first present one get a leading
    // comma, so key 1 and boolValue true with nothing else set give OnlineConfigItem(key:1,
    // boolValue:true).
    boolean first = true;

    if (isKeySet()) {
      sb.append("key:").append(this.key);
      first = false;
    }
    if (isTypeSet()) {
      if (!first) sb.append(", ");
      sb.append("type:").append(this.type);
      first = false;
    }
    if (isClearSet()) {
      if (!first) sb.append(", ");
      sb.append("clear:").append(this.clear);
      first = false;
    }
    if (isIntValueSet()) {
      if (!first) sb.append(", ");
      sb.append("intValue:").append(this.intValue);
      first = false;
    }
    if (isLongValueSet()) {
      if (!first) sb.append(", ");
      sb.append("longValue:").append(this.longValue);
      first = false;
    }
    if (isStringValueSet()) {
      if (!first) sb.append(", ");
      sb.append("stringValue:");
      if (this.stringValue == null) {
        sb.append("null");
      } else {
        sb.append(this.stringValue);
      }
      first = false;
    }
    if (isBoolValueSet()) {
      if (!first) sb.append(", ");
      sb.append("boolValue:").append(this.boolValue);
      first = false;
    }
    // With no field present, the output is OnlineConfigItem().
    sb.append(")");
    return sb.toString();
  }

  /**
   * Starts with every bit clear and stringValue null, so no field counts as present until it is
   * set.
   */
  public OnlineConfigItem() {
  }

  /**
   * Compares with another {@link Object}, which must be an {@link OnlineConfigItem}.
   */
  @Override
  public int compareTo(Object o) {
    // Casts without checking, so a non-OnlineConfigItem argument throws ClassCastException, and a
    // null argument fails when compareFields calls getClass on it.
    return compareFields((OnlineConfigItem)o);
  }

  /**
   * Compares this object's fields with another {@link OnlineConfigItem} in field order.
   * Objects of different classes are ordered by class name; an unset field sorts
   * before a set one.
   */
  public int compareFields(OnlineConfigItem that) {
    int lastComparison;
    // Objects of different runtime classes are ordered by fully qualified class name and never
    // reach the field checks.
    if (!getClass().equals(that.getClass()))
      return getClass().getName().compareTo(that.getClass().getName());
    // Boolean ordering puts false before true. If this key is unset and that key is set, the
    // result is negative, so the unset side sorts first.
    lastComparison = Boolean.valueOf(isKeySet()).compareTo(that.isKeySet());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    // Compares values only when the key is present on both sides. The flags are known to match
    // here, so checking this side is enough.
    if (isKeySet())
    {
      lastComparison = CompareUtils.compareInts(this.key, that.key);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isTypeSet()).compareTo(that.isTypeSet());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isTypeSet())
    {
      lastComparison = CompareUtils.compareInts(this.type, that.type);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isClearSet()).compareTo(that.isClearSet());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isClearSet())
    {
      lastComparison = CompareUtils.compareBooleans(this.clear, that.clear);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isIntValueSet()).compareTo(that.isIntValueSet());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isIntValueSet())
    {
      lastComparison = CompareUtils.compareInts(this.intValue, that.intValue);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isLongValueSet()).compareTo(that.isLongValueSet());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isLongValueSet())
    {
      lastComparison = CompareUtils.compareLongs(this.longValue, that.longValue);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isStringValueSet()).compareTo(that.isStringValueSet());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isStringValueSet())
    {
      // Both strings are non-null here, because presence for stringValue means non-null on both
      // sides.
      lastComparison = CompareUtils.compareStrings(this.stringValue, that.stringValue);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isBoolValueSet()).compareTo(that.isBoolValueSet());
    if (lastComparison != 0)
    {
      return lastComparison;
    }
    if (isBoolValueSet())
    {
      lastComparison = CompareUtils.compareBooleans(this.boolValue, that.boolValue);
      if (lastComparison != 0)
      {
        return lastComparison;
      }
    }
    // Returns 0 only when every field has the same presence on both sides and each present pair
    // compares equal.
    return 0;
  }
}

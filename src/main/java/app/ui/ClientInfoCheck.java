/*
 * Holds two int version numbers, each paired with a "set" flag in a two-bit BitSet, and reads and
 * writes them as a struct of numbered, typed fields through Protocol. The setters and readFrom
 * both store a value and raise its flag. readFrom rejects input that lacks either field. Ordering
 * compares each field's flag first and then its value. Equality compares only the values and
 * ignores the flags.
 */
package app.ui;

import java.io.Serializable;
import java.util.BitSet;

public class ClientInfoCheck implements Streamable, Serializable, Cloneable {
    public static final StructName STRUCT_DESC = new StructName("XmPushActionCheckClientInfo");
    /**
     * Field ids 1 and 2 with type code 8 are what readFrom matches on before reading an I32, and
     * what writeTo emits.
     */
    public static final FieldDesc MISC_CONFIG_FIELD_DESC = new FieldDesc("", (byte) 8, (short) 1);
    public static final FieldDesc PLUGIN_CONFIG_FIELD_DESC = new FieldDesc("", (byte) 8, (short) 2);
    public int miscConfigVersion;
    /**
     * Bit 0 tracks miscConfigVersion and bit 1 tracks pluginConfigVersion; ints cannot be null, so
     * these bits are the only record of whether a value arrived.
     */
    public BitSet __isset_bit_vector = new BitSet(2);
    public int pluginConfigVersion;

    /**
     * Instances of different classes are ordered by class name. For the same class, a field that
     * is unset sorts before one that is set, because false.compareTo(true) is -1. Values are
     * compared only when both sides have that field set.
     */
    public int compareFields(ClientInfoCheck other) {
        int cmp;
        if (getClass().equals(other.getClass())) {
            cmp = Boolean.valueOf(isMiscConfigVersionSet()).compareTo(Boolean.valueOf(other.isMiscConfigVersionSet()));
            if (cmp != 0) {
                return cmp;
            }
            if (isMiscConfigVersionSet()) {
                cmp = CompareUtils.compare(this.miscConfigVersion, other.miscConfigVersion);
                if (cmp != 0) {
                    return cmp;
                }
            }
            cmp = Boolean.valueOf(isPluginConfigVersionSet()).compareTo(Boolean.valueOf(other.isPluginConfigVersionSet()));
            // When neither side has pluginConfigVersion set, the result is 0 whatever the raw
            // values are.
            return cmp != 0 ? cmp : isPluginConfigVersionSet() ? CompareUtils.compare(this.pluginConfigVersion, other.pluginConfigVersion) : 0;
        } else {
            return getClass().getName().compareTo(other.getClass().getName());
        }
    }

    public ClientInfoCheck setMiscConfigVersion(int miscConfigVersion) {
        this.miscConfigVersion = miscConfigVersion;
        setMiscConfigVersionSet(true);
        return this;
    }

    public void validate() {
    }

    public void setMiscConfigVersionSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public boolean isMiscConfigVersionSet() {
        return this.__isset_bit_vector.get(0);
    }

    public boolean isEqualTo(ClientInfoCheck other) {
        // The flags are not consulted, so an unset field holding 0 equals a set field holding 0.
        if (other == null || this.miscConfigVersion != other.miscConfigVersion || this.pluginConfigVersion != other.pluginConfigVersion) {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException for any argument that is not a ClientInfoCheck.
        return compareFields((ClientInfoCheck) o);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ClientInfoCheck) {
            return isEqualTo((ClientInfoCheck) that);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since any two equal instances
        // return the same value.
        return 0;
    }

    public ClientInfoCheck setPluginConfigVersion(int pluginConfigVersion) {
        this.pluginConfigVersion = pluginConfigVersion;
        setPluginConfigVersionSet(true);
        return this;
    }

    public void setPluginConfigVersionSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public boolean isPluginConfigVersionSet() {
        return this.__isset_bit_vector.get(1);
    }

    @Override
    public void readFrom(Protocol protocol) throws TException {
        protocol.readStructBegin();
        // Reads one field per pass until the stop marker (type 0). The presence checks run only at
        // that point, after every field has been seen.
        while (true) {
            FieldDesc field = protocol.readFieldBegin();
            if (field.type == (byte) 0) {
                protocol.readStructEnd();
                if (!isMiscConfigVersionSet()) {
                    throw new ValidationException("Required field 'miscConfigVersion' was not found in serialized data! Struct: " + toString());
                }
                if (!isPluginConfigVersionSet()) {
                    throw new ValidationException("Required field 'pluginConfigVersion' was not found in serialized data! Struct: " + toString());
                }
                validate();
                return;
            }
            switch (field.id) {
                case (short) 1:
                    // A matching id with the wrong type is skipped, so its flag stays unset and
                    // the required-field check below throws.
                    if (field.type != (byte) 8) {
                        ProtocolUtils.skip(protocol, field.type);
                        break;
                    } else {
                        this.miscConfigVersion = protocol.readI32();
                        setMiscConfigVersionSet(true);
                        break;
                    }
                case (short) 2:
                    if (field.type != (byte) 8) {
                        ProtocolUtils.skip(protocol, field.type);
                        break;
                    } else {
                        this.pluginConfigVersion = protocol.readI32();
                        setPluginConfigVersionSet(true);
                        break;
                    }
                // Unknown ids are skipped rather than rejected, so extra fields in the input do
                // not break reading.
                default:
                    ProtocolUtils.skip(protocol, field.type);
                    break;
            }
            protocol.readFieldEnd();
        }
    }

    @Override
    public void writeTo(Protocol protocol) throws SerializationException {
        // Both fields are written whatever their flags say; an unset field goes out as its current
        // value, 0 by default.
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        protocol.writeFieldBegin(MISC_CONFIG_FIELD_DESC);
        protocol.writeI32(this.miscConfigVersion);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(PLUGIN_CONFIG_FIELD_DESC);
        protocol.writeI32(this.pluginConfigVersion);
        protocol.writeFieldEnd();
        // The stop marker is what ends readFrom's loop when this output is read back.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionCheckClientInfo(");
        sb.append("miscConfigVersion:");
        sb.append(this.miscConfigVersion);
        sb.append(", ");
        sb.append("pluginConfigVersion:");
        sb.append(this.pluginConfigVersion);
        sb.append(")");
        return sb.toString();
    }
}

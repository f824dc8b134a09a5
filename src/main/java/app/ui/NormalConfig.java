/*
 * Holds a versioned list of config items with an optional type, and moves it through a Protocol as
 * a tagged struct. readFrom writes the fields to the protocol; writeTo reads them back, skipping
 * unknown or mistyped fields until a type-0 stop marker. Whether version is present is kept in bit
 * 0 of setFlags, while configItems and type count as present when non-null. compareConfig orders
 * by presence and then by value for version, items and type, in that order.
 */
package app.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * 普通配置结构，包含版本、配置项和配置类型
 */
public class NormalConfig implements Streamable, Serializable, Cloneable {
    /**
     * Bit 0 records whether version was read or set; it is the only flag here, since the other
     * fields take their presence from null checks.
     */
    public BitSet setFlags = new BitSet(1);
    // 当前配置版本
    public int version;
    // 配置类型
    public ConfigType type;
    // 配置项集合
    public List<OnlineConfigItem> configItems;

    // field type codes: 8 = int, 15 = list, 12 = struct
    public static final StructName STRUCT_DESC = new StructName("NormalConfig");
    public static final FieldDesc VERSION_FIELD_DESC = new FieldDesc("", (byte) 8, (short) 1);
    public static final FieldDesc CONFIG_ITEMS_FIELD_DESC = new FieldDesc("", (byte) 15, (short) 2);
    public static final FieldDesc TYPE_FIELD_DESC = new FieldDesc("", (byte) 8, (short) 3);

    public int getVersion() {
        return this.version;
    }

    public ConfigType getType() {
        return this.type;
    }

    @Override
    public int compareTo(Object other) {
        return compareConfig((NormalConfig)other);
    }

    /**
     * Objects of different classes sort by class name. Each field then compares presence first and
     * its value only when both have it. Because false sorts before true, an object without a
     * version sorts before one with it: unset against set gives -1 whatever the numbers are.
     */
    public int compareConfig(NormalConfig other) {
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        lastComparison = Boolean.valueOf(isVersionSet()).compareTo(other.isVersionSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isVersionSet()
                && (lastComparison = CompareUtils.compareInts(this.version, other.version)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isConfigItemsSet()).compareTo(other.isConfigItemsSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isConfigItemsSet()
                && (lastComparison = CompareUtils.compareLists(this.configItems, other.configItems)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isTypeSet()).compareTo(other.isTypeSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isTypeSet()
                && (lastComparison = CompareUtils.compareComparables(this.type, other.type)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    public void setVersionSet(boolean set) {
        this.setFlags.set(0, set);
    }

    public boolean isVersionSet() {
        return this.setFlags.get(0);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof NormalConfig) {
            return equalsConfig((NormalConfig)that);
        }
        return false;
    }
    public boolean equalsConfig(NormalConfig that) {
        if (that == null) {
            return false;
        }
        // Versions are compared directly, even when neither object has its flag set, unlike the
        // two fields below.
        if (this.version != that.version) {
            return false;
        }
        boolean thisPresentConfigItems = isConfigItemsSet();
        boolean thatPresentConfigItems = that.isConfigItemsSet();
        // A field present on only one side makes the objects unequal; when both lack it, the field
        // is skipped.
        if (thisPresentConfigItems || thatPresentConfigItems) {
            if (!(thisPresentConfigItems && thatPresentConfigItems)) {
                return false;
            }
            if (!this.configItems.equals(that.configItems)) {
                return false;
            }
        }
        boolean thisPresentType = isTypeSet();
        boolean thatPresentType = that.isTypeSet();
        if (thisPresentType || thatPresentType) {
            if (!(thisPresentType && thatPresentType)) {
                return false;
            }
            if (!this.type.equals(that.type)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void readFrom(Protocol protocol) throws ProtocolException {
        // Validation runs first, so a struct with null configItems throws before anything is
        // written.
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // The version is written unconditionally, whether its flag is set or not.
        protocol.writeFieldBegin(VERSION_FIELD_DESC);
        protocol.writeInt(version);
        protocol.writeFieldEnd();
        if (configItems != null) {
            protocol.writeFieldBegin(CONFIG_ITEMS_FIELD_DESC);
            // The list header declares element type 12 and the item count, and each item then
            // writes itself, so the count must match the items that follow.
            protocol.writeListBegin(new ListHeader((byte) 12, configItems.size()));
            for (OnlineConfigItem item : configItems) {
                item.readFrom(protocol);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }
        // The type is omitted from the stream when null, so a reader leaves it null.
        if (type != null && isTypeSet()) {
            protocol.writeFieldBegin(TYPE_FIELD_DESC);
            protocol.writeInt(type.getValue());
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void writeTo(Protocol protocol) throws ProtocolException
    {
        protocol.readStructBegin();
        while (true)
        {
            // Each pass reads one field header; the loop ends at the stop marker that
            // writeFieldStop emits.
            FieldDesc field = protocol.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id)
            {
                case 1:
                    // A field whose id matches but whose type does not is skipped rather than
                    // misread, so its value is dropped and the flag stays clear.
                    if (field.type == 8)
                    {
                        this.version = protocol.readInt();
                        setVersionSet(true);
                    }
                    else
                    {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 15)
                    {
                        ListHeader listHeader = protocol.readListBegin();
                        // A negative count is rejected before anything is built; zero gives an
                        // empty but non-null list, which still passes validate.
                        if (listHeader.size < 0) {
                            throw new ValidationException("Negative list size: " + listHeader.size);
                        }
                        this.configItems = new ArrayList<>();
                        int i = 0;
                        while (i < listHeader.size)
                        {
                            OnlineConfigItem item = new OnlineConfigItem();
                            item.writeTo(protocol);
                            this.configItems.add(item);
                            i++;
                        }
                        protocol.readListEnd();
                    }
                    else
                    {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 8)
                    {
                        // The type has no flag of its own; being non-null afterwards is what marks
                        // it present.
                        this.type = ConfigType.findByValue(protocol.readInt());
                    }
                    else
                    {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;
                default:
                    // Unknown field ids are skipped, so data carrying extra fields still reads.
                    ProtocolUtils.skip(protocol, field.type);
                    break;
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        // The version must have arrived with type 8; otherwise reading fails even though
        // configItems was filled.
        if (!isVersionSet()) {
            throw new ValidationException("Required field 'version' was not found in serialized data! Struct: " + toString());
        }
        // A stream without field 2 leaves configItems as it was, so on a fresh object this check
        // throws.
        validate();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NormalConfig(");
        sb.append("version:");
        sb.append(this.version);
        sb.append(", ");
        sb.append("configItems:");
        if (this.configItems == null) {
            sb.append("null");
        } else {
            sb.append(this.configItems);
        }
        // The type is printed only when present, while version and configItems always appear.
        if (isTypeSet()) {
            sb.append(", ");
            sb.append("type:");
            ConfigType configType = this.type;
            if (configType == null) {
                sb.append("null");
            } else {
                sb.append(configType);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only configItems is checked here; the presence of version is enforced by writeTo alone.
     */
    public void validate() throws ValidationException {
        if (configItems == null) {
            throw new ValidationException("Required field 'configItems' was not present! Struct: " + toString());
        }
    }

    public boolean isConfigItemsSet() {
        return this.configItems != null;
    }

    public boolean isTypeSet() {
        return this.type != null;
    }


}

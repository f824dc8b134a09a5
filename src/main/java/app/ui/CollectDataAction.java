/*
 * Serializable struct holding one required list of CollectDataItem, encoded field by field through
 * a Protocol. writeTo decodes from the protocol: it reads fields until a stop marker, keeps field
 * 1 when its type is 15, skips anything else, then validates. readFrom encodes: it validates
 * first, then writes the struct, the list field with element type 12 and a stop marker. Comparison
 * orders by class name, then by whether the list is set, then by list contents.
 */
package app.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectDataAction implements Streamable, Serializable, Cloneable {
    public static final StructName STRUCT_DESC = new StructName("XmPushActionCollectData");
    /**
     * Field id 1 with type 15; writeTo accepts the list only under this id and type pair.
     */
    public static final FieldDesc ITEMS_FIELD_DESC = new FieldDesc("", (byte) 15, (short) 1);
    public List<CollectDataItem> dataCollectionItems;

    public CollectDataAction setDataCollectionItems(List<CollectDataItem> list) {
        this.dataCollectionItems = list;
        return this;
    }

    /**
     * An unset list sorts before a set one because Boolean false compares below true, so unset
     * against set gives -1. Two unset lists compare equal.
     */
    public int compareToTyped(CollectDataAction collectDataAction) {
        if (!getClass().equals(collectDataAction.getClass())) {
            return getClass().getName().compareTo(collectDataAction.getClass().getName());
        }
        int compareTo = Boolean.valueOf(isSetDataCollectionItems()).compareTo(collectDataAction.isSetDataCollectionItems());
        if (compareTo != 0) {
            return compareTo;
        }
        if (!isSetDataCollectionItems()) {
            return 0;
        }
        int compareLists = CompareUtils.compareLists(this.dataCollectionItems, collectDataAction.dataCollectionItems);
        return compareLists != 0 ? compareLists : compareLists;
    }

    /**
     * The list may be empty but not null.
     */
    public void validate() throws ValidationException {
        if (this.dataCollectionItems != null) {
            return;
        }
        throw new ValidationException("Required field 'dataCollectionItems' was not present! Struct: " + toString());
    }

    public boolean isSetDataCollectionItems() {
        return this.dataCollectionItems != null;
    }

    /**
     * Two unset lists count as equal, one set and one unset do not, and two set lists are compared
     * with List.equals.
     */
    public boolean isEqualTo(CollectDataAction collectDataAction) {
        if (collectDataAction == null) {
            return false;
        }
        boolean isSetDataCollectionItems = isSetDataCollectionItems();
        boolean isSetDataCollectionItems2 = collectDataAction.isSetDataCollectionItems();
        if (isSetDataCollectionItems || isSetDataCollectionItems2) {
            return isSetDataCollectionItems && isSetDataCollectionItems2 && this.dataCollectionItems.equals(collectDataAction.dataCollectionItems);
        }
        return true;
    }

    @Override
    public int compareTo(Object obj) {
        return compareToTyped((CollectDataAction) obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CollectDataAction) {
            return isEqualTo((CollectDataAction) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }


    @Override
    public void writeTo(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            // Type 0 marks the end of the struct. Validation runs only after it, so a stream
            // without field 1 throws ValidationException.
            FieldDesc readFieldBegin = protocol.readFieldBegin();
            byte b = readFieldBegin.type;
            if (b == 0) {
                protocol.readStructEnd();
                validate();
                return;
            } else if (readFieldBegin.id != 1) {
                ProtocolUtils.skipField(protocol, b);
            } else if (b == 15) {
                // The element count comes from the list header; each element is decoded by
                // CollectDataItem.writeTo, the same reading direction as here.
                ListHeader readListBegin = protocol.readListBegin();
                this.dataCollectionItems = new ArrayList<>(readListBegin.size);
                for (int i = 0; i < readListBegin.size; i++) {
                    CollectDataItem collectDataItem = new CollectDataItem();
                    collectDataItem.writeTo(protocol);
                    this.dataCollectionItems.add(collectDataItem);
                }
                protocol.readListEnd();
            } else {
                ProtocolUtils.skipField(protocol, b);
            }
            protocol.readFieldEnd();
        }
    }


    @Override
    public void readFrom(Protocol protocol) throws ProtocolException {
        // Validation runs first, so nothing is written when the list is null, and the null check
        // below is then always true.
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        if (this.dataCollectionItems != null) {
            protocol.writeFieldBegin(ITEMS_FIELD_DESC);
            // The header carries element type 12; each item then encodes itself through readFrom.
            protocol.writeListBegin(new ListHeader((byte) 12, this.dataCollectionItems.size()));
            for (CollectDataItem collectDataItem : this.dataCollectionItems) {
                collectDataItem.readFrom(protocol);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionCollectData(");
        sb.append("dataCollectionItems:");
        List<CollectDataItem> list = this.dataCollectionItems;
        if (list == null) {
            sb.append("null");
        } else {
            sb.append(list);
        }
        sb.append(")");
        return sb.toString();
    }
}

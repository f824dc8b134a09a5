package app.ui;

// A tag packs the field id above the low three type bits.
public final class HeaderCodec {

    public static final int TAG_1_3 = pack(1, 3);
    public static final int TAG_1_4 = pack(1, 4);
    public static final int TAG_2_0 = pack(2, 0);
    public static final int TAG_3_2 = pack(3, 2);

    public static int getType(int tag) {
        return tag & 0x07;
    }

    public static int getFieldId(int tag) {
        // The unsigned shift keeps the field id non-negative even when the tag's top bit is set.
        return (tag >>> 3);
    }

    /**
     * The type must fit in 0 to 7, or it spills into the field bits. For example, pack(3, 2) = 24
     * | 2 = 26.
     */
    public static int pack(int fieldId, int type) {
        return (fieldId << 3) | type;
    }
}

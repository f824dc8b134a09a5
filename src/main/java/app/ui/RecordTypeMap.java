package app.ui;

/** Maps each heap record type to its case label in a switch. */
public final class RecordTypeMap {
    /**
     * Indexed by enum ordinal. Any constant not set below keeps the default 0, which matches none
     * of the case labels 1 to 4.
     */
    public static final int[] $SwitchMap$app$ui$HeapRecordType = new int[HeapRecordType.values().length];

    static {
        $SwitchMap$app$ui$HeapRecordType[HeapRecordType.CLASS_DUMP.ordinal()] = 1;
        $SwitchMap$app$ui$HeapRecordType[HeapRecordType.INSTANCE_DUMP.ordinal()] = 2;
        $SwitchMap$app$ui$HeapRecordType[HeapRecordType.OBJECT_ARRAY_DUMP.ordinal()] = 3;
        $SwitchMap$app$ui$HeapRecordType[HeapRecordType.PRIMITIVE_ARRAY_DUMP.ordinal()] = 4;
    }
}

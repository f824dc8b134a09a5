/*
 * Answers every position query of PositionIndexBase by delegating to a PositionDataSource, with
 * the range field and given sort order passed to the base class. Key, filter and value-list
 * lookups go through the data source's toPosition. When the target field is absent, the data
 * source's count, one past the last valid index, is returned, the same value getLastPosition
 * reports.
 */
package app.ui;

public final class PositionIndexer extends PositionIndexBase {
    public static final long serialVersionUID = -6821236822336841037L;

    public final PositionDataSource dataSource;

    public PositionIndexer(final PositionDataSource dataSource, final SortField sortOrder) {
        super(FieldKeys.getRangeField(), sortOrder);

        this.dataSource = dataSource;
    }

    // Returns the data source's shared indexer.
    private Object resolveIndexer() {
        return dataSource.getIndexer();
    }

    @Override
    public final int getPositionForId(final long value) {
        return dataSource.findPositionForId(value);
    }

    @Override
    public final int getPositionForKey(final long value) {
        // Two-step lookup: the key is resolved to an index, which toPosition then converts to a
        // position.
        return dataSource.toPosition(dataSource.findIndexForKey(value));
    }

    /**
     * @see PositionIndexBase#getLastPosition()
     */
    @Override
    public final int getLastPosition() {
        return dataSource.getCount();
    }

    @Override
    public final int getPositionForFilter(final ValueSet filter) {
        // The target field's index within the filter is converted to a position.
        if (filter.containsItem(FieldKeys.getTargetField())) {
            return dataSource.toPosition(filter.indexOfItem(FieldKeys.getTargetField()));
        }

        return dataSource.getCount();
    }

    /**
     * @see PositionIndexBase#getSpanCount()
     */
    @Override
    public final int getSpanCount() {
        return 1;
    }

    /**
     * @see PositionIndexBase#getPositionForValues(ValueSet, int[])
     */
    @Override
    public final int getPositionForValues(final ValueSet keys, final int[] values) {
        // Scans keys by reference identity for the target field and converts the value at the same
        // index; for keys [A, target] and values [5, 9] this returns toPosition(9).
        final int size = keys.size();
        for(int ndx = 0; ndx < size; ndx++) {
            if (keys.getItem(ndx) == FieldKeys.getTargetField()) {
                return dataSource.toPosition(values[ndx]);
            }
        }

        return dataSource.getCount();
    }

    @Override
    public final SortField getDefaultSort() {
        return dataSource.getDefaultField();
    }

    @Override
    public final boolean isValidPosition(final long id) {
        return dataSource.containsId(id);
    }

    /**
     * Keeps position when it lies in 0..count-1 and otherwise falls back to the key lookup; with
     * count 10, position 12 triggers the lookup, and with count 0 the last index is -1 so every
     * position does.
     */
    @Override
    public final int getPositionOrDefault(final long id, final int position) {
        final int count = dataSource.getCount();
        final int last = count - 1;

        // if specified position is greater than max or less than min
        return (position > last || position < 0) ?
                getPositionForKey(id) :
                position;
    }
}

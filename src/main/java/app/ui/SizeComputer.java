/*
 * Wraps a size function so that each size computed for an id is also stored as the shallow size of
 * that id's NodeInfo before being returned. Each id passed in is expected to already have an entry
 * in the shared map.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.Map;

public final class SizeComputer extends Lambda implements Transformer {


    public final Transformer computeSize;

    public final Map infoMap;


    public SizeComputer(Transformer computeSize, Map infoMap) {
        super(1);
        this.computeSize = computeSize;
        this.infoMap = infoMap;
    }


    public final int computeAndRecordSize(long objectId) {
        int size = ((Number) this.computeSize.invoke(objectId)).intValue();
        ((RetainedSizeCalculator.NodeInfo) Maps.getValue(this.infoMap, objectId)).setShallowSize(size);
        return size;
    }

    @Override
    public Object invoke(Object o) {
        return this.computeAndRecordSize(((Number) o).longValue());
    }
}

/*
 * Builds dominator-tree nodes from each object and dominator pair passed to onEntry. Both ids get
 * a NodeInfo in the shared map if they lack one, and the object id is appended to the dominator's
 * child list.
 */
package app.ui;

import java.util.Collection;
import java.util.Map;

public final class ChildRecorder implements LongLongMap.Callback {
    public final Map nodes;


    public ChildRecorder(Map map) {
        this.nodes = map;
    }

    @Override
    public void onEntry(long objectId, long dominatorId) {
        if (this.nodes.get(objectId) == null) {
            this.nodes.put(objectId, new RetainedSizeCalculator.NodeInfo());
        }

        Object o;
        if ((o = this.nodes.get(dominatorId)) == null) {
            o = new RetainedSizeCalculator.NodeInfo();
            this.nodes.put(dominatorId, o);
        }

        ((Collection) ((RetainedSizeCalculator.NodeInfo) o).getDominatedIds()).add(objectId);
    }
}

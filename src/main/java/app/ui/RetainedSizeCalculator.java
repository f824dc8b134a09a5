/*
 * Keeps a dominator tree as a map from object id to its immediate dominator, with id 0 as the
 * root. setDominator merges a new dominator with the stored one by keeping their nearest shared
 * ancestor. computeRetainedSizes builds child lists, and countRetained adds each object's size and
 * a count of one to the object and to every retained ancestor. The root then totals its direct
 * children, child lists are sorted by retained size, and each node becomes a DominatorNode.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RetainedSizeCalculator {
    /**
     * Object id to immediate dominator id, where 0 means the root; countRetained rewrites entries
     * while walking them.
     */
    public final LongLongMap graph;

    public RetainedSizeCalculator() {
        this(0, 1, null);
    }

    public RetainedSizeCalculator(int capacity) {
        this.graph = new LongLongMap(capacity);
    }

    public RetainedSizeCalculator(int capacity, int mask, DefaultConstructorMarker marker) {
        // Default-argument bridge: when bit 1 of mask is set, capacity is replaced by 4, so the
        // no-argument constructor, passing mask 1, gets capacity 4.
        this((mask & 1) != 0 ? 4 : capacity);
    }

    /**
     * Lets the anonymous callback in countRetained reach graph.
     */
    public static final LongLongMap getGraph(RetainedSizeCalculator calculator) {
        return calculator.graph;
    }

    @NotNull
    public final Map<Long, Dominators.DominatorNode> computeRetainedSizes(@NotNull Transformer<? super Long, Integer> computeSize) {
        Intrinsics.checkNotNullParameter(computeSize, "computeSize");

        final Map nodes = new LinkedHashMap();

        // Must run before countRetained, which calls graph.release() at its end. Afterwards nodes
        // has an entry for each object and dominator id seen, root 0 included.
        graph.forEach(new ChildRecorder(nodes));

        // A copy of the keys, so later changes to nodes do not alter this set.
        Set retainedObjectIds = CollectionsKt.toSet(nodes.keySet());

        // The root is left out of counting, and SizeComputer also stores each computed size as
        // that node's shallow size.
        Map dominatorIdToRetainedSize = countRetained(Sets.minus(retainedObjectIds, 0L), new SizeComputer(computeSize, nodes));

        Set entrySet = nodes.entrySet();

        for (Map.Entry entry : (Set<Map.Entry>) entrySet) {
            long id = ((Number) entry.getKey()).longValue();
            NodeInfo info = (NodeInfo) entry.getValue();

            // The root has no pair in the returned map, so it is filled in separately below.
            if (id != 0) {
                Pair retained = (Pair) Maps.getValue(dominatorIdToRetainedSize, id);

                info.setRetainedSize(((Number) retained.component1()).intValue());
                info.setDominatedCount(((Number) retained.component2()).intValue());
            }
        }

        // The root (id 0) aggregates the totals of the objects it directly dominates
        NodeInfo root = (NodeInfo) Maps.getValue(nodes, 0L);

        Iterable<Long> rootDominatedIds = root.getDominatedIds();
        Collection<Integer> retainedSizes = new ArrayList<>(Iterables.collectionSizeOrDefault(rootDominatedIds, 10));

        for (Number dominatedId : rootDominatedIds) {
            Object node = nodes.get(dominatedId.longValue());

            // ChildRecorder creates a node for every id it adds to a child list, so this only
            // fires for maps built another way.
            if (node == null) {
                Intrinsics.throwNpe();
            }

            retainedSizes.add(((NodeInfo) node).getRetainedSize());
        }

        root.setRetainedSize(CollectionsKt.sum(retainedSizes));

        // Each child's count already includes the child itself, so the root's sum counts every
        // object below it.
        Iterable<Long> rootDominatedIdsForCount = root.getDominatedIds();
        Collection<Integer> dominatedCounts = new ArrayList<>(Iterables.collectionSizeOrDefault(rootDominatedIdsForCount, 10));

        for (Number dominatedId : rootDominatedIdsForCount) {
            Object node = nodes.get(dominatedId.longValue());

            if (node == null) {
                Intrinsics.throwNpe();
            }

            dominatedCounts.add(((NodeInfo) node).getDominatedCount());
        }

        root.setDominatedCount(CollectionsKt.sum(dominatedCounts));

        Iterator nodeIterator = nodes.values().iterator();

        while (nodeIterator.hasNext()) {
            NodeInfo node = (NodeInfo) nodeIterator.next();
            // Sorting happens in place on the same lists later passed to DominatorNode, so results
            // list children largest first.
            List list = node.getDominatedIds();

            if (list.size() > 1) {
                MutableCollections.sortWith(list, new DominatedSizeComparator<>(nodes));
            }
        }

        Map mutableMap = new LinkedHashMap(MapSizing.mapCapacity(nodes.size()));

        for (Map.Entry entry : (Set<Map.Entry>) nodes.entrySet()) {
            long id = ((Number) entry.getKey()).longValue();
            NodeInfo info = (NodeInfo) entry.getValue();

            mutableMap.put(id, new Dominators.DominatorNode(info.getShallowSize(), info.getRetainedSize(), info.getDominatedCount(), info.getDominatedIds()));
        }

        return mutableMap;
    }

    /**
     * For each retained id, returns its retained size and the number of objects whose dominator
     * chain reaches it, itself included. Graph entries are re-pointed to their nearest retained
     * dominator, or to 0 when none exists.
     */
    @NotNull
    public final Map<Long, Pair<Integer, Integer>> countRetained(@NotNull Set<Long> retainedObjectIds, @NotNull Transformer<? super Long, Integer> computeSize) {
        Intrinsics.checkNotNullParameter(retainedObjectIds, "retainedObjectIds");
        Intrinsics.checkNotNullParameter(computeSize, "computeSize");

        final Map dominatorIdToRetainedSize = new LinkedHashMap();
        Iterator iterator = retainedObjectIds.iterator();

        while (iterator.hasNext()) {
            // Every retained id starts at (0, 0), so containsKey below separates retained
            // dominators from others.
            dominatorIdToRetainedSize.put(((Number) iterator.next()).longValue(), Tuples.to(0, 0));
        }

        graph.forEach(new LongLongMap.Callback() {
            @Override
            public void onEntry(long objectId, long dominatorId) {
                int objectSize;
                Pair dominatorPair = (Pair) dominatorIdToRetainedSize.get(objectId);

                if (dominatorPair != null) {
                    int retainedSize = ((Number) dominatorPair.component1()).intValue();
                    int dominatedCount = ((Number) dominatorPair.component2()).intValue();

                    // The object's own size and a count of one go to its own pair.
                    objectSize = ((Number) computeSize.invoke(objectId)).intValue();

                    Map map = dominatorIdToRetainedSize;
                    long j = objectId;
                    int i = retainedSize + objectSize;

                    dominatedCount++;
                    map.put(j, Tuples.to(i, dominatedCount));
                } else {
                    // -1 means not yet computed, so computeSize runs at most once per entry, and
                    // only when a retained dominator needs it.
                    objectSize = -1;
                }

                if (dominatorId != 0) {
                    // Walk up the dominator chain; objects passed on the way are re-attached to the next retained dominator
                    List objectsToAttach = Lists.mutableListOf(new Long[]{objectId});
                    // Example: chain 3, 2, 1, 0 where 2 is not retained, 1 is, and 3 has size 30.
                    // 2 is queued after 3, then at 1 both are set to dominator 1 and 1 gains 30
                    // and 1. The walk continues from 1's dominator.
                    long currentDominatorId = dominatorId;

                    while (currentDominatorId != 0) {
                        if (dominatorIdToRetainedSize.containsKey(currentDominatorId)) {
                            for (Object objectAttached : objectsToAttach) {
                                long id = ((Number) objectAttached).longValue();
                                RetainedSizeCalculator.getGraph(RetainedSizeCalculator.this).set(id, currentDominatorId);
                            }

                            if (objectSize == -1) {
                                objectSize = ((Number) computeSize.invoke(objectId)).intValue();
                            }
                            Pair dominatorInfo = (Pair) Maps.getValue(dominatorIdToRetainedSize, currentDominatorId);
                            int retainedSize = ((Number) dominatorInfo.component1()).intValue();
                            int dominatedCount = ((Number) dominatorInfo.component2()).intValue();

                            // Every retained ancestor, not only the nearest, gains the size, so
                            // totals cover whole subtrees.
                            dominatorIdToRetainedSize.put(currentDominatorId, Tuples.to(retainedSize + objectSize, dominatedCount + 1));

                            objectsToAttach.clear();

                            currentDominatorId = RetainedSizeCalculator.getGraph(RetainedSizeCalculator.this).get(currentDominatorId);
                        } else {
                            objectsToAttach.add(currentDominatorId);

                            currentDominatorId = RetainedSizeCalculator.getGraph(RetainedSizeCalculator.this).get(currentDominatorId);
                        }
                    }

                    // Ids still queued had no retained ancestor above them and are attached to the
                    // root.
                    Iterator iterator = objectsToAttach.iterator();

                    while (iterator.hasNext()) {
                        long detachedId = ((Number) iterator.next()).longValue();
                        RetainedSizeCalculator.getGraph(RetainedSizeCalculator.this).set(detachedId, 0L);
                    }
                }
            }
        });

        graph.release();

        return dominatorIdToRetainedSize;
    }

    // Sets the dominator to the closest dominator shared by the old and the new dominator chains
    public final boolean setDominator(long objectId, long dominatorId) {
        // Returns true only when objectId already had an entry.
        int objectIndex = graph.getSlot(objectId);

        boolean addedNode = objectIndex != -1;

        // A first dominator, or a move to the root, is stored as given.
        if (!addedNode || dominatorId == 0) {
            graph.set(objectId, dominatorId);

            return addedNode;
        }

        long oldDominatorId = graph.getSlotValue(objectIndex);

        // A dominator already at the root stays there, since the root ends every chain.
        if (oldDominatorId == 0) {
            return addedNode;
        }

        // Example: old chain 5, 3, 0 and new dominator 7 with chain 7, 3, 0. The set becomes {5,
        // 3}, the walk from 7 reaches 3, and 3 is stored.
        LongSet firstDominatorChain = new LongSet(0, 1, null);
        long currentDominatorId = oldDominatorId;

        // The outer loop never repeats; every path through it returns or throws.
        while (true) {
            while (currentDominatorId != 0L) {
                firstDominatorChain.add(currentDominatorId);

                int currentDominatorIndex = graph.getSlot(currentDominatorId);

                if (currentDominatorIndex != -1) {
                    currentDominatorId = graph.getSlotValue(currentDominatorIndex);
                } else {
                    // Every id on a chain must have its own entry, or the walk stops here.
                    throw new IllegalStateException("Did not find dominator for " + currentDominatorId + " when going through the dominator chain for " + oldDominatorId + ": " + firstDominatorChain);
                }
            }

            currentDominatorId = dominatorId;

            while (currentDominatorId != 0L) {
                if (firstDominatorChain.contains(currentDominatorId)) {
                    graph.set(objectId, currentDominatorId);

                    return addedNode;
                }

                int currentDominatorIndex = graph.getSlot(currentDominatorId);

                if (currentDominatorIndex != -1) {
                    currentDominatorId = graph.getSlotValue(currentDominatorIndex);
                } else {
                    throw new IllegalStateException("Did not find dominator for " + currentDominatorId + " when going through the dominator chain for " + dominatorId);
                }
            }

            // No shared id but the root was found, so the walk ended at 0 and the object moves to
            // the root.
            graph.set(objectId, currentDominatorId);

            return addedNode;
        }
    }

    public final boolean clearDominator(long objectId) {
        // Takes the dominatorId == 0 branch, storing 0 and returning whether the id was present.
        return setDominator(objectId, 0L);
    }

    public static final class NodeInfo {
        /**
         * Direct children, filled by ChildRecorder and later sorted by descending retained size.
         */
        @NotNull
        public final List<Long> dominatedIds = new ArrayList<>();
        /**
         * Objects in this node's subtree including itself; for the root, the sum over its direct
         * children.
         */
        public int dominatedCount;
        /**
         * Sum of shallow sizes in this node's subtree; for the root, the sum over its direct
         * children.
         */
        public int retainedSize;
        /**
         * Set by SizeComputer whenever a size is computed for this id.
         */
        public int shallowSize;

        @NotNull
        public final List<Long> getDominatedIds() {
            return this.dominatedIds;
        }

        public final int getDominatedCount() {
            return this.dominatedCount;
        }

        public final int getRetainedSize() {
            return this.retainedSize;
        }

        public final int getShallowSize() {
            return this.shallowSize;
        }

        public final void setRetainedSize(int value) {
            this.retainedSize = value;
        }

        public final void setDominatedCount(int value) {
            this.dominatedCount = value;
        }

        public final void setShallowSize(int value) {
            this.shallowSize = value;
        }
    }
}

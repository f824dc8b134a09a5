/*
 * Interprets one held value against a heap graph. Each typed accessor returns the boxed primitive
 * when the holder has the matching kind, and null otherwise. Reference holders are split by their
 * secondary flag: getNode, asUnsignedLong, isPrimary and getStringValue act only on non-secondary
 * references, while asLong accepts both kinds. Nothing is cached, so every call tests the holder's
 * type again and repeats any graph lookup.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NodeValue {

    /**
     * Graph used to turn reference ids into nodes. It is checked non-null in the constructor.
     */
    @NotNull
    public final HeapObject graph;

    /**
     * Raw value being interpreted. Its runtime subtype decides which accessor returns non-null.
     */
    @NotNull
    public final ValueHolder holder;

    public NodeValue(@NotNull HeapObject graph, @NotNull ValueHolder holder) {
        Intrinsics.checkNotNullParameter(graph, "graph");
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.graph = graph;
        this.holder = holder;
    }

    @Nullable
    public final Node getNode() {
        ValueHolder value = this.holder;
        boolean b = value instanceof ValueHolder.ReferenceValue;
        // A secondary reference, or any holder that is not a reference, returns null without
        // touching the graph. Otherwise the id is resolved with getNodeById.
        if (b && !((ValueHolder.ReferenceValue) value).isSecondary()) {
            return this.graph.getNodeById(((ValueHolder.ReferenceValue) this.holder).getId());
        }
        return null;
    }

    /**
     * The typed accessors below all follow this pattern, and each returns a value for exactly one
     * holder kind. For example, an IntValue holder gives a non-null asInt() but null from
     * asFloat(), asLongNode() and asLong().
     */
    @Nullable
    public final Boolean asBoolean() {
        ValueHolder value = this.holder;
        boolean b = value instanceof ValueHolder.BooleanValue;
        if (b) {
            return Boolean.valueOf(((ValueHolder.BooleanValue) value).getValue());
        }
        return null;
    }

    @Nullable
    public final Byte asByte() {
        ValueHolder value = this.holder;
        boolean b = value instanceof ValueHolder.ByteValue;
        if (b) {
            return Byte.valueOf(((ValueHolder.ByteValue) value).getValue());
        }
        return null;
    }

    @Nullable
    public final Character asChar() {
        ValueHolder value = this.holder;
        boolean b = value instanceof ValueHolder.CharValue;
        if (b) {
            return Character.valueOf(((ValueHolder.CharValue) value).getValue());
        }
        return null;
    }

    @Nullable
    public final Double asDouble() {
        ValueHolder value = this.holder;
        boolean b = value instanceof ValueHolder.DoubleValue;
        if (b) {
            return Double.valueOf(((ValueHolder.DoubleValue) value).getValue());
        }
        return null;
    }

    @Nullable
    public final Integer asInt() {
        ValueHolder value = this.holder;
        boolean b = value instanceof ValueHolder.IntValue;
        if (b) {
            return Integer.valueOf(((ValueHolder.IntValue) value).getValue());
        }
        return null;
    }

    @Nullable
    public final Float asFloat() {
        ValueHolder value = this.holder;
        boolean b = value instanceof ValueHolder.FloatValue;
        if (b) {
            return Float.valueOf(((ValueHolder.FloatValue) value).getValue());
        }
        return null;
    }

    /**
     * Reads only LongValue holders. A reference id comes from asLong or asUnsignedLong instead.
     */
    @Nullable
    public final Long asLongNode() {
        ValueHolder value = this.holder;
        boolean b = value instanceof ValueHolder.LongValue;
        if (b) {
            return Long.valueOf(((ValueHolder.LongValue) value).getValue());
        }
        return null;
    }

    /**
     * Uses the same non-secondary test as getNode but returns the bare id without resolving it, so
     * it can be non-null even when no node exists for that id.
     */
    @Nullable
    public final Long asUnsignedLong() {
        ValueHolder value = this.holder;
        boolean b = value instanceof ValueHolder.ReferenceValue;
        if (b && !((ValueHolder.ReferenceValue) value).isSecondary()) {
            return Long.valueOf(((ValueHolder.ReferenceValue) this.holder).getId());
        }
        return null;
    }

    /**
     * Returns the id for both secondary and non-secondary references. For a secondary reference
     * this is non-null while asUnsignedLong is null, and a LongValue holder gives null here.
     */
    @Nullable
    public final Long asLong() {
        ValueHolder value = this.holder;
        boolean b = value instanceof ValueHolder.ReferenceValue;
        if (b) {
            return Long.valueOf(((ValueHolder.ReferenceValue) value).getId());
        }
        return null;
    }

    @Nullable
    public final Short asShort() {
        ValueHolder value = this.holder;
        boolean b = value instanceof ValueHolder.ShortValue;
        if (b) {
            return Short.valueOf(((ValueHolder.ShortValue) value).getValue());
        }
        return null;
    }

    @NotNull
    public final HeapObject getGraph() {
        return this.graph;
    }

    /**
     * Uses the same test as getNode and asUnsignedLong. A holder that is not a reference makes
     * both isPrimary and isSecondary false.
     */
    public final boolean isPrimary() {
        ValueHolder value = this.holder;
        return value instanceof ValueHolder.ReferenceValue && !((ValueHolder.ReferenceValue) value).isSecondary();
    }

    @NotNull
    public final ValueHolder getHolder() {
        return this.holder;
    }

    public final boolean isSecondary() {
        ValueHolder value = this.holder;
        return value instanceof ValueHolder.ReferenceValue && ((ValueHolder.ReferenceValue) value).isSecondary();
    }

    // Text of the referenced node's info, or null when there is no such node or info
    @Nullable
    public final String getStringValue() {
        ValueHolder value = this.holder;
        boolean b = value instanceof ValueHolder.ReferenceValue;
        if (!b || ((ValueHolder.ReferenceValue) value).isSecondary()) {
            return null;
        }
        // Resolves the id with findNode, unlike getNode, which uses getNodeById. A missing node
        // and a node without info both end in null.
        Node node = this.graph.findNode(((ValueHolder.ReferenceValue) this.holder).getId());
        if (node != null) {
            Node.Info info = node.getInfo();
            if (info != null) {
                return info.getText();
            }
            return null;
        }
        return null;
    }
}

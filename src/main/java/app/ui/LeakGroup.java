package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.io.Serializable;
import java.util.List;

/**
 * 描述: 泄漏组
 */
public abstract class LeakGroup implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = -2287572510360910916L;

    public LeakGroup() {

    }

    /**
     * Signature of the leak, shown in {@link #toString()}.
     */
    @NotNull
    public abstract String getSignature();

    /**
     * The leak traces of this group; the first one is shown in {@link #toString()}.
     */
    @NotNull
    public abstract List<LeakPath> getLeakTraces();

    @NotNull
    public abstract String getLabel();

    /**
     * Total bytes retained by the leaking objects over all leak traces in this group,
     * or null if the first trace has no retained size
     */
    @Nullable
    public final Integer getRetainedSize() {
        // Only the first trace decides whether the result is null. Once it has a size, every trace
        // must have one, or unboxing throws NullPointerException.
        if (ListUtils.first(getLeakTraces()).getRetainedBytes() == null) {
            return null;
        }
        int retainedSize = 0;
        for (LeakPath leakTrace : getLeakTraces()) {
            Integer size = leakTrace.getRetainedBytes();
            // The sum is an int and wraps silently past Integer.MAX_VALUE bytes.
            retainedSize += size;
        }
        return retainedSize;
    }

    /**
     * Number of leaking objects for traces in this group
     */
    @Nullable
    public final Integer getLeakedObjectCount() {
        // As above, a null count on any later trace throws when unboxed, and the int sum can wrap.
        if (ListUtils.first(getLeakTraces()).getLeakedObjectCount() == null) {
            return null;
        }
        int leakedObjectCount = 0;
        for (LeakPath leakTrace : getLeakTraces()) {
            Integer count = leakTrace.getLeakedObjectCount();
            leakedObjectCount += count;
        }
        return leakedObjectCount;
    }

    @NotNull
    @Override
    public String toString() {
        // getRetainedSize runs twice here, summing over all traces each time.
        String retainedSizeDescription = getRetainedSize() != null ? (getRetainedSize() +
                " bytes retained by leaking objects\n") : "";
        // For example, three traces print "Displaying only 1 leak trace out of 3 with the same
        // signature".
        String multiTraceDescription = getLeakTraces().size() > 1 ?
                "Displaying only 1 leak trace out of " + getLeakTraces().size() + " with the same signature\n" : "";
        return retainedSizeDescription
                + multiTraceDescription
                + "Signature: " + getSignature() + '\n'
                + ListUtils.first(getLeakTraces());
    }

    public static final class Placeholder {
        public Placeholder() {

        }
    }

    /**
     * A single shared instance.
     */
    @NotNull
    public static final Placeholder EMPTY = new Placeholder();
}

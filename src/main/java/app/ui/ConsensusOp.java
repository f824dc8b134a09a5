/*
 * Decides one shared outcome for a multi-step operation. The first result stored into the volatile
 * consensus field through the field updater wins, and later calls read that stored value.
 * prepareOp runs the subclass's prepare only while the field is still undecided. It then always
 * calls complete with whichever outcome was agreed, so concurrent helpers finish with the same
 * value.
 */
package app.ui;

import kotlinx.coroutines.internal.AtomicOp;
import androidx.room.Entity;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Abstract representation of an operation that optimistically starts executing early,
 * but agrees upon its failure/success.
 */
@Entity
@SourceDebugExtension("SMAP\nAtomic.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Atomic.kt\nkotlinx/coroutines/internal/AtomicOp\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,76:1\n1#2:77\n*E\n")
public abstract class ConsensusOp<T> extends AtomicOp {
    /**
     * The string must match the field name declared below exactly; renaming that field makes the
     * updater fail when the class loads.
     */
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(ConsensusOp.class, Object.class, "_consensus$volatile");
    // Accessed by name through consensusUpdater
    private volatile Object _consensus$volatile = Symbols.UNDECIDED;

    public static final AtomicReferenceFieldUpdater getConsensusUpdater() {
        return consensusUpdater;
    }

    @NotNull
    @Override
    public ConsensusOp<?> getAffectedNode() {
        return this;
    }

    @Override
    @Nullable
    public final Object prepareOp(@Nullable Object desc) {
        Object obj = getConsensusUpdater().get(this);
        if (obj == Symbols.UNDECIDED) {
            obj = decideConsensus(prepare((T) desc));
        }
        complete((T) desc, obj);
        return obj;
    }

    /**
     * A plain read skips the CAS once an outcome exists. If the CAS loses, another thread stored
     * first, so its value is returned instead of obj.
     */
    public final Object decideConsensus(Object obj) {
        Object obj2 = getConsensusUpdater().get(this);
        Object undecided = Symbols.UNDECIDED;
        if (obj2 != undecided) {
            return obj2;
        }
        if (getConsensusUpdater().compareAndSet(this, undecided, obj)) {
            return obj;
        }
        return getConsensusUpdater().get(this);
    }

    public final Object getConsensus() {
        return _consensus$volatile;
    }

    public final void setConsensus(Object obj) {
        _consensus$volatile = obj;
    }

    public abstract void complete(T desc, @Nullable Object failure);

    @Nullable
    public abstract Object prepare(T desc);
}

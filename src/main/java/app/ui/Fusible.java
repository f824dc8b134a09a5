/*
 * Declares a FlowCollector that can be fused with a coroutine context, a buffer capacity and an
 * overflow policy. FuseDefaults.fuse takes defaults from mask bits: 1 sets EmptyContext, 2 sets
 * capacity -3, and 4 sets SUSPEND. For example, mask 6 keeps the context and defaults the other
 * two. A non-null last argument throws.
 */
package app.ui;


import kotlin.coroutines.CoroutineContext;
import androidx.room.Entity;
import org.jetbrains.annotations.NotNull;
@Entity
public interface Fusible<T> extends FlowCollector<T> {
    @NotNull
    FlowCollector<T> fuse(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflowPolicy onBufferOverflow);

    final class FuseDefaults {

        // Each bit set in mask replaces the matching argument with its default value.
        public static FlowCollector fuse(Fusible instance, CoroutineContext context, int capacity, BufferOverflowPolicy onBufferOverflow, int mask, Object ignored) {
            if (ignored != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            if ((mask & 1) != 0) context = EmptyContext.INSTANCE;
            if ((mask & 2) != 0) capacity = -3;
            if ((mask & 4) != 0) onBufferOverflow = BufferOverflowPolicy.SUSPEND;
            return instance.fuse(context, capacity, onBufferOverflow);
        }
    }
}

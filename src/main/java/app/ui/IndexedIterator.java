/*
 * Wraps an iterator so that each element is paired with its zero-based position. hasNext
 * delegates, next advances the counter before fetching, and remove is refused.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.Iterator;

/**
 * 索引迭代器
 */
public final class IndexedIterator<T> implements Iterator<IndexedEntry<? extends T>>, Marker5 {
    @NotNull
    public final Iterator<T> iterator;
    public int index = 0;

    public IndexedIterator(@NotNull Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");

        this.iterator = (Iterator<T>) iterator;
    }

    @Override
    @NotNull
    public final IndexedEntry<T> next() {
        int index = this.index;
        this.index = index + 1;
        // After Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE, so the check fires
        // before the wrapped iterator is asked. The counter also moves even when iterator.next()
        // then throws.
        if (index < 0) {
            CollectionErrors.throwIndexOverflow();
        }

        return new IndexedEntry<>(index, iterator.next());
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

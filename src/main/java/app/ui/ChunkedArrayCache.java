/*
 * Holds items in fixed-size chunks keyed by their start index. get finds an item by rounding its
 * index down to a multiple of chunkSize and looking up that chunk. The last chunk hit is kept in
 * currentChunk, so repeated reads within one chunk skip the key search. addChunk, removeChunk and
 * clear keep that field pointing at a stored chunk, or null.
 */
package app.ui;

import android.util.SparseArray;

import java.lang.reflect.Array;

public class ChunkedArrayCache<T> {

    /**
     * A chunkSize of zero makes get throw ArithmeticException from the modulo whenever
     * currentChunk misses.
     */
    public ChunkedArrayCache(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    /**
     * SparseArray keeps its keys in ascending order, so getChunkAt positions follow start-index
     * order.
     */
    public final SparseArray<Chunk<T>> chunks = new SparseArray<>(10);
    public Chunk<T> currentChunk;
    public final int chunkSize;

    /**
     * Adds the chunk, replacing any chunk with the same start index.
     * 
     * @param chunk chunk
     * @return the replaced chunk, or null if there was none.
     */
    public Chunk<T> addChunk(Chunk<T> chunk) {
        int i = chunks.indexOfKey(chunk.startIndex);
        if (i < 0) {
            chunks.put(chunk.startIndex, chunk);
            return null;
        } else {
            Chunk<T> oldChunk = chunks.valueAt(i);
            chunks.setValueAt(i, chunk);
            // Without this, get would keep reading the replaced chunk's items.
            if (currentChunk == oldChunk) {
                currentChunk = chunk;
            }
            return oldChunk;
        }
    }

    public void clear() {
        chunks.clear();
        currentChunk = null;
    }

    /**
     *
     * @return may null if i is invalid index.
     */
    public Chunk<T> getChunkAt(int i) {
        if (i >= 0 && i < chunks.size()) {
            return chunks.valueAt(i);
        } else {
            return null;
        }
    }

    public T get(int i) {
        // 当前chunk命中之
        if (currentChunk == null || !currentChunk.contains(i)) {
            // 查找chunk.
            int startIndex = i - (i % chunkSize);
            int k = chunks.indexOfKey(startIndex);
            if (k < 0) {
                return null;
            }
            currentChunk = chunks.valueAt(k);
        }
        return currentChunk.get(i);
    }

    public int size() {
        return chunks.size();
    }

    public Chunk<T> removeChunk(int startIndex) {
        Chunk<T> chunk = chunks.get(startIndex);
        // A missing key gives null here, which is returned and leaves currentChunk unchanged.
        if (currentChunk == chunk) {
            currentChunk =null;
        }
        chunks.delete(startIndex);
        return chunk;
    }

    /**
     * 从startIndex开始的定长块，单向链接到下一个块。
     *
     * @param <T>
     */
    public static class Chunk<T> {
        public final T[] items;
        public int startIndex;
        public int length;

        public Chunk<T> next;

        public Chunk(Class<T> clazz, int size) {
            // Array.newInstance gives the array clazz as its runtime component type, so the
            // unchecked cast to T[] holds.
            items = (T[]) Array.newInstance(clazz, size);
        }

        public boolean contains(int i) {
            return this.startIndex <= i && i < this.startIndex + this.length;
        }

        public T get(int i) {
            return items[i - startIndex];
        }

    }
}

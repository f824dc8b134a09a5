/*
 * Views a window of another list without copying: setRange stores an offset and a size, and get
 * adds the offset to the index after passing the index and size to o0000o0o.Oooo0. Size is 0 until
 * setRange runs.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.List;
import java.util.RandomAccess;

public final class SubList<E> extends  o0000o0o<E> implements RandomAccess {
    @NotNull
    public final List<E> list;
    public int offset;
    public int size;

    public SubList(@NotNull List<? extends E> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = (List<E>) list;
    }

    @Override
    public int OooO00o() {
        return this.size;
    }

    public final void setRange(int index, int size) {
        o0000o0o.Oooo0.OooO0Oo(index, size, this.list.size());
        this.offset = index;
        // The second argument is an end index, not a length: setRange(2, 5) exposes elements 2, 3
        // and 4, so size is 3.
        this.size = size - index;
    }

    @Override
    public E get(int index) {
        o0000o0o.Oooo0.OooO0O0(index, this.size);
        return this.list.get(index + this.offset);
    }
}

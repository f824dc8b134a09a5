/*
 * Read-only list view over a fixed array of enum constants. Lookups use the element's ordinal as
 * an array index and accept it only if that slot holds the same constant, so contains and indexOf
 * need no scan. The untyped List methods return false or -1 for anything that is not an enum and
 * otherwise delegate to the typed entry methods. When serialized, the list is replaced by a proxy
 * that carries only the array.
 */
package app.ui;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import java.io.Serializable;

@SinceKotlin(version = "1.8")
public final class EnumEntries<T extends Enum<T>> extends BaseReadOnlyList implements EnumList<T>, Serializable {

    @NotNull
    public final T[] entries;

    public EnumEntries(@NotNull T[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    // Serialized through a proxy that only holds the entries
    private final Object writeReplace() {
        return new EnumSerialForm<>(this.entries);
    }

    public int lastIndexOfEntry(@NotNull T element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Goes through indexOf, so it returns the same single position found by ordinal.
        return indexOf(element);
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    public boolean containsEntry(@NotNull T element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        // A constant with ordinal 2 counts as present only if entries[2] is that same constant.
        // getOrNull yields null for an ordinal beyond the array, so such an element counts as
        // absent.
        return ArraysKt.getOrNull(this.entries, ordinal) == element;
    }

    @Override
    @NotNull
    public T get(int index) {
        BaseReadOnlyList.Companion.checkElementIndex(index, this.entries.length);
        return this.entries[index];
    }

    public int indexOfEntry(@NotNull T element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        return ArraysKt.getOrNull(this.entries, ordinal) != element ? -1 : ordinal;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        // The cast is unchecked, so a constant of another enum type reaches containsEntry and is
        // rejected by the identity comparison there.
        return containsEntry((T) (Enum) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return indexOfEntry((T) (Enum) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return lastIndexOfEntry((T) (Enum) obj);
    }
}

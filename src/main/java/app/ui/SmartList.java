/*
 * List that avoids allocating an array for zero or one element: data is null when empty, holds the
 * single element itself when size is 1, and is an Object array at size two or more. Every
 * structural mutator switches between these shapes and keeps size and AbstractList's modCount in
 * step, so iterators can detect changes. Iteration picks a shared empty iterator, a one-shot
 * single-element iterator or AbstractList's index-based iterator by size, and the error helper
 * builds messages for null results and null arguments.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

public class SmartList<E> extends AbstractList<E> implements RandomAccess {
    public int size;
    // null when empty, the element itself when size == 1, otherwise an Object[] backing array
    public Object data;

    /**
     * Codes 2, 3, 5, 6 and 7 report a null return from iterator or toArray as
     * IllegalStateException; other codes report a null argument as IllegalArgumentException, for
     * example code 4 names parameter a of toArray.
     */
    public static void throwArgumentError(int i) {
        String str = (i == 2 || i == 3 || i == 5 || i == 6 || i == 7) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] objArr = new Object[(i == 2 || i == 3 || i == 5 || i == 6 || i == 7) ? 2 : 3];
        switch (i) {
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/utils/SmartList";
                break;
            case 4:
                objArr[0] = "a";
                break;
            default:
                objArr[0] = "elements";
                break;
        }
        if (i == 2 || i == 3) {
            objArr[1] = "iterator";
        } else if (i == 5 || i == 6 || i == 7) {
            objArr[1] = "toArray";
        } else {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/utils/SmartList";
        }
        switch (i) {
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                break;
            case 4:
                objArr[2] = "toArray";
                break;
            default:
                objArr[2] = "<init>";
                break;
        }
        String format = String.format(str, objArr);
        if (i == 2 || i == 3 || i == 5 || i == 6 || i == 7) {
            throw new IllegalStateException(format);
        }
        throw new IllegalArgumentException(format);
    }

    public class SingleElementIterator extends BaseIterator<E> {
        /**
         * Snapshot of modCount taken when the iterator is created; any later add, remove or clear
         * makes next or remove throw.
         */
        public final int expectedModCount = SmartList.this.modCount;

        public SingleElementIterator() {
            super();
        }

        @Override
        public void checkModCount() {
            if (SmartList.this.modCount != this.expectedModCount) {
                throw new ConcurrentModificationException("ModCount: " + SmartList.this.modCount + "; expected: " + this.expectedModCount);
            }
        }

        @Override
        public E nextValue() {
            return (E) SmartList.this.data;
        }

        @Override
        public void remove() {
            checkModCount();
            // The list holds only one element here, so removing it empties the whole list.
            SmartList.this.clear();
        }
    }

    @Override
    public boolean add(E e) {
        int i = this.size;
        if (i == 0) {
            this.data = e;
        } else if (i == 1) {
            this.data = new Object[]{this.data, e};
        } else {
            Object[] objArr = (Object[]) this.data;
            int length = objArr.length;
            // Grows to one and a half times plus one, but at least size plus one; for example a
            // full array of length 2 grows to 4, and length 4 grows to 7.
            if (i >= length) {
                int newCapacity = (length * 3) / 2 + 1;
                int minCapacity = i + 1;
                Object[] newArr = new Object[newCapacity < minCapacity ? minCapacity : newCapacity];
                this.data = newArr;
                System.arraycopy(objArr, 0, newArr, 0, length);
                objArr = newArr;
            }
            objArr[this.size] = e;
        }
        this.size++;
        this.modCount++;
        return true;
    }

    @Override
    public void clear() {
        this.data = null;
        this.size = 0;
        this.modCount++;
    }

    @Override
    public E get(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException("Index: " + i + ", Size: " + this.size);
        } else if (this.size == 1) {
            return (E) this.data;
        } else {
            return (E) ((Object[]) this.data)[i];
        }
    }

    @Override
    @NotNull
    public Iterator<E> iterator() {
        if (this.size == 0) {
            EmptyIterator<E> emptyIterator = EmptyIterator.getInstance();
            if (emptyIterator == null) {
                throwArgumentError(2);
            }
            return emptyIterator;
        } else if (this.size != 1) {
            // AbstractList's iterator reads through get and checks modCount itself.
            Iterator<E> it = super.iterator();
            if (it == null) {
                throwArgumentError(3);
            }
            return it;
        } else {
            return new SingleElementIterator();
        }
    }

    @Override
    public E remove(int i) {
        Object obj;
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException("Index: " + i + ", Size: " + this.size);
        }
        if (this.size == 1) {
            obj = this.data;
            this.data = null;
        } else {
            Object[] objArr = (Object[]) this.data;
            obj = objArr[i];
            if (this.size == 2) {
                // With two elements the list collapses back to a bare element; removing index 0
                // keeps slot 1 and vice versa.
                this.data = objArr[1 - i];
            } else {
                // Counts the elements after i, which shift left one slot; the freed last slot is
                // cleared so the array keeps no stale reference, while its capacity stays.
                int i2 = (this.size - i) - 1;
                if (i2 > 0) {
                    System.arraycopy(objArr, i + 1, objArr, i, i2);
                }
                objArr[this.size - 1] = null;
            }
        }
        this.size--;
        this.modCount++;
        return (E) obj;
    }

    @Override
    public E set(int i, E e) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException("Index: " + i + ", Size: " + this.size);
        }
        // Replacing in place leaves modCount unchanged, since the list's shape does not change.
        if (this.size == 1) {
            E e2 = (E) this.data;
            this.data = e;
            return e2;
        }
        Object[] objArr = (Object[]) this.data;
        E e3 = (E) objArr[i];
        objArr[i] = e;
        return e3;
    }

    /**
     * One-shot iterator base: hasNext is true until the first next call, which marks itself
     * consumed before checking modCount and reading the value.
     */
    public static abstract class BaseIterator<T> implements Iterator<T> {
        public boolean consumed;

        public abstract void checkModCount();

        public abstract T nextValue();

        public BaseIterator() {
            this.consumed = false;
        }

        @Override
        public final boolean hasNext() {
            return !this.consumed;
        }

        @Override
        public final T next() {
            if (this.consumed) {
                throw new NoSuchElementException();
            }
            this.consumed = true;
            checkModCount();
            return nextValue();
        }
    }

    public static class EmptyIterator<T> implements Iterator<T> {
        /**
         * One shared instance serves every empty SmartList whatever its element type.
         */
        public static final EmptyIterator INSTANCE = new EmptyIterator();

        public static <T> EmptyIterator<T> getInstance() {
            return INSTANCE;
        }

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public T next() {
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            throw new IllegalStateException();
        }
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public void sort(Comparator<? super E> comparator) {
        // Only the first size slots are sorted, because the backing array may have spare trailing
        // capacity.
        if (this.size >= 2) {
            Arrays.sort((E[]) this.data, 0, this.size, comparator);
        }
    }

    @Override
    @NotNull
    public <T> T[] toArray(@NotNull T[] tArr) {
        if (tArr == null) {
            throwArgumentError(4);
        }
        int length = tArr.length;
        // A single element goes into slot 0 of the caller's array, or into a new one-slot array of
        // the same component type if the caller's array is empty.
        if (this.size == 1) {
            if (length == 0) {
                Object[] objArr = (Object[]) Array.newInstance(tArr.getClass().getComponentType(), 1);
                objArr[0] = this.data;
                return (T[]) objArr;
            }
            tArr[0] = (T) this.data;
        } else if (length < this.size) {
            Object[] copyOf = Arrays.copyOf((Object[]) this.data, this.size, tArr.getClass());
            if (copyOf == null) {
                throwArgumentError(6);
            }
            return (T[]) copyOf;
        } else {
            if (this.size != 0) {
                System.arraycopy(this.data, 0, tArr, 0, this.size);
            }
        }
        // When room remains, the slot after the last element is set to null; for example size 3
        // into length 5 fills slots 0 to 2, nulls slot 3 and leaves slot 4 alone.
        if (length > this.size) {
            tArr[this.size] = null;
        }
        return tArr;
    }

    @Override
    public void add(int i, E e) {
        // Index may equal size, which appends.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException("Index: " + i + ", Size: " + this.size);
        }
        if (this.size == 0) {
            this.data = e;
        } else if (this.size == 1 && i == 0) {
            this.data = new Object[]{e, this.data};
        } else {
            // Unlike add(E), insertion builds a new array of exactly size plus one; for size 3 at
            // index 1, slot 0 is copied, slots 1 and 2 move to 2 and 3, and e goes into 1.
            Object[] objArr = new Object[this.size + 1];
            if (this.size == 1) {
                objArr[0] = this.data;
            } else {
                Object[] objArr2 = (Object[]) this.data;
                System.arraycopy(objArr2, 0, objArr, 0, i);
                System.arraycopy(objArr2, i, objArr, i + 1, this.size - i);
            }
            objArr[i] = e;
            this.data = objArr;
        }
        this.size++;
        this.modCount++;
    }
}

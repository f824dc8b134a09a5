/*
 * Wraps a java.util.stream.Stream so that mapping, filtering, matching and forEach take the
 * throwing functional types from ThrowingFunctions. Also supplies a collector that gathers
 * elements into a typed array. A StreamWrapper guards single use with its terminated flag:
 * forEach, reduce and both collect overloads set the flag. After that, any call to a method that
 * checks the flag throws IllegalStateException.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;
import java.util.stream.Stream;

@Deprecated
public class StreamUtils {

    public static <O> StreamWrapper<O> fromCollection(Collection<O> col) {
        return fromStream(col.stream());
    }

    public static <O> StreamWrapper<O> fromStream(Stream<O> str) {
        return new StreamWrapper<>(str);
    }

    public static <O> Collector<O, ?, O[]> toArrayCollector(Class<O> t) {
        return new ArrayCollector<>(t);
    }

    @Deprecated
    public static class ArrayCollector<O> implements Collector<O, List<O>, O[]> {

        public static final Set<Characteristics> EMPTY_CHARACTERISTICS = Collections.emptySet();

        public final Class<O> elementType;

        public ArrayCollector(Class<O> elementType) {
            this.elementType = elementType;
        }

        @Override
        public Supplier<List<O>> supplier() {
            return ArrayList::new;
        }

        @Override
        public BiConsumer<List<O>, O> accumulator() {
            return List::add;
        }

        @Override
        public BinaryOperator<List<O>> combiner() {
            return ArrayCollector::mergeLists;
        }

        public final O[] toArray(List<O> list) {
            // An array made with the exact list size is filled in place by toArray and returned.
            // For an empty stream this gives a zero-length array rather than null.
            O[] array = ArrayUtils.newArray(elementType, list.size());
            return list.toArray(array);
        }

        @Override
        public Function<List<O>, O[]> finisher() {
            return this::toArray;
        }

        @Override
        public Set<Characteristics> characteristics() {
            // With no characteristics, the stream always calls the finisher and treats the
            // collector as ordered and not concurrent.
            return EMPTY_CHARACTERISTICS;
        }

        public static <O> List<O> mergeLists(List<O> l1, List<O> l2) {
            l1.addAll(l2);
            return l1;
        }
    }

    @Deprecated
    public static class StreamWrapper<O> {

        public Stream<O> stream;
        public boolean terminated;

        public StreamWrapper(Stream<O> stream) {
            this.stream = stream;
        }

        public <R> StreamWrapper<R> map(ThrowingFunctions.ThrowingFunction<O, R, ?> function) {
            checkNotTerminated();
            // map returns a new wrapper with its own fresh flag, whereas filter below swaps the
            // stream inside this wrapper and returns the same wrapper.
            return new StreamWrapper<>(stream.map(ThrowingFunctions.asFunction(function)));
        }

        public StreamWrapper<O> filter(ThrowingFunctions.ThrowingPredicate<O, ?> predicate) {
            checkNotTerminated();
            stream = stream.filter(ThrowingFunctions.asPredicate(predicate));
            return this;
        }

        public void forEach(ThrowingFunctions.ThrowingConsumer<O, ?> consumer) {
            terminate();
            stream.forEach(ThrowingFunctions.asConsumer(consumer));
        }

        public O reduce(O identity, BinaryOperator<O> accumulator) {
            terminate();
            return stream.reduce(identity, accumulator);
        }

        public boolean allMatch(ThrowingFunctions.ThrowingPredicate<O, ?> predicate) {
            checkNotTerminated();
            return stream.allMatch(ThrowingFunctions.asPredicate(predicate));
        }

        public boolean anyMatch(ThrowingFunctions.ThrowingPredicate<O, ?> predicate) {
            checkNotTerminated();
            return stream.anyMatch(ThrowingFunctions.asPredicate(predicate));
        }

        public <A, R> R collect(Supplier<R> supplier, BiConsumer<R, ? super O> accumulator, BiConsumer<R, R> combiner) {
            terminate();
            return stream.collect(supplier, accumulator, combiner);
        }

        public <A, R> R collect(Collector<? super O, A, R> collector) {
            terminate();
            return stream.collect(collector);
        }
        /**
         * @return the internal stream.
         */
        public Stream<O> getStream() {
            return stream;
        }

        public void checkNotTerminated() {
            if (terminated) {
                throw new IllegalStateException("This stream is already terminated.");
            }
        }

        /**
         * Checking before setting makes a second terminating call fail instead of reaching a
         * stream that has already been consumed.
         */
        public void terminate() {
            checkNotTerminated();
            terminated = true;
        }
    }
}

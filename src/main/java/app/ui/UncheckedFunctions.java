package app.ui;

import io.reactivex.internal.util.ExceptionHelper;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * Utility class containing a set of adapted shims for throwing lambdas.
 * <p>
 * This class wraps checked lambdas, namely lambdas which throw checked
 * exceptions, so that they can be used as the plain functional types of
 * the collection framework.
 * <p>
 * A checked throwable raised by a wrapped lambda is rethrown as an
 * {@link UncheckedIOException} if it is an {@link IOException}, otherwise as an
 * {@link UndeclaredThrowableException}.
 */
@Deprecated
public class UncheckedFunctions {

    /**
     * Represents an operation which throws an unspecified throwable and takes
     * no arguments, nor returns a result.
     *
     * @param <T> Type of the throwable which can be thrown.
     */
    @Deprecated
    @FunctionalInterface
    public static interface ThrowingRunnable <T extends Throwable> {
        /**
         * Executes this throwing operation.
         * @throws T Thrown throwable.
         */
        void run() throws T;
    }

    /**
     * Represents an operation which throws an unspecified throwable and takes
     * two arguments, but doesn't return a result.
     *
     * @param <A> The type of the first argument.
     * @param <B> The type of the second argument.
     * @param <T> Type of the throwable which can be thrown.
     */
    @Deprecated
    @FunctionalInterface
    public static interface ThrowingBiConsumer <A, B, T extends Throwable> {
        /**
         * Executes this throwing operation.
         *
         * @param a Value for the first argument.
         * @param b Value for the second argument.
         *
         * @throws T Thrown throwable.
         */
        void accept(A a, B b) throws T;
    }

    /**
     * Represents an operation which throws an unspecified throwable and takes
     * one argument, but doesn't return a result.
     *
     * @param <O> The type of the consumed argument.
     * @param <T> Type of the throwable which can be thrown.
     */
    @Deprecated
    @FunctionalInterface
    public static interface ThrowingConsumer <O, T extends Throwable> {

        /**
         * Executes this throwing operation.
         *
         * @param obj Value for the argument.
         *
         * @throws T Thrown throwable.
         */
        void accept(O obj) throws T;
    }

    /**
     * Represents an operation which throws an unspecified throwable and doesn't
     * take any arguments, but returns a result.
     *
     * @param <O> The type of the returned value.
     * @param <T> Type of the throwable which can be thrown.
     */
    @Deprecated
    @FunctionalInterface
    public static interface ThrowingCallable <O, T extends Throwable> {

        /**
         * Executes this throwing operation.
         * @return The returned value.
         * @throws T Thrown throwable.
         */
        O call() throws T;
    }

    /**
     * Represents an operation which throws an unspecified throwable and takes
     * two arguments, plus returns a result.
     *
     * @param <A> The type of the first argument.
     * @param <B> The type of the second argument.
     * @param <R> The type of the returned value.
     * @param <T> Type of the throwable which can be thrown.
     */
    @Deprecated
    @FunctionalInterface
    public static interface ThrowingBiFunction <A, B, R, T extends Throwable> {
        /**
         * Executes this throwing operation.
         *
         * @param a Value for the first argument.
         * @param b Value for the second argument.
         *
         * @return The returned value.
         *
         * @throws T Thrown throwable.
         */
        R apply(A a, B b) throws T;
    }

    /**
     * Represents a boolean-valued operation which throws an unspecified
     * throwable and takes two arguments.
     *
     * @param <A> The type of the first argument.
     * @param <B> The type of the second argument.
     * @param <T> Type of the throwable which can be thrown.
     */
    @Deprecated
    @FunctionalInterface
    public static interface ThrowingBiPredicate <A, B, T extends Throwable> {

        /**
         * Executes this throwing operation.
         *
         * @param a Value for the first argument.
         * @param b Value for the second argument.
         *
         * @return Result of the boolean evaluation.
         *
         * @throws T Thrown throwable.
         */
        boolean test(A a, B b) throws T;
    }

    /**
     * Represents an operation which throws an unspecified throwable and takes
     * one argument, plus returns a result.
     *
     * @param <I> The type of the consumed argument.
     * @param <R> The type of the returned value.
     * @param <T> Type of the throwable which can be thrown.
     */
    @Deprecated
    @FunctionalInterface
    public static interface ThrowingFunction <I, R, T extends Throwable> {

        /**
         * Executes this throwing operation.
         *
         * @param obj Value of the argument.
         *
         * @return The returned value.
         *
         * @throws T Thrown throwable.
         */
        R apply(I obj) throws T;
    }

    /**
     * Represents an operation which throws an unspecified throwable and takes
     * no arguments, plus returns a result.
     *
     * @param <R> The type of the returned value.
     * @param <T> Type of the throwable which can be thrown.
     */
    @Deprecated
    @FunctionalInterface
    public static interface ThrowingSupplier <R, T extends Throwable> {

        /**
         * Executes this throwing operation.
         * @return The returned value.
         * @throws T Thrown throwable.
         */
        R get() throws T;
    }

    /**
     * Represents a boolean-valued operation which throws an unspecified
     * throwable and takes one argument.
     *
     * @param <I> The type of the consumed argument.
     */
    @Deprecated
    @FunctionalInterface
    public static interface ThrowingPredicate <I, T extends Throwable> {

        /**
         * Executes this throwing operation.
         *
         * @param obj Value of the argument.
         *
         * @return The returned value.
         *
         * @throws T Thrown throwable.
         */
        boolean test(I obj) throws T;
    }

    /**
     * Never returns normally. The RuntimeException return type lets callers write "throw
     * wrapException(t)", so the compiler treats that path as ending. A null argument fails with
     * NullPointerException naming "throwable".
     */
    public static RuntimeException wrapException(Throwable throwable) {
        Objects.requireNonNull(throwable, "throwable");

        if (throwable instanceof RuntimeException || throwable instanceof Error) {
            ExceptionHelper.throwUnchecked(throwable);
        }
        // Reached only for checked throwables. An IOException becomes the cause of an
        // UncheckedIOException, and any other throwable becomes the cause of an
        // UndeclaredThrowableException.
        if (throwable instanceof IOException) {
            throw new UncheckedIOException((IOException) throwable);
        }

        throw new UndeclaredThrowableException(throwable);
    }

    /**
     * Declares Throwable so the lambda in testBiWrapped can call a predicate with any throwable
     * type; the predicate's own T is not enforced here.
     */
    public static <A, B> boolean testBiChecked(
            ThrowingBiPredicate<A, B, ?> predicate,
            A a,
            B b
    ) throws Throwable {
        return predicate.test(a, b);
    }

    /**
     * The cast only relabels the throwable type, which is erased at run time. A checked throwable
     * from the predicate is still caught and wrapped by evalUnchecked.
     */
    @SuppressWarnings("unchecked")
    public static boolean testBiUnchecked(
            ThrowingBiPredicate<?, ?, ?> predicate,
            Object a,
            Object b
    ) {
        return UncheckedFunctions.<Object, Object, RuntimeException>testBiWrapped(
                (ThrowingBiPredicate<Object, Object, RuntimeException>) predicate, a, b);
    }

    public static <A, B> void acceptBiChecked(ThrowingBiConsumer<A, B, ?> consumer, A a, B b) throws Throwable {
        consumer.accept(a, b);
    }
    public static<A, B, T extends Throwable> boolean testBiWrapped(
            ThrowingBiPredicate<A, B, T> predicate,
            A a,
            B b
    ) {
        return evalUnchecked(
                () -> testBiChecked(predicate, a, b)
        );
    }

    /**
     * Catches every Throwable, including errors and runtime exceptions, and routes it through
     * wrapException.
     */
    public static <T extends Throwable> boolean evalUnchecked(ThrowingBooleanSupplier<T>
            predicate
    ) {
        try {
            return predicate.getAsBoolean();
        } catch (Throwable throwable) {
            throw wrapException(throwable);
        }
    }

    /**
     * Same erased relabelling as testBiUnchecked; the wrapping happens in runWrapped.
     */
    @SuppressWarnings("unchecked")
    public static void acceptBiUnchecked(ThrowingBiConsumer<?, ?, ?> consumer, Object a, Object b) {
        runBiConsumer((ThrowingBiConsumer<Object, Object, RuntimeException>) consumer, a, b);
    }

    public static<A, B, T extends Throwable> void runBiConsumer(
            ThrowingBiConsumer<A, B, T> consumer,
            A a,
            B b
    ) {
        runWrapped(() -> acceptBiChecked(consumer, a, b));
    }

    /**
     * Every throwable from the runnable, checked or not, goes through wrapException.
     */
    public static <T extends Throwable> void runWrapped(ThrowingRunnable<T> runnable) {
        try {
            runnable.run();
        } catch (Throwable th) {
            throw wrapException(th);
        }
    }

    public static <I> boolean testChecked(ThrowingPredicate<I, ?> predicate, I o) throws Throwable {
        return predicate.test(o);
    }

    /**
     * Same erased relabelling; failures are wrapped by evalUnchecked through
     * testPredicateUnchecked.
     */
    public static boolean testUnchecked(ThrowingPredicate<?, ?> predicate, Object o) {
        return UncheckedFunctions.<Object, RuntimeException>testPredicateUnchecked(
                (ThrowingPredicate<Object, RuntimeException>)predicate,
                o
        );
    }

    public static <O, T extends Throwable> boolean testPredicateUnchecked(
            ThrowingPredicate<O, T> predicate,
            O value
    ) {
        return evalUnchecked(
                () -> testChecked(predicate, value)
        );
    }

    /**
     * Unchecked cast; any failure from the consumer is wrapped by runWrapped.
     */
    public static void acceptUnchecked(ThrowingConsumer<?, ?> consumer, Object value) {
        runConsumer((ThrowingConsumer<Object, RuntimeException>) consumer, value);
    }

    public static <V, T extends Throwable> void runConsumer(ThrowingConsumer<V, T> consumer, V value) {
        runWrapped(
                () -> acceptChecked(consumer, value)
        );
    }

    /**
     * Unchecked cast; failures are wrapped by getUnchecked through applyFunction.
     */
    public static Object applyUnchecked(ThrowingFunction<?, ?, ?> function, Object value) {
        return UncheckedFunctions.applyFunction(
                (ThrowingFunction<Object, Object, RuntimeException>)function,
                value
        );
    }

    public static <I, O, T extends Throwable> O applyFunction(
            ThrowingFunction<I, O, T> function,
            I value
    ) {
        return getUnchecked(
                () -> applyChecked(function, value)
        );
    }

    public static <V> void acceptChecked(ThrowingConsumer<V, ?> consumer, V value) throws Throwable {
        consumer.accept(value);
    }

    /**
     * Central wrapper for the value-returning shims: applyFunction, applyBiFunction, callUnchecked
     * and getChecked all end here.
     */
    public static <O, T extends Throwable> O getUnchecked(ThrowingSupplier<O, T> supplier) {
        try {
            return supplier.get();
        } catch (Throwable th) {
            throw wrapException(th);
        }
    }

    @SuppressWarnings("unchecked")
    public static Object applyBiUnchecked(ThrowingBiFunction<?, ?, ?, ?> function, Object a, Object b) {
        return applyBiFunction((ThrowingBiFunction<Object, Object, Object, RuntimeException>) function, a, b);
    }

    public static <A, B, R, T extends Throwable> R applyBiFunction(
            ThrowingBiFunction<A, B, R, T> function,
            A a,
            B b
    ) {
        return getUnchecked(
                () -> applyBiChecked(function, a, b)
        );
    }

    public static <V, R> R applyChecked(ThrowingFunction<V, R, ?> functional,
                                     V value
    ) throws Throwable {
        return functional.apply(value);
    }

    public static <A, B, R> R applyBiChecked(
            ThrowingBiFunction<A, B, R, ?> function,
            A a,
            B b
    ) throws Throwable {
        return function.apply(a, b);
    }

    /**
     * The method reference adapts the callable to a supplier, so failures follow getUnchecked's
     * wrapping.
     */
    public static <O, T extends Throwable> O callUnchecked(ThrowingCallable<O, T> callable) {
        return UncheckedFunctions.getUnchecked(callable::call);
    }

    /**
     * A null collection fails here with NullPointerException from stream().
     */
    public static<O> StreamUtils.StreamWrapper<O> streamOf(Collection<O> collection) {
        return new StreamUtils.StreamWrapper<>(collection.stream());
    }

    public static <O> StreamUtils.StreamWrapper<O> wrapStream(Stream<O> stream) {
        return new StreamUtils.StreamWrapper<>(stream);
    }

    public static <A, B> BiPredicate<A, B> asBiPredicate(ThrowingBiPredicate<A, B, ?> bind) {
        return (a, b) -> testBiUnchecked(bind, a, b);
    }

    /**
     * The (R) cast is unchecked and erased, so no type check happens at this point; the value is
     * whatever the wrapped function returned.
     */
    public static <A, B, R> BiFunction<A, B, R> asBiFunction(ThrowingBiFunction<A, B, R, ?> bind) {
        return (a, b) -> (R) applyBiUnchecked(bind, a, b);
    }

    public static <A, B> BiConsumer<A, B> asBiConsumer(ThrowingBiConsumer<A, B, ?> bind) {
        return (a, b) -> acceptBiUnchecked(bind, a, b);
    }

    public static <I, O> Function<I, O> asFunction(ThrowingFunction<I, O, ?> bind) {
        // Same erased (O) cast as asBiFunction.
        return value -> (O) applyUnchecked(bind, value);
    }

    public static <I> Consumer<I> asConsumer(ThrowingConsumer<I, ?> bind) {
        return value -> acceptUnchecked(bind, value);
    }

    public static <I> Predicate<I> asPredicate(ThrowingPredicate<I, ?> bind) {
        return value -> testUnchecked(bind, value);
    }

    /**
     * getChecked declares no checked exception, so the returned Supplier reports failures only as
     * wrapped by wrapException.
     */
    public static <O> Supplier<O> asSupplier(ThrowingSupplier<O, ?> bind) {
        return () -> getChecked(bind);
    }

    public static <O> O getChecked(ThrowingSupplier<O, ?> supplier) {
        return getUnchecked(supplier);
    }

    /**
     * Declares Exception to fit Callable.call; callUnchecked has already routed every failure
     * through wrapException.
     */
    public static <O> O callChecked(ThrowingCallable<O, ?> callable) throws Exception {
        return callUnchecked(callable);
    }

    public static <O> Callable<O> asCallable(ThrowingCallable<O, ?> callable) {
        return () -> callChecked(callable);
    }

    public static Runnable asRunnable(ThrowingRunnable<?> runnable) {
        return () -> runUnchecked(runnable);
    }

    /**
     * The cast only relabels the erased throwable type; runWrapped still catches everything.
     */
    public static void runUnchecked(ThrowingRunnable<?> runnable) {
        runWrapped((ThrowingRunnable<RuntimeException>) runnable);
    }

    /**
     * Each finalizer is adapted to a CheckedRunnable, and a null handler is passed on as null
     * rather than replaced. The order in which finalizers run and how their failures combine are
     * decided by ResourceSupport.tryWithResources.
     */
    @SafeVarargs
    public static
    void runWithHandler(ThrowingRunnable<? extends Throwable> protectedRun,
                        ThrowingConsumer<Throwable, ? extends  Throwable> handler,
                        ThrowingRunnable<? extends Throwable>... finalizers) {
        // One entry per finalizer, in the same order; an empty varargs call gives an empty array.
        CheckedRunnable[] next = new CheckedRunnable[finalizers.length];
        Arrays.setAll(next, index -> runnableAt(finalizers, index));

        ResourceSupport.tryWithResources(protectedRun::run, (handler != null) ? handler::accept : null, next);

    }

    /**
     * The element is looked up when the CheckedRunnable runs, not when it is built, so a null
     * element fails only then, with NullPointerException.
     */
    public static CheckedRunnable runnableAt(ThrowingRunnable<?>[] array, int index) {
        return () -> runAt(array, index);
    }

    public static void runAt(ThrowingRunnable<?>[] array, int index) throws Throwable {
        array[index].run();
    }

    /**
     * Same as runWithHandler with no handler.
     */
    @SafeVarargs
    public static
    void runAll(ThrowingRunnable<? extends Throwable> protectedOperation,
            ThrowingRunnable<? extends Throwable>... finalizers) {
        runWithHandler(protectedOperation, null, finalizers);

    }
}

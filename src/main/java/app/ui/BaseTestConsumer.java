/*
 * Collects the signals of a reactive stream under test and checks them with chainable assertions.
 * The observed state lives in shared public fields: received values, errors, a completion count, a
 * one-shot latch whose zero count is read as termination, and a timeout flag. Each assertion reads
 * that state. On a mismatch it throws the AssertionError built by fail(); otherwise it returns
 * this, cast to the self type U, so checks chain. The await methods block on the latch or poll the
 * value count, and composite checks such as assertResult start with the subclass-defined
 * assertSubscribed before comparing values, errors and completions.
 */
package app.ui;

import io.reactivex.functions.Predicate;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * U is the concrete subclass type, so every assertion can return it and keep subclass methods
 * available in a chain.
 */
public abstract class BaseTestConsumer<T, U extends BaseTestConsumer<T, U>> implements Disposable {
    public final CountDownLatch latch;
    public final List<T> values;
    public final List<Throwable> errors;
    /**
     * Kept as a count rather than a flag so that a second completion signal is reported as
     * "Multiple completions" instead of passing.
     */
    public long completions;
    public Thread lastThread;
    public int initialFusionMode;
    public int establishedFusionMode;
    public boolean timedOut;
    public boolean cancelled;
    /**
     * Optional label appended to every failure message by fail() to tell several consumers apart;
     * null leaves it out.
     */
    public CharSequence tag;

    public BaseTestConsumer() {
        this.values = new EventList<>();
        this.errors = new EventList<>();
        // The count of one means the latch trips once; isTerminated, assertTerminated and the
        // await methods all treat a zero count as the end of the stream.
        this.latch = new CountDownLatch(1);
    }

    /**
     * Example: 5 gives "5 (class: Integer)", and null gives "null" instead of throwing on
     * getClass().
     */
    public static String valueAndClass(Object value) {
        if (value != null) {
            return value + " (class: " + value.getClass().getSimpleName() + ")";
        } else {
            return "null";
        }
    }

    /**
     * Needs exactly one error, so zero or several errors fail before any message is compared;
     * ObjectHelper.equals lets a null expected message match a null actual message.
     */
    public final U assertErrorMessage(String message) {
        int s = this.errors.size();
        if (s == 0) {
            throw this.fail("No errors");
        } else if (s == 1) {
            Throwable e = this.errors.get(0);
            String errorMessage = e.getMessage();
            if (!ObjectHelper.equals(message, errorMessage)) {
                throw this.fail("Error message differs; exptected: " + message + " but was: " + errorMessage);
            } else {
                return (U) this;
            }
        } else {
            throw this.fail("Multiple errors");
        }
    }

    public final U assertComplete() {
        long c = this.completions;
        if (c == 0L) {
            throw this.fail("Not completed");
        } else if (c > 1L) {
            throw this.fail(new StringBuilder(64).append("Multiple completions: ").append(c).toString());
        } else {
            return (U) this;
        }
    }

    /**
     * The chain stops at the first failing check, so an unsubscribed consumer reports that before
     * any value or error mismatch.
     */
    public final U assertEmpty() {
        return this.assertSubscribed().assertNoValues().assertNoErrors().assertNotComplete();
    }

    public final U assertError(Throwable error) {
        return this.assertErrorWith(Functions.isEqualTo(error));
    }

    public final U assertErrorOfType(Class<? extends Throwable> errorType) {
        return this.assertErrorWith(Functions.isInstanceOf(errorType));
    }

    /**
     * The predicate runs on each error in order until one matches, and a match passes only when it
     * is the sole error. Example: errors [A, B] with a predicate matching A fail with "Error
     * present but other errors as well", while no match at all fails with "Error not present". A
     * checked exception from the predicate is rethrown through ExceptionHelper.wrapOrThrow.
     */
    public final U assertErrorWith(Predicate<Throwable> errorPredicate) {
        int s = this.errors.size();
        if (s == 0) {
            throw this.fail("No errors");
        }
        for (Throwable error : this.errors) {
            boolean found;
            try {
                found = errorPredicate.test(error);
            } catch (Exception e) {
                throw ExceptionHelper.wrapOrThrow(e);
            }
            if (found) {
                if (s != 1) {
                    throw this.fail("Error present but other errors as well");
                }
                return (U) this;
            }
        }
        throw this.fail("Error not present");
    }

    /**
     * Expects exactly the given values in order, then one error of the given type, and no
     * completion.
     */
    public final U assertFailure(Class<? extends Throwable> errorType, T...values) {
        return this.assertSubscribed().assertValues(values).assertErrorOfType(errorType).assertNotComplete();
    }

    public final U assertFailureMessage(Class<? extends Throwable> errorType, String message, T...values) {
        return this.assertSubscribed().assertValues(values).assertErrorOfType(errorType).assertErrorMessage(message).assertNotComplete();
    }

    public final U assertFailureWith(Predicate<Throwable> errorPredicate, T...values) {
        return this.assertSubscribed().assertValues(values).assertErrorWith(errorPredicate).assertNotComplete();
    }

    /**
     * Checks every received value; the message names the first index whose value the predicate
     * accepts.
     */
    public final U assertNever(Predicate<? super T> valuePredicate) {
        int s = this.values.size();
        for (int i = 0; i < s; ++i) {
            T value = this.values.get(i);

            boolean b;
            try {
                b = valuePredicate.test(value);
            } catch (Exception e) {
                throw ExceptionHelper.wrapOrThrow(e);
            }

            if (b) {
                throw this.fail(new StringBuilder(64).append("Value at position ").append(i).append(" matches predicate ").append(valuePredicate.toString()).append(", which was not expected.").toString());
            }
        }

        return (U) this;
    }

    /**
     * Equality uses ObjectHelper.equals, so a null argument matches a received null.
     */
    public final U assertNever(T value) {
        int s = this.values.size();
        for (int i = 0; i < s; ++i) {
            if (ObjectHelper.equals(this.values.get(i), value)) {
                throw this.fail("Value at position " + i + " is equal to " + valueAndClass(value) + "; Expected them to be different");
            }
        }

        return (U) this;
    }

    public final U assertNoErrors() {
        if (this.errors.size() != 0) {
            throw this.fail("Error(s) present: " + this.errors);
        } else {
            return (U) this;
        }
    }

    public final U assertNoValues() {
        return this.assertValueCount(0);
    }

    /**
     * Passes only when completions is zero; one completion and several completions get separate
     * messages.
     */
    public final U assertNotComplete() {
        long c = this.completions;
        if (c == 1L) {
            throw this.fail("Completed!");
        } else if (c > 1L) {
            throw this.fail(new StringBuilder(64).append("Multiple completions: ").append(c).toString());
        } else {
            return (U) this;
        }
    }

    /**
     * A latch still above zero means no terminal signal has been seen yet.
     */
    public final U assertNotTerminated() {
        if (this.latch.getCount() == 0L) {
            throw this.fail("Subscriber terminated!");
        } else {
            return (U) this;
        }
    }

    public final U assertResultIn(Collection<? extends T> expected) {
        return this.assertSubscribed().assertValuesIn(expected).assertNoErrors().assertNotComplete();
    }

    public final U assertResult(T...values) {
        return this.assertSubscribed().assertValues(values).assertNoErrors().assertComplete();
    }

    public final U assertResultSequence(Iterable<? extends T> expected) {
        return this.assertSubscribed().assertValueSequence(expected).assertNoErrors().assertNotComplete();
    }

    public final U assertNotTimeout() {
        if (this.timedOut) {
            throw this.fail("Timeout?!");
        } else {
            return (U) this;
        }
    }

    public final U assertTimeout() {
        if (!this.timedOut) {
            throw this.fail("No timeout?!");
        } else {
            return (U) this;
        }
    }

    /**
     * Passes only after the latch has tripped with at most one completion, at most one error, and
     * not both. Example: one completion plus one error fails with the "completions and errors"
     * message.
     */
    public final U assertTerminated() {
        if (this.latch.getCount() != 0L) {
            throw this.fail("Subscriber still running!");
        } else {
            long c = this.completions;
            if (c > 1L) {
                throw this.fail(new StringBuilder(30).append("Terminated with multiple completions: ").append(c).toString());
            } else {
                int s = this.errors.size();
                if (s > 1) {
                    throw this.fail(new StringBuilder(26).append("Terminated with multiple errors: ").append(s).toString());
                } else if (c != 0L && s != 0) {
                    throw this.fail(new StringBuilder(56).append("Terminated with multiple completions and errors: ").append(c).toString());
                } else {
                    return (U) this;
                }
            }
        }
    }

    /**
     * A value count other than one fails first and shows the whole list; only then is the single
     * value compared.
     */
    public final U assertValue(T value) {
        int s = this.values.size();
        if (s != 1) {
            throw this.fail(new StringBuilder(36).append("expected: ").append(valueAndClass(value)).append(" but was: ").append(this.values).toString());
        } else {
            T v = this.values.get(0);
            if (!ObjectHelper.equals(value, v)) {
                throw this.fail(new StringBuilder(55).append("expected: ").append(valueAndClass(value)).append(" but was: ").append(valueAndClass(v)).toString());
            } else {
                return (U) this;
            }
        }
    }

    /**
     * Checks that the list is non-empty and that index is below its size before reading the value.
     */
    public final U assertValueAt(int index, T value) {
        int s = this.values.size();
        if (s == 0) {
            throw this.fail("No values");
        } else if (index >= s) {
            throw this.fail(new StringBuilder(23).append("Invalid index: ").append(index).toString());
        } else {
            T v = this.values.get(index);
            if (!ObjectHelper.equals(value, v)) {
                throw this.fail(new StringBuilder(55).append("expected: ").append(valueAndClass(value)).append(" but was: ").append(valueAndClass(v)).toString());
            } else {
                return (U) this;
            }
        }
    }

    /**
     * Same bounds checks as assertValueAt, but here the value is accepted when the predicate
     * returns true; a checked exception from the predicate is rethrown wrapped.
     */
    public final U assertValueAtMatching(int index, Predicate<T> valuePredicate) {
        if (this.values.size() == 0) {
            throw this.fail("No values");
        } else if (index >= this.values.size()) {
            throw this.fail(new StringBuilder(23).append("Invalid index: ").append(index).toString());
        } else {
            boolean b;
            try {
                b = valuePredicate.test(this.values.get(index));
            } catch (Exception e) {
                throw ExceptionHelper.wrapOrThrow(e);
            }

            if (!b) {
                throw this.fail("Value not present");
            } else {
                return (U) this;
            }
        }
    }

    /**
     * Walks both iterators in step and stops when either runs out, with i holding how many pairs
     * matched. Example: received [1, 2, 3] against expected [1, 2] fails with "More values
     * received than expected (2)", and the reverse case gives "Fewer values received than expected
     * (2)".
     */
    public final U assertValueSequence(Iterable<? extends T> sequence) {
        Iterator<T> vit = this.values.iterator();
        Iterator<? extends T> sit = sequence.iterator();
        int i = 0;

        boolean b1;
        boolean b2;
        while(true) {
            // Reading both hasNext results after the break tells which side still has elements
            // left.
            if (!vit.hasNext() || !sit.hasNext()) {
                b1 = vit.hasNext();
                b2 = sit.hasNext();
                break;
            }

            T v = vit.next();
            T w = sit.next();
            if (!ObjectHelper.equals(w, v)) {
                throw this.fail(new StringBuilder(75).append("Values at position ").append(i).append(" differ; expected: ").append(valueAndClass(w)).append(" but was: ").append(valueAndClass(v)).toString());
            }

            ++i;
        }

        if (b1) {
            throw this.fail(new StringBuilder(43).append("More values received than expected (").append(i).append(")").toString());
        } else if (b2) {
            throw this.fail(new StringBuilder(43).append("Fewer values received than expected (").append(i).append(")").toString());
        } else {
            return (U) this;
        }
    }

    /**
     * Only membership is checked, so order and repeats are ignored: received [1, 1] passes against
     * {1, 2}. An empty expected collection instead requires that no value was received.
     */
    public final U assertValuesIn(Collection<? extends T> expected) {
        if (expected.isEmpty()) {
            this.assertNoValues();
            return (U) this;
        } else {
            Iterator iterator = this.values.iterator();

            Object v;
            do {
                if (!iterator.hasNext()) {
                    return (U) this;
                }

                v = iterator.next();
            } while(expected.contains(v));

            throw this.fail("Value not in the expected collection: " + valueAndClass(v));
        }
    }

    public final U assertValueCount(int expectedCount) {
        int s = this.values.size();
        if (s != expectedCount) {
            throw this.fail(new StringBuilder(42).append("Value counts differ; expected: ").append(expectedCount).append(" but was: ").append(s).toString());
        } else {
            return (U) this;
        }
    }

    /**
     * The index-0 check runs first, so an empty list fails with "No values" before the count is
     * looked at.
     */
    public final U assertValueMatching(Predicate<T> predicate) {
        this.assertValueAtMatching(0, predicate);
        if (this.values.size() > 1) {
            throw this.fail("Value present but other values as well");
        } else {
            return (U) this;
        }
    }

    /**
     * Compares the counts before any element so that a length mismatch shows both full lists;
     * elements are then compared by position with ObjectHelper.equals.
     */
    public final U assertValues(T...values) {
        int s = this.values.size();
        if (s != values.length) {
            throw this.fail("Value count differs; expected: " + values.length + " " + Arrays.toString(values) + " but was: " + s + " " + this.values);
        } else {
            for(int i = 0; i < s; ++i) {
                T v = this.values.get(i);
                T u = values[i];
                if (!ObjectHelper.equals(u, v)) {
                    throw this.fail(new StringBuilder(73).append("Values at position ").append(i).append(" differ; expected: ").append(valueAndClass(u)).append(" but was: ").append(valueAndClass(v)).toString());
                }
            }

            return (U) this;
        }
    }

    public final U assertValuesNoErrors(T...values) {
        return this.assertSubscribed().assertValues(values).assertNoErrors().assertNotComplete();
    }

    /**
     * Returns at once when already terminated; otherwise blocks with no limit and lets
     * InterruptedException propagate.
     */
    public final U await() throws InterruptedException {
        if (this.latch.getCount() == 0L) {
            return (U) this;
        } else {
            this.latch.await();
            return (U) this;
        }
    }

    /**
     * On timeout it sets timedOut and disposes this consumer, so a hung source is cancelled before
     * assertions run. An interrupt also disposes before the exception is rethrown.
     */
    public final U awaitDone(long timeout, TimeUnit unit) {
        try {
            boolean d = this.latch.await(timeout, unit);
            if (!d) {
                this.timedOut = true;
                this.dispose();
            }

            return (U) this;
        } catch (InterruptedException e) {
            this.dispose();
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * Polls every 10 ms for up to 5000 ms.
     */
    public final U awaitCount(int atLeast) {
        return this.awaitCountUntil(atLeast, WaitStrategy.SLEEP_10MS, 5000L);
    }

    public final U awaitCountWith(int atLeast, Runnable waitStrategy) {
        return this.awaitCountUntil(atLeast, waitStrategy, 5000L);
    }

    /**
     * Returns as soon as the latch has tripped or at least atLeast values have arrived, running
     * waitStrategy between checks; a timeoutMillis of zero or less polls with no limit. Reaching
     * the limit only sets timedOut and does not throw, so follow it with assertNotTimeout to catch
     * that case.
     */
    public final U awaitCountUntil(int atLeast, Runnable waitStrategy, long timeoutMillis) {
        long start = System.currentTimeMillis();

        while(timeoutMillis <= 0L || System.currentTimeMillis() - start < timeoutMillis) {
            if (this.latch.getCount() == 0L || this.values.size() >= atLeast) {
                return (U) this;
            }

            waitStrategy.run();
        }

        this.timedOut = true;
        return (U) this;
    }

    public final long getCompletions() {
        return this.completions;
    }

    /**
     * An interrupt restores the thread's interrupted flag and returns false, like a timeout, but
     * leaves timedOut unchanged.
     */
    public final boolean awaitTimedQuietly(long timeout, TimeUnit unit) {
        try {
            return this.awaitTimed(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public final boolean awaitQuietly() {
        try {
            this.await();
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * timedOut is overwritten on every call, so a successful wait clears a timeout recorded
     * earlier.
     */
    public final boolean awaitTimed(long timeout, TimeUnit unit) throws InterruptedException {
        boolean d = this.latch.getCount() == 0L || this.latch.await(timeout, unit);
        this.timedOut = !d;
        return d;
    }

    public final U clearTimeout() {
        this.timedOut = false;
        return (U) this;
    }

    public final int errorCount() {
        return this.errors.size();
    }

    /**
     * Appends a state summary to the message, for example "Not completed (latch = 1, values = 0,
     * errors = 0, completions = 0)", plus timeout, disposed and tag markers when they apply. The
     * received errors become the cause: the single error itself, or a CompositeException of all of
     * them when there are several.
     */
    public final AssertionError fail(String message) {
        StringBuilder b = (new StringBuilder(message.length() + 64)).append(message).append(" (").append("latch = ").append(this.latch.getCount()).append(", ").append("values = ").append(this.values.size()).append(", ").append("errors = ").append(this.errors.size()).append(", ").append("completions = ").append(this.completions);
        if (this.timedOut) {
            b.append(", timeout!");
        }

        if (this.isDisposed()) {
            b.append(", disposed!");
        }

        CharSequence tag = this.tag;
        if (tag != null) {
            b.append(", tag = ").append(tag);
        }

        b.append(')');
        AssertionError ae = new AssertionError(b.toString());
        if (this.errors.isEmpty()) {
            return ae;
        } else {
            if (this.errors.size() == 1) {
                ae.initCause(this.errors.get(0));
            } else {
                ae.initCause(new CompositeException(this.errors));
            }

            return ae;
        }
    }

    /**
     * Returns three lists: the values list, the errors list, and one CompletionMarker per counted
     * completion. The first two are the live lists held in the fields, not copies.
     */
    public final List<List<Object>> getEvents() {
        List result = new ArrayList();
        result.add(this.values());
        result.add(this.errors());
        List<Object> completeList = new ArrayList();

        for(long i = 0L; i < this.completions; ++i) {
            completeList.add(CompletionMarker.create());
        }

        result.add(completeList);
        return result;
    }

    public final boolean isTerminated() {
        return this.latch.getCount() == 0L;
    }

    public final boolean isTimeout() {
        return this.timedOut;
    }

    public final Thread getLastThread() {
        return this.lastThread;
    }

    public final int valueCount() {
        return this.values.size();
    }

    public final List<T> values() {
        return this.values;
    }

    public final U tag(CharSequence tag) {
        this.tag = tag;
        return (U) this;
    }

    public final List<Throwable> errors() {
        return this.errors;
    }

    /**
     * Defined by subclasses; assertSubscribed opens every composite check such as assertResult and
     * assertFailure.
     */
    public abstract U assertNotSubscribed();

    public abstract U assertSubscribed();

    /**
     * Pause actions passed to awaitCountWith or awaitCountUntil between polls; SPIN does nothing,
     * so the poll loop runs without pausing.
     */
    public enum WaitStrategy implements Runnable {
        SPIN {
            @Override
            public void run() {
            }
        },
        YIELD {
            @Override
            public void run() {
                Thread.yield();
            }
        },
        SLEEP_1MS {
            @Override
            public void run() {
                sleep(1);
            }
        },
        SLEEP_10MS {
            @Override
            public void run() {
                sleep(10);
            }
        },
        SLEEP_100MS {
            @Override
            public void run() {
                sleep(100);
            }
        },
        SLEEP_1000MS {
            @Override
            public void run() {
                sleep(1000);
            }
        };

        /**
         * Thread.sleep clears the interrupted status when it throws, so the interruption then
         * surfaces only as the wrapping RuntimeException.
         */
        public static void sleep(int millis) {
            try {
                Thread.sleep((long)millis);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public abstract void run();
    }
}

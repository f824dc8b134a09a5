/*
 * Finds live threads and thread groups by id, name or predicate, and wraps sleep and join for
 * Duration arguments. Nearly every lookup ends in findThreads or findThreadGroups, which enumerate
 * a starting group into an array and filter it. That group is often the root, found by climbing
 * parents from the current thread's group. The deprecated ThreadPredicate and ThreadGroupPredicate
 * types are turned into Predicate through method references. Results are unmodifiable snapshots
 * taken at call time, and name predicates come from nameMatcher applied to a getter.
 */
package app.ui;

import java.time.Duration;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ThreadUtils {
    @Deprecated
    public static final AcceptAllPredicate ACCEPT_ALL_FILTER = new AcceptAllPredicate();
    /**
     * alwaysTrue casts this one shared instance to any element type. The cast never fails at use
     * because acceptAny takes Object and ignores it.
     */
    public static final Predicate<?> ACCEPT_ALL_PREDICATE = o -> acceptAny(o);

    @Deprecated
    public static final class AcceptAllPredicate implements ThreadPredicate, ThreadGroupPredicate {
        public AcceptAllPredicate() {

        }

        @Override
        public boolean matchesThreadGroup(ThreadGroup threadGroup) {
            return true;
        }

        @Override
        public boolean matchesThread(Thread thread) {
            return true;
        }
    }

    @FunctionalInterface
    @Deprecated
    public interface ThreadPredicate {
        boolean matchesThread(Thread thread);
    }

    @FunctionalInterface
    @Deprecated
    public interface ThreadGroupPredicate {
        boolean matchesThreadGroup(ThreadGroup threadGroup);
    }

    @Deprecated
    public static class ThreadIdPredicate implements ThreadPredicate {
        public final long threadId;

        public ThreadIdPredicate(long threadId) {
            // Zero and negative ids are rejected when the predicate is built, not when it is
            // matched.
            if (threadId <= 0) {
                throw new IllegalArgumentException("The thread id must be greater than zero");
            }
            this.threadId = threadId;
        }

        @Override
        public boolean matchesThread(Thread thread) {
            return thread != null && thread.getId() == this.threadId;
        }
    }

    @Deprecated
    public static class NamePredicate implements ThreadPredicate, ThreadGroupPredicate {
        public final String name;

        public NamePredicate(String name) {
            Objects.requireNonNull(name, "name");
            this.name = name;
        }

        @Override
        public boolean matchesThread(Thread thread) {
            // A null thread never matches, and names are compared exactly and case-sensitively.
            return thread != null && thread.getName().equals(this.name);
        }

        @Override
        public boolean matchesThreadGroup(ThreadGroup threadGroup) {
            return threadGroup != null && threadGroup.getName().equals(this.name);
        }
    }

    public static Thread findThreadById(long threadId) {
        if (threadId <= 0) {
            throw new IllegalArgumentException("The thread id must be greater than zero");
        }
        // Scans every thread reachable from the root group and returns the first match, or null
        // when none is alive with that id.
        Collection<Thread> findAllThreads = findAllThreads(thread -> matchesThreadId(threadId, thread));
        return findAllThreads.isEmpty() ? null : findAllThreads.iterator().next();
    }

    public static Collection<ThreadGroup> findThreadGroups(ThreadGroup threadGroup, boolean recurse, Predicate<ThreadGroup> predicate) {
        Objects.requireNonNull(threadGroup, "threadGroup");
        Objects.requireNonNull(predicate, "predicate");
        // activeGroupCount is only an estimate, so it sets the first array size rather than the
        // final count.
        int length = threadGroup.activeGroupCount();
        ThreadGroup[] array;
        // grow the array until enumerate() no longer fills it completely
        do {
            // The size is the estimate times 1.5 plus 1. An estimate of 4 gives 7; if enumerate
            // fills all 7 slots, some groups may have been cut off, so the loop retries with 7 + 3
            // + 1 = 11 slots.
            array = new ThreadGroup[length + (length / 2) + 1];
            length = threadGroup.enumerate(array, recurse);
        } while (length >= array.length);
        // limit drops the unused null slots at the end of the array before the predicate sees any
        // element.
        return Collections.unmodifiableCollection(Stream.of(array).limit(length).filter(predicate).collect(Collectors.toList()));
    }
    @Deprecated
    public static Collection<ThreadGroup> findThreadGroupsByFilter(ThreadGroup threadGroup, boolean recurse, final ThreadGroupPredicate filter) {
        // The deprecated filter type is adapted to a Predicate by method reference, so the
        // deprecated overloads share one enumeration path.
        return findThreadGroups(threadGroup, recurse, filter::matchesThreadGroup);
    }

    @Deprecated
    public static Collection<ThreadGroup> findAllThreadGroupsByFilter(ThreadGroupPredicate filter) {
        return findThreadGroupsByFilter(getRootThreadGroup(), true, filter);
    }
    @Deprecated
    public static Collection<Thread> findThreadsByFilter(ThreadGroup threadGroup, boolean recurse, ThreadPredicate threadPredicate) {
        return findThreads(threadGroup, recurse, threadPredicate::matchesThread);
    }

    /**
     * Searches recursively from the root group, so threads in every subgroup are included.
     */
    public static Collection<Thread> findAllThreads(Predicate<Thread> predicate) {
        return findThreads(getRootThreadGroup(), true, predicate);
    }
    @Deprecated
    public static Collection<Thread> findAllThreadsByFilter(ThreadPredicate threadPredicate) {
        return findThreadsByFilter(getRootThreadGroup(), true, threadPredicate);
    }

    public static Collection<Thread> findAllThreadsByName(String name) {
        return findAllThreads(threadNamed(name));
    }

    public static Collection<ThreadGroup> findThreadGroupsByName(String name) {
        return findAllThreadGroups(threadGroupNamed(name));
    }

    public static Thread findThreadInGroupNamed(long threadId, String name) {
        Objects.requireNonNull(name, "threadGroupName");
        Thread findThreadById = findThreadById(threadId);
        // Null is returned when the thread is not found, when it has no group, or when the group's
        // name differs.
        if (findThreadById == null || findThreadById.getThreadGroup() == null || !findThreadById.getThreadGroup().getName().equals(name)) {
            return null;
        }
        return findThreadById;
    }

    public static Thread findThreadInGroup(long threadId, ThreadGroup threadGroup) {
        Objects.requireNonNull(threadGroup, "threadGroup");
        Thread findThreadById = findThreadById(threadId);
        // Calling equals on the given group makes a thread with a null group compare unequal
        // instead of throwing.
        if (findThreadById == null || !threadGroup.equals(findThreadById.getThreadGroup())) {
            return null;
        }
        return findThreadById;
    }

    /**
     * Uses the same grow-and-retry sizing as findThreadGroups, starting from activeCount.
     */
    public static Collection<Thread> findThreads(ThreadGroup threadGroup, boolean recurse, Predicate<Thread> predicate) {
        Objects.requireNonNull(threadGroup, "The group must not be null");
        Objects.requireNonNull(predicate, "The predicate must not be null");
        int length = threadGroup.activeCount();
        Thread[] array;
        // grow the array until enumerate() no longer fills it completely
        do {
            array = new Thread[length + (length / 2) + 1];
            length = threadGroup.enumerate(array, recurse);
        } while (length >= array.length);
        return Collections.unmodifiableCollection(Stream.of(array).limit(length).filter(predicate).collect(Collectors.toList()));
    }

    public static ThreadGroup getRootThreadGroup() {
        ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
        // Climbs parent links until a group with no parent is reached. If the current thread
        // reports no group, the loop is skipped and null is returned.
        while (threadGroup != null && threadGroup.getParent() != null) {
            threadGroup = threadGroup.getParent();
        }
        return threadGroup;
    }

    public static Collection<Thread> findThreadsByName(String name, ThreadGroup threadGroup) {
        // Passes recurse as false, so only threads directly in this group are checked, not threads
        // in its subgroups.
        return findThreads(threadGroup, false, threadNamed(name));
    }

    public static Stream<Thread> streamThreadsByName(String name, ThreadGroup threadGroup) {
        return findThreads(threadGroup, false, threadNamed(name)).stream();
    }

    public static Collection<Thread> getAllThreads() {
        return findAllThreads(alwaysTrue());
    }

    public static void joinThread(Thread thread, Duration duration) throws InterruptedException {
        Durations.accept(thread::join, duration);
    }

    public static Collection<Thread> findThreadsByNameInGroupNamed(String name, String groupName) {
        Objects.requireNonNull(name, "threadName");
        Objects.requireNonNull(groupName, "threadGroupName");
        // Groups are matched recursively from the root, but each group contributes only its own
        // direct threads. The per-group results are flattened into one unmodifiable list.
        return Collections.unmodifiableCollection(findAllThreadGroups(threadGroupNamed(groupName)).stream().flatMap(threadGroup -> streamThreadsByName(name, threadGroup)).collect(Collectors.toList()));
    }

    public static Collection<ThreadGroup> findAllThreadGroups(Predicate<ThreadGroup> predicate) {
        return findThreadGroups(getRootThreadGroup(), true, predicate);
    }

    public static Collection<ThreadGroup> findAllThreadGroups() {
        return findAllThreadGroups(alwaysTrue());
    }

    public static boolean acceptAny(Object obj) {
        return true;
    }

    /**
     * A null object never matches and the name is not checked in that case. For a non-null object,
     * a null name throws NullPointerException.
     */
    public static boolean matchesName(Function function, String name, Object object) {
        if (object != null) {
            Object value = function.apply(object);
            Objects.requireNonNull(name);
            // Objects.equals makes a null value from the getter a non-match rather than an
            // exception.
            if (Objects.equals(value, name)) {
                return true;
            }
        }
        return false;
    }

    public static <T> Predicate<T> alwaysTrue() {
        // Unchecked cast of the shared instance; see ACCEPT_ALL_PREDICATE.
        return (Predicate<T>) ACCEPT_ALL_PREDICATE;
    }

    public static boolean matchesThreadId(long threadId, Thread thread) {
        return thread != null && thread.getId() == threadId;
    }

    public static <T> Predicate<T> nameMatcher(String name, Function<T, String> function) {
        // The predicate captures name and getter, and null checks happen only when it is tested.
        return t -> matchesName(function, name, t);
    }

    public static Predicate<Thread> threadNamed(String name) {
        return nameMatcher(name, Thread::getName);
    }

    public static Predicate<ThreadGroup> threadGroupNamed(String name) {
        return nameMatcher(name, ThreadGroup::getName);
    }

    public static void sleep(Duration duration) throws InterruptedException {
        Durations.accept(Thread::sleep, duration);
    }

    /**
     * An interrupt ends the sleep early, and the method returns normally without rethrowing.
     */
    public static void sleepQuietly(Duration duration) {
        try {
            sleep(duration);
        } catch (InterruptedException unused) {
        }
    }
}

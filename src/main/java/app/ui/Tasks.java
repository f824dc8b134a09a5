/*
 * Combines Flow tasks that are, underneath, TaskImpl instances. whenAll returns one task that
 * finishes once every input has finished, driven by a CountingCompletion registered on each input.
 * whenAllTasks and whenAllResults chain a continuation onto that combined task on the continuation
 * executor, producing either the input tasks themselves or their results. runOn completes a
 * TaskCompletionSource from a Callable run on a given executor. BlockingCompletionListener
 * releases a one-shot latch.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class Tasks {
    /**
     * 等待所有任务执行完成并获取所有任务结果(结果可能因为异常而不存在)
     */
    public static Flow<List<Flow<?>>> whenAllTasks(Collection<? extends Flow<?>> tasks) {
        final Flow<Void> all = whenAll(tasks);
        Continuation<Void, List<Flow<?>>> continuation = new Continuation<Void, List<Flow<?>>>() {
            @Override
            public List<Flow<?>> then(Flow<Void> task) throws Exception {
                // The combined task's outcome is ignored; the list simply holds the inputs in the
                // collection's iteration order.
                ArrayList<Flow<?>> flows = new ArrayList<>(tasks.size());
                flows.addAll(tasks);
                return flows;
            }
        };
        // The cast lets a ContinuationListener be attached. next is returned at once and is filled
        // in once continuation is applied to allImpl on the continuation executor.
        TaskImpl<Void> allImpl = (TaskImpl<Void>) all;
        Executor executor = TaskExecutors.continuationExecutor();
        TaskImpl<List<Flow<?>>> next = new TaskImpl<>();
        allImpl.addContinuationListener(executor, new TaskImpl.ContinuationListener(allImpl, next, continuation));
        return next;
    }

    /**
     * 等待所有任务执行完成并获取所有任务的结果(结果可能因为异常而不存在)
     */
    public static <TResult> Flow<List<TResult>> whenAllResults(Collection<? extends Flow<?>> tasks) {
        final Flow<Void> all = whenAll(tasks);
        Continuation<Void, List<TResult>> continuation = new Continuation<Void, List<TResult>>() {
            @Override
            public List<TResult> then(Flow<Void> task) throws Exception {
                ArrayList<TResult> results = new ArrayList<>();
                for (Flow<?> t : tasks) {
                    Object result = t.getResult();
                    // The unchecked cast is erased at runtime, so a mismatched TResult fails only
                    // where the caller reads an element. Results keep the input order.
                    results.add((TResult) result);
                }
                return results;
            }
        };
        TaskImpl<Void> allImpl = (TaskImpl<Void>) all;
        Executor executor = TaskExecutors.continuationExecutor();
        TaskImpl<List<TResult>> next = new TaskImpl<>();
        allImpl.addContinuationListener(executor, new TaskImpl.ContinuationListener(allImpl, next, continuation));
        return next;
    }

    /**
     * 等待所有的Task结束任务
     * @param  tasks 等待执行完成的所有Flow
     * @return 当所有Task执行完成时就会完成
     */
    public static Flow<Void> whenAll(Collection<? extends Flow<?>> tasks) {
        // Empty input yields a task that has already completed with a null result and has no
        // listeners.
        if (tasks.isEmpty()) {
            TaskCompletionSource<Void> source = new TaskCompletionSource<>();
            source.setResult(null);
            return source.getTask();
        }
        // Every entry is null-checked before any listener is registered, so a null rejects the
        // whole call without partly wiring up the others.
        for (Flow<?> task : tasks) {
            if (task == null) throw new NullPointerException("task can not is null");
        }
        TaskImpl<Void> result = new TaskImpl<>();
        CountingCompletion completion = new CountingCompletion(tasks.size(),result);
        for (Flow<?> task : tasks) {
            // completion is attached through addListener and also queued as a success listener and
            // a failure listener. The cast means every input must be a TaskImpl, or
            // ClassCastException is thrown.
            task.addListener(TaskExecutors.listenerExecutor(), completion);
            TaskImpl impl = (TaskImpl) task;
            impl.enqueueListener(new SuccessListener<>(TaskExecutors.listenerExecutor(),completion));
            impl.enqueueListener(new FailureListener<>(TaskExecutors.listenerExecutor(),completion));
        }
        return result;
    }


    /**
     * Returns the result of a successful task. Otherwise the task's exception is wrapped in an
     * ExecutionException.
     */
    public final <TResult> TResult getResult(Flow<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }


    /**
     * 指定线程池并启动任务
     * @param executor 用于处理执行任务的线程池
     * @return 返回关联的Task，监听状态
     * */
    public <TResult> Flow<TResult> runOn(final Executor executor, final Callable<TResult> callable) {
        // The task is returned at once. An exception from the callable completes it with that
        // exception.
        final TaskCompletionSource<TResult> source = new TaskCompletionSource();
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        TResult result = callable.call();
                        source.setResult(result);
                    } catch (Exception e) {
                        source.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            // If execute itself throws, for example by rejecting the runnable, the task fails with
            // that exception instead of it reaching the caller.
            source.setException(e);
        }
        return source.getTask();
    }


    public static class BlockingCompletionListener<TResult> implements
            Awaitable<TResult>, FailureCallback, Action {
        /**
         * Starts at count 1, so whichever of onSuccess, onFailure or run comes first releases it;
         * later countDown calls on a zero latch have no effect.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public final void onSuccess(TResult result) {
            latch.countDown();
        }

        @Override
        public void run() {
            latch.countDown();
        }
    }
}

/*
 * Wraps a task so that the thread running it is first lowered to Android's background priority,
 * and then runs the task.
 */
package app.ui;

/**
 * 资源处理线程 Runnable，以后台优先级执行任务
 */
public class PriorityRunnable implements Runnable {
    public final Runnable task;
    public  final ResourceThreadFactory outer;
    public PriorityRunnable(ResourceThreadFactory resourceThreadFactory, Runnable task) {
        this.task = task;
        outer = resourceThreadFactory;
    }

    @Override
    public void run() {
        // The priority is set on whichever thread calls run and stays set after the task returns.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}

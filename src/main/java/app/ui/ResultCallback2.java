/*
 * Callback pair reporting either an error or a result for a task request.
 */
package app.ui;

public interface ResultCallback2{
    void onError(TaskRequest<?> param, Downsample e);

    void onResult(TaskRequest<?> param,Downsample status, TaskResult<?> result);
}

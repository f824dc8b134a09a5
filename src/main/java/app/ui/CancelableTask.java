package app.ui;

/**
 * 可取消任务
 *
 * @param <T> 取消任务结果
 */
public interface CancelableTask<T extends Item2> {

    /**
     * 匹配
     */
    boolean matches(T t);

    /**
     * 获取任务代码
     */
    int getCode();

    /**
     * 取消任务
     *
     * @return 取消任务的结果
     */
    T cancel();
}

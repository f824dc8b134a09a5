package app.ui;

/**
 * ObservableOperator 源数据转换类
 */
public interface Operator<Downstream, Upstream> {
    /**
     * Receives the downstream observer and must return a non-null observer that will be subscribed
     * to the upstream.
     */
    @NotNull2
    Observer<? super Upstream> apply(@NotNull2 Observer<? super Downstream> observer) throws Exception;
}

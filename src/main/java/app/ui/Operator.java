/*
 * Maps a downstream observer to the observer that is subscribed upstream, so an operator can wrap
 * the observer chain.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
/**
 * ObservableOperator 源数据转换类
 */
public interface Operator<Downstream, Upstream> {
    @NotNull
    Observer<? super Upstream> apply(@NotNull Observer<? super Downstream> observer) throws Exception;
}

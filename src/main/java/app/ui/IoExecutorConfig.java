/*
 * Exposes the background-operation Executor held in the option store this interface extends, under
 * the single IO_EXECUTOR_OPTION key. withIoExecutor falls back to a value from the caller when the
 * key is unset, while getIoExecutor has no fallback of its own. The nested Option turns an
 * executor into a result of any type.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import java.util.concurrent.Executor;

/**
 * 提供 {@link Executor} 的配置对象
 */
@RequiresApi(21)
public interface IoExecutorConfig extends ForwardingStore {

    /**
     * 用于后台操作的默认执行器的选项。
     */
    SettingsStore.Key2<Executor> IO_EXECUTOR_OPTION =
            SettingsStore.Key2.create("camerax.core.io.ioExecutor", Executor.class);

    /**
     * 获取用于后台操作的执行器，未设置时返回给定的执行器。
     *
     * @param ioExecutor 未设置时返回的执行器
     */
    @Nullable
    default Executor withIoExecutor(@Nullable Executor ioExecutor) {
        return retrieveOptionOrDefault(IO_EXECUTOR_OPTION, ioExecutor);
    }

    /**
     * 获取应用于后台操作的默认执行器。
     */
    @NonNull
    default Executor getIoExecutor() {
        return retrieveOption(IO_EXECUTOR_OPTION);
    }

    /**
     * 由执行器得到 B 的接口
     *
     * @param <B> 返回类型
     */
    interface Option<B> {
        @NonNull
        B retrieve(@NonNull Executor executor);
    }
}

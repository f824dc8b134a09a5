/*
 * Declares a batch contract: sendBatch gives back a future that completes without a value, and
 * clear and cancel operations return nothing.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.os.Build;

import java.util.List;

/**
 * 批量处理操作
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public interface BatchOperator {
    /**
     * A Void future tells callers only whether the send completed or failed.
     */
    @ApiMethod
    @NonNull
    ListenableFuture<Void> sendBatch(@NonNull List<BatchItem> messages);

    @ApiMethod
    void clearBatch();

    @ApiMethod
    void cancelBatch();
}

package app.ui;

import android.os.Build;

import java.util.List;

/**
 * 批量处理操作
 */
@RequiresApiLevel(api = Build.VERSION_CODES.LOLLIPOP)
public interface BatchOperator {
    /**
     * The list must not be null, per the annotation; the future completes with no value.
     */
    @ApiMethod
    @NonNullMarker
    Future2<Void> sendBatch(@NonNullMarker List<BatchItem> messages);

    @ApiMethod
    void clearBatch();

    @ApiMethod
    void cancelBatch();
}

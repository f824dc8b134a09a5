/*
 * Interface for a handler that is started and stopped and takes requests one at a time, in batches
 * or through submitRequest, each call returning an int and reporting through a Callback. The
 * Callback receives status, progress, start, finish, retry, chunk and failure events. RequestInfo
 * exposes a count, a SettingsStore result and a list of ids.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import java.util.List;

@RequiresApi(21)
public interface SessionHandler {
    void start();

    void stop();

    int enqueueRequest(@NonNull RequestInfo request, @NonNull Callback callback);

    int enqueueBatch(@NonNull List<RequestInfo> requests, @NonNull Callback callback);

    int submitRequest(@NonNull RequestInfo request, @NonNull Callback callback);

    interface Callback {
        void onStatus(int status);

        void onProgress(int progress, long total);

        void onStarted(@NonNull RequestInfo request, @NonNull RequestStatus info);

        void onFinished(@NonNull RequestInfo request, @NonNull RequestResult result);

        void onRetry(@NonNull RequestInfo request, long delayMillis, int attempt);

        void onChunk(@NonNull RequestInfo request, long chunkIndex, long totalChunks);

        void onFailed(@NonNull RequestInfo request, @NonNull RequestResult error);
    }

    interface RequestInfo {

        int getCount();

        @NonNull
        SettingsStore getResult();

        @NonNull
        List<Integer> getIds();
    }
}

// Stand-in for the IM SDK (stubs/): the progress and result of sending a message.
package app.ui;

public interface ProgressCallback {
    void onSuccess(long messageUid, long timestamp);

    void onProgress(long uploaded, long total);

    void onFailure(int errorCode);
}

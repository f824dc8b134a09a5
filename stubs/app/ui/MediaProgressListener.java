// Stand-in for the IM SDK (stubs/): told how far a media upload is.
package app.ui;

import cn.wildfirechat.message.Message;

public interface MediaProgressListener {
    void onMediaUploadProgress(Message message, long uploaded, long total);
}

package app.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.remote.ChatManager;

/**
 * Where the file of a media message is, and its download from the media server.
 */
public final class MediaFiles {

    public interface DownloadCallback {
        void onSuccess(File file);

        void onProgress(int progress);

        void onFailure();
    }

    private MediaFiles() {
    }

    /** The local file of a media message, or null when the message has none. */
    public static File getMessageFile(Message message) {
        if (!(message.content instanceof MediaMessageContent)) {
            return null;
        }
        String localPath = ((MediaMessageContent) message.content).localPath;
        return localPath == null || localPath.isEmpty() ? null : new File(localPath);
    }

    /**
     * Where the file of a media message is read from: its local file when that is here, else the
     * app's media folder, under the message's uid and the name in its address (where it is downloaded to).
     */
    public static File getDownloadFile(Message message) {
        File local = getMessageFile(message);
        if (local != null && local.exists() || !(message.content instanceof MediaMessageContent)) {
            return local;
        }
        String url = ((MediaMessageContent) message.content).remoteUrl;
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        return new File(new File(ChatManager.Instance().getApplicationContext().getFilesDir(), "media"), message.messageUid + "-" + name);
    }

    /** The media server address of a media message's file. */
    public static String remoteUrl(Message message) {
        return message.content instanceof MediaMessageContent ? ((MediaMessageContent) message.content).remoteUrl : null;
    }

    /** Downloads url into dir/name in the background; the callback runs on the UI thread. */
    public static void download(String url, String dir, String name, DownloadCallback callback) {
        new Thread(() -> {
            File file = new File(dir, name);
            try {
                file.getParentFile().mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            int progress = (int) (done * 100 / total);
                            UiThreadHelper.runOnUiThread(() -> callback.onProgress(progress));
                        }
                    }
                }
                UiThreadHelper.runOnUiThread(() -> callback.onSuccess(file));
            } catch (Exception e) {
                file.delete();
                UiThreadHelper.runOnUiThread(callback::onFailure);
            }
        }).start();
    }
}

package app.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;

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

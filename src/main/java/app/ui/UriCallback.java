package app.ui;

import android.net.Uri;

/**
 * The playback of the file at a Uri: started, stopped, or played to its end, each reported with that Uri.
 */
public interface UriCallback {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}

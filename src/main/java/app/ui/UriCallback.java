package app.ui;

import android.net.Uri;

/**
 * Three outcomes, each reported together with the Uri it concerns.
 */
public interface UriCallback {
    void onUriReceived(Uri uri);

    void onUriFailed(Uri uri);

    void onUriCancelled(Uri uri);
}

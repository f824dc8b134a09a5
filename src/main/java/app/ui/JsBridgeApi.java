package app.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import wendu.dsbridge.DWebView;

/**
 * The Java side of a web page shown in BrowserFragment: the page, its view and its address. It starts no screen
 * for a result, so no result is its own.
 */
public class JsBridgeApi {
    public final Fragment fragment;
    public final DWebView webView;
    public final String url;

    public JsBridgeApi(Fragment fragment, DWebView webView, String url) {
        this.fragment = fragment;
        this.webView = webView;
        this.url = url;
    }

    /** Whether the result was for a request of the page; none is made, so always false. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}

/*
 * Hosts a DSBridge web view that loads either an HTML string or a URL taken from the fragment
 * arguments. onCreateView inflates the layout and binds the web view, then setupWebView reads the
 * arguments, enables JavaScript, registers a JsBridgeApi object and starts loading;
 * onActivityResult lets that bridge claim results first.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prilara.im.kit.R;

import wendu.dsbridge.DWebView;

public class BrowserFragment extends Fragment {
    public DWebView webView;

    public JsBridgeApi jsBridge;

    public String url;

    public String htmlContent;

    private void bindViews(@NonNull View rootView) {
        webView = rootView.findViewById(R.id.webview);
    }

    /**
     * Stores only the url argument; htmlContent stays null unless a caller adds it to the
     * arguments, so pages created here load by URL.
     */
    public static BrowserFragment newInstance(String url) {
        BrowserFragment browserFragment = new BrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        browserFragment.setArguments(bundle);
        return browserFragment;
    }

    /**
     * Needs webView already bound and arguments present; getArguments() returns null for a
     * fragment built without newInstance or setArguments, and the next line would then fail.
     */
    private void setupWebView() {
        Bundle bundle = getArguments();
        url = bundle.getString("url");
        htmlContent = bundle.getString("htmlContent");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        jsBridge = new JsBridgeApi(BrowserFragment.this, webView, url);
        webView.addJavascriptObject(jsBridge, null);


        // A non-empty htmlContent takes precedence over url; a null or empty one falls back to
        // loading url.
        if (!TextUtils.isEmpty(htmlContent)) {
            webView.loadDataWithBaseURL("", htmlContent, "text/html", "UTF-8", "");
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The bridge gets first claim on each result, and only results it reports as unhandled
        // reach the superclass. This relies on onCreateView having run, since jsBridge is assigned
        // there.
        if (!jsBridge.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.h5_fragment, container, false);
        bindViews(view);
        setupWebView();
        return view;
    }

}

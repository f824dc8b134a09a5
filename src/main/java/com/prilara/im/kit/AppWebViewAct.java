/*
 * Opens a screen for a title and a URL. start and its two aliases put both as extras, and onCreate
 * reads them back, sets the title and adds a BrowserFragment for the URL into the content view.
 */
package com.prilara.im.kit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.BrowserFragment;

/** A web page inside the app: the title in the bar and the page in a BrowserFragment. */
public class AppWebViewAct extends AppCompatActivity {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, AppWebViewAct.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Android requires a new task when an activity is started from a non-activity context such
        // as the application.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void open(Context context, String title, String url) {
        start(context, title, url);
    }

    public static void loadUrl(Context context, String title, String url) {
        start(context, title, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second page.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, BrowserFragment.newInstance(getIntent().getStringExtra("url")))
                    .commitNow();
        }
    }
}

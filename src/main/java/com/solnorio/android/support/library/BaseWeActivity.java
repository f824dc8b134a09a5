/*
 * Base activity that splits creation into onPreCreate, initView and action bar setup, and shares
 * one LoadingDialog among all the loading helpers. A lazily inflated status layout shows empty and
 * error states, and its retry button calls reload, which by default runs loadData. It also reads
 * typed Intent extras, shows and hides the soft keyboard, and passes onResumeElapsed the time
 * since the last onStop. Lifecycle callbacks such as onFrgPause work because the parent class
 * registers the activity as its own lifecycle observer.
 */
package com.solnorio.android.support.library;

import com.ixviria.qixunda.im.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.LoadingDialog;

import com.solnorio.android.lifecycle.BaseWeLifecycleActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseWeActivity extends BaseWeLifecycleActivity {

    /**
     * Wall-clock millis set in onStop; it stays 0 until the first stop, so the first onResume
     * reports the whole time since the epoch.
     */
    public long lastStopTime;

    /**
     * All show variants share this one dialog: it is created on first use and reused while
     * non-null. It is set to null on dismiss, on pause or when showing throws, so the next call
     * builds a fresh one.
     */
    public LoadingDialog loadingDialog;

    /**
     * Null until getContentView runs, so the status helpers do nothing before then and return
     * null.
     */
    public View contentView;

    public BaseWeActivity() {
    }

    public abstract void initView(Bundle savedInstanceState);

    public abstract String getTitleText();

    public abstract void loadData();

    /**
     * Runs before super.onCreate, so the window and content view do not exist yet.
     */
    public void onPreCreate() {

    }

    public boolean isHomeAsUpEnabled() {
        return true;
    }

    /**
     * The retry button of the error view calls this.
     */
    public void reload() {
        loadData();
    }

    public View hideStatusView() {
        if (contentView != null) {
            contentView.findViewById(R.id.status_text).setVisibility(View.GONE);
            contentView.findViewById(R.id.retry_button).setVisibility(View.GONE);
        }
        return contentView;
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public void showLoadingWithMessage(String message) {
        // The isFinishing checks here and below skip all dialog work once the activity is going
        // away.
        if (!this.isFinishing()) {
            showLoadingDialogWithMessage(message);
        }
    }

    public void showLoadingWithDelay(long delayTime) {
        if (!this.isFinishing()) {
            showLoadingDialogDelayed(delayTime);
        }
    }

    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {

        } finally {
            // The field is cleared even when dismiss throws, so a dialog that failed is never
            // reused.
            loadingDialog = null;
        }
    }

    public View getContentView() {
        if (contentView == null) {
            // Inflated without a parent and not attached, so the subclass has to place it in its
            // own layout.
            contentView = LayoutInflater.from(this).inflate(R.layout.status_layout, null, false);
        }
        return contentView;
    }

    /**
     * Missing primitive extras read as false or -1, and an absent or empty String reads as null.
     * clazz is tested with isAssignableFrom in the order shown and the first match wins. A
     * Parcelable class reads a parcelable; every other type goes to getSerializableExtra. Any exception gives null.
     */
    public <T> T getIntentExtra(Class<T> clazz, String param) {
        // With no Intent, null is returned before any lookup.
        Intent intent = getIntent();
        if (intent != null) {
            try {
                if (clazz.isAssignableFrom(Boolean.class)) {
                    return (T) Boolean.valueOf(intent.getBooleanExtra(param, false));
                } else if (clazz.isAssignableFrom(Integer.class)) {
                    return (T) Integer.valueOf(intent.getIntExtra(param, -1));
                } else if (clazz.isAssignableFrom(Long.class)) {
                    return (T) Long.valueOf(intent.getLongExtra(param, -1));
                } else if (clazz.isAssignableFrom(Float.class)) {
                    return (T) Float.valueOf(intent.getFloatExtra(param, -1));
                } else if (clazz.isAssignableFrom(Double.class)) {
                    return (T) Double.valueOf(intent.getDoubleExtra(param, -1));
                } else if (clazz.isAssignableFrom(String.class)) {
                    if (!TextUtils.isEmpty(intent.getStringExtra(param))) {
                        return (T) String.valueOf(intent.getStringExtra(param));
                    } else {
                        return null;
                    }
                } else if (Parcelable.class.isAssignableFrom(clazz)) {
                    return intent.getParcelableExtra(param);
                } else {
                    return (T) intent.getSerializableExtra(param);
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public void showLoading() {
        if (!this.isFinishing()) {
            showDefaultLoadingDialog();
        }
    }

    public void showLoadingDialogWithMessage(String message) {
        if (!this.isFinishing()) {
            try {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
                loadingDialog.showWithMessage(message);
            } catch (Exception e) {
                loadingDialog = null;
            }
        }
    }

    public void hideSoftInput() {
        if (!isFinishing()) {
            // peekDecorView gives null while no decor view exists yet; then there is no window
            // token and nothing is hidden.
            View view = getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (systemService != null) {
                    systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    public void showCancelableLoading(boolean cancelable) {
        if (!this.isFinishing()) {
            showCancelableLoadingDialog(cancelable);
        }
    }

    public void showCancelableLoadingWithDelay(boolean cancelable, long delayTime) {
        if (!this.isFinishing()) {
            showCancelableLoadingDelayed(cancelable, delayTime);
        }
    }

    public View showErrorView() {
        if (contentView != null) {
            // Both views are reset first and then turned back on with the error text, so repeated
            // calls end in the same state.
            hideErrorView();
            TextView empty = ((TextView) contentView.findViewById(R.id.status_text));
            empty.setText(R.string.error_text);
            empty.setVisibility(View.VISIBLE);
            TextView errorBtn = (TextView) contentView.findViewById(R.id.retry_button);
            errorBtn.setVisibility(View.VISIBLE);
            // Each call replaces the previous listener, so one click triggers a single reload.
            errorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload();
                }
            });
        }
        return contentView;
    }

    public void showCancelableLoadingDialog(boolean cancelable) {
        if (!this.isFinishing()) {
            try {
                if (loadingDialog == null) {
                    // cancelable only takes effect when the dialog is created here; an existing
                    // dialog is reused as built, e.g. one made non-cancelable stays so even when
                    // true is passed later.
                    loadingDialog = new LoadingDialog(this, cancelable);
                }
                loadingDialog.show();
            } catch (Exception e) {
                loadingDialog = null;
            }
        }
    }

    public void showLoadingDialogDelayed(long delayTime) {
        if (!this.isFinishing()) {
            try {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
                loadingDialog.showDelayed(delayTime);
            } catch (Exception e) {
                loadingDialog = null;
            }
        }
    }

    public void showCancelableLoadingDelayed(boolean cancelable, long delayTime) {
        if (!this.isFinishing()) {
            try {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, cancelable);
                }
                loadingDialog.showDelayed(delayTime);
            } catch (Exception e) {
                loadingDialog = null;
            }
        }
    }

    public void hideErrorView() {
        hideStatusView();
    }

    /**
     * Reads a flag value from a static field of a window class looked up by name, then passes it
     * as the mask to the window's setExtraFlags, with the flag as value to set dark mode or 0 to
     * clear it. Returns true only if every reflective step succeeds; a missing class, field or
     * method throws and gives false.
     */
    public static boolean setMiuiDarkStatusBar(Activity activity, boolean isBlack) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            method.invoke(activity.getWindow(), isBlack ? darkModeFlag : 0 , darkModeFlag);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public void showDefaultLoadingDialog() {
        if (!this.isFinishing()) {
            try {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
                loadingDialog.show();
            } catch (Exception e) {
                loadingDialog = null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onPreCreate runs before super and initView after it, so initView can set the content
        // view and action bar before the title and home-as-up are applied; both are skipped when
        // there is no action bar.
        onPreCreate();
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeAsUpEnabled());
            setTitle(getTitleText());
        }
    }

    /**
     * Pauses the dialog and drops the reference, so any loading shown after the activity resumes
     * uses a new dialog.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onFrgPause() {
        if (loadingDialog != null) {
            loadingDialog.pause();
            loadingDialog = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up button behaves like back.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: stopped at 10000 ms and resumed at 13500 ms gives onResumeElapsed 3500.
        onResumeElapsed(System.currentTimeMillis() - lastStopTime);
    }

    public void onResumeElapsed(long elapsedStopTime) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Recorded after super.onStop; onResume subtracts it to get the elapsed time.
        this.lastStopTime = System.currentTimeMillis();
    }

    public void showSoftInput(View view) {
        if (!isFinishing()) {
            InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (systemService != null) {
                // SHOW_FORCED shows the keyboard even when the user did not ask for it.
                systemService.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }
        }
    }
}

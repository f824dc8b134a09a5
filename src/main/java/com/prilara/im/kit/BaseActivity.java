/*
 * Base screen that subclasses build through a fixed sequence of hooks in onCreate: layout, views,
 * listeners, toolbar as action bar, saved state, intent extras, then data. It also holds one
 * shared LoadingDialog that the show* helpers reuse or replace. It closes the soft keyboard on
 * pause and on the toolbar's home button, and keeps the custom toolbar title view in step with
 * setTitle. The layout from getLayoutId must contain the toolbar and toolbar_title views, because
 * initViews and both setTitle overrides use them without null checks.
 */
package com.prilara.im.kit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import androidx.annotation.ColorRes;
import app.ui.DebugLog;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import app.ui.LoadingDialog;
import app.ui.LocaleHelper;
import androidx.annotation.MenuRes;
import androidx.annotation.StringRes;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String TAG = "OooO00o";
    /**
     * The one dialog shared by the show* helpers; null until the first show and again after
     * dismissProgress, which makes the next showDialog create a fresh one.
     */
    public LoadingDialog progressDialog;
    public Toolbar toolbar;
    public TextView titleView;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Receives the onCreate bundle after the views, listeners and action bar are set up; null on a
     * first launch.
     */
    public void onInitBundle(Bundle savedInstanceState) {
    }

    /** Reads the screen's extras; runs before initData. */
    public void parseIntent() {
    }

    public void initData() {
    }

    /**
     * Passed to the action bar to show the up arrow, which onOptionsItemSelected handles as back.
     */
    public boolean isDisplayHomeAsUp() {
        return true;
    }

    public boolean isShowHome() {
        return true;
    }

    /**
     * Zero means no menu is inflated; onMenuCreated is still called with the menu.
     */
    @MenuRes
    public int getMenuResId() {
        return 0;
    }

    public void onMenuCreated(Menu menu) {
    }

    /**
     * Runs after the locale is applied and before the layout is inflated, so no view exists yet.
     */
    public void beforeSetContentView() {
    }

    public void afterInitViews() {
    }

    /** Sets the screen's listeners; runs after initViews. */
    public void initListeners() {
    }

    /**
     * The toolbar's own title is blanked so the activity title shows only in titleView. An
     * override should call super first, since setTitle and the action-bar setup in onCreate need
     * these fields.
     */
    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText(getTitle());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked to portrait on every API level except O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LocaleHelper.apply(this);

        beforeSetContentView();

        setContentView(getLayoutId());

        initViews();

        afterInitViews();

        initListeners();

        // Runs after initViews, so toolbar already refers to the layout's view.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(isDisplayHomeAsUp());
        getSupportActionBar().setDisplayShowHomeEnabled(isShowHome());

        // Saved state and extras are read only once views and listeners exist, and initData runs
        // last, so it can rely on everything set before it.
        onInitBundle(savedInstanceState);
        parseIntent();

        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // getMenuResId is called twice here, so an override should return the same value each
        // time.
        if (getMenuResId() != 0) {
            getMenuInflater().inflate(getMenuResId(), menu);
        }

        onMenuCreated(menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, after closing the keyboard.
        if (item.getItemId() == android.R.id.home) {
            hideKeyboard();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard whenever the screen leaves the foreground.
        hideKeyboard();
    }

    public boolean hasPermission(String permission) {
        return hasPermissions(new String[]{permission});
    }

    /**
     * Stops at the first permission not granted and returns false, so true means each one was
     * granted; an empty array returns true because the loop never runs. Example: {CAMERA granted,
     * RECORD_AUDIO denied} returns false after the second check.
     */
    public boolean hasPermissions(String[] permissions) {
        boolean hasAllPermission = true;
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                hasAllPermission = false;
            } else {
                hasAllPermission = true;
            }

            if (!hasAllPermission) {
                break;
            }
        }
        return hasAllPermission;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        DebugLog.debug(TAG, "current act is " + getClass().getSimpleName());
    }

    /**
     * With no dialog this does nothing; clearing the field makes the next show create a new dialog
     * instead of reconfiguring a dismissed one.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /** A loading dialog with the message, until hideLoading. */
    public void showLoading(int messageRes) {
        showDialog(0, R.mipmap.ic_loading, R.color.dialog_text, getString(messageRes), R.drawable.dialog_background, false, null);
    }

    public void showLoading(String message) {
        showDialog(0, R.mipmap.ic_loading, R.color.dialog_text, message, R.drawable.dialog_background, false, null);
    }

    public void hideLoading() {
        dismissProgress();
    }

    public void showToastRes(@StringRes int messageResId) {
        showToast(getString(messageResId));
    }

    public void showToast(String message) {
        // Toasts go through the same shared dialog as loading, with another state value and the
        // notice icon, not through Android's Toast.
        showDialog(4, R.mipmap.ic_notice, R.color.dialog_text, message, R.drawable.dialog_background, false, null);
    }

    public void showInfoRes(@StringRes int messageResId, LoadingDialog.OnDismissListener onProgressListener) {
        showInfo(getString(messageResId), onProgressListener);
    }

    public void showInfo(String message, LoadingDialog.OnDismissListener onProgressListener) {
        showInfoWithIcon(message, R.drawable.ic_info, onProgressListener);
    }

    public void showInfoWithIcon(String message, @DrawableRes int iconRes, LoadingDialog.OnDismissListener onProgressListener) {
        showDialog(2, iconRes, R.color.dialog_text, message, R.drawable.dialog_background, false, onProgressListener);
    }

    public void showSuccessRes(@StringRes int messageResId, LoadingDialog.OnDismissListener onProgressListener) {
        showSuccess(getString(messageResId), onProgressListener);
    }

    public void showSuccess(String message, LoadingDialog.OnDismissListener onProgressListener) {
        showDialog(1, R.drawable.ic_success, R.color.dialog_text, message, R.drawable.dialog_background, false, onProgressListener);
    }

    public void showErrorRes(@StringRes int messageResId, LoadingDialog.OnDismissListener onProgressListener) {
        showError(getString(messageResId), onProgressListener);
    }

    public void showError(String message, LoadingDialog.OnDismissListener onProgressListener) {
        showDialog(3, R.drawable.ic_error, R.color.dialog_text, message, R.drawable.dialog_background, false, onProgressListener);
    }

    public void showNoticeRes(@StringRes int messageResId) {
        showDialog(0, R.mipmap.ic_notice, R.color.dialog_text, getString(messageResId), R.drawable.dialog_background, false, null);
    }

    public void showDialogWithStyle(String message, @DrawableRes int iconRes, LoadingDialog.OnDismissListener onProgressListener) {
        showDialog(3, iconRes, R.color.dialog_text, message, R.drawable.dialog_background, false, onProgressListener);
    }

    public void showMessageRes(@StringRes int messageResId) {
        showMessage(getString(messageResId));
    }

    public void showMessage(String message) {
        showMessageWithStyle(message, R.mipmap.ic_notice);
    }

    public void showDefaultMessage() {
        showMessage(getString(R.string.default_message));
    }

    public void showDefaultNotice() {
        showDialog(0, R.mipmap.ic_notice, R.color.dialog_text, getString(R.string.default_message), R.drawable.dialog_background, false, null);
    }

    public void showMessageWithStyle(String message, @DrawableRes int iconRes) {
        showDialog(0, iconRes, R.color.dialog_text, message, R.drawable.dialog_background, false, null);
    }

    public void onDialogCreated(LoadingDialog.OnDismissListener onProgressListener) {

    }

    public void onProgressDismissed(LoadingDialog.OnDismissListener onProgressListener) {

    }

    public void onInfoShown(LoadingDialog.OnDismissListener onProgressListener) {

    }

    public void onStateChanged(int state, boolean isStart) {

    }

    /**
     * If the current dialog is still showing it is reconfigured in place and its dismiss listener
     * replaced, so a success or error can follow a loading message without a second dialog.
     * Otherwise a new LoadingDialog is created and shown on this activity. The helpers above pass
     * state values 0 to 4, and spin is false from all of them.
     */
    public void showDialog(int state, @DrawableRes int iconRes, @ColorRes int textColorRes, String message, @DrawableRes int shape, boolean spin, LoadingDialog.OnDismissListener onProgressListener) {

        if (progressDialog != null && progressDialog.getShowing()) {
            progressDialog.setOnDismissListener(onProgressListener);
            progressDialog.configure(state, iconRes, textColorRes, message, shape, spin);
        } else {
            progressDialog = new LoadingDialog();
            progressDialog.setOnDismissListener(onProgressListener);
            progressDialog.configure(state, iconRes, textColorRes, message, shape, spin);
            progressDialog.showIn(BaseActivity.this);
        }

    }

    /**
     * Reads the darkTheme flag from the im_app_kit_config preferences; an absent key counts as
     * dark.
     */
    public boolean isDarkTheme() {
        SharedPreferences sp = getSharedPreferences("im_app_kit_config", Context.MODE_PRIVATE);
        return sp.getBoolean("darkTheme", true);
    }

    public static void setLightStatusBar(Activity activity, boolean lightStatusBar) {
        // Only the light-status-bar bit changes; the other system UI flags read here are kept.
        int flag = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (lightStatusBar) {// 状态栏白色字体
            activity.getWindow().getDecorView().setSystemUiVisibility(flag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {// 状态栏黑色字体
            activity.getWindow().getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Both overloads push the new activity title into titleView, so they must not run before
     * initViews has set toolbar and titleView.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        toolbar.setTitle("");
        titleView.setText(getTitle());
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        toolbar.setTitle("");
        titleView.setText(getTitle());
    }
}

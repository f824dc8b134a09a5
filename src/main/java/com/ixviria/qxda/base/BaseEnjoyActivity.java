/*
 * Shared base for toolbar screens. After the base activity builds its views, afterInitViews points
 * headerView at the toolbar, runs the initView and initListener hooks and sets the status-bar icon
 * style. initData registers the activity as its own lifecycle observer, so onFrgDestroy clears
 * every Rx subscription added through addObserver when the screen is destroyed. It also supplies
 * permission checks, keyboard hiding on pause, intent flag reading and a restart without
 * animation.
 */
package com.ixviria.qxda.base;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.prilara.im.kit.BaseActivity;

import app.ui.ActivityCallbacks;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseEnjoyActivity extends BaseActivity implements ActivityCallbacks {

    /**
     * Holds the screen's Rx subscriptions; clear on destroy disposes them but leaves the container
     * usable.
     */
    public CompositeDisposable observerManager = new CompositeDisposable();

    /** The header view that applyStatusBarStyle colours: the toolbar. */
    public View headerView;

    /** Finds the screen's views; runs once the layout is set, before initListener and initData. */
    public void initView() {
    }

    /** Sets the screen's listeners; runs after initView. */
    public void initListener() {
    }

    @Override
    public void afterInitViews() {
        super.afterInitViews();
        // Set before the hooks run, so initView and initListener already see headerView.
        headerView = toolbar;
        initView();
        initListener();
        // With the default false this sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view.
        setLightStatusBar(this, isStatusBarDark());
    }

    /** True for screens with light content under the status bar, which then gets dark icons. */
    public boolean isStatusBarDark() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    /** Colours the header and the status bar; screens with their own header override it. */
    public void applyStatusBarStyle(int headerResId, boolean lightStatusBar) {
    }

    @Override
    public void initData() {
        // This registration is what makes onFrgDestroy run, so subclasses overriding initData need
        // to call super.
        getLifecycle().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        hideKeyboard();
    }

    @Override
    public boolean hasPermission(String permission) {
        return hasPermissions(new String[]{permission});
    }

    @Override
    public boolean hasPermissions(String[] permissions) {
        // Starts true, so an empty array reports all granted; the first denied permission stops
        // the loop and the result is false.
        boolean hasAll = true;
        for (String permission : permissions) {
            hasAll = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!hasAll) {
                break;
            }
        }
        return hasAll;
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean getBooleanParam(String key, boolean defValue) {
        // Falls back to defValue when there is no intent or the extra is absent.
        return getIntent() != null ? getIntent().getBooleanExtra(key, defValue) : defValue;
    }

    public void addObserver(Disposable disposable) {
        observerManager.add(disposable);
    }

    public void removeObserver(Disposable disposable) {
        // CompositeDisposable.remove also disposes the subscription, not just forgets it.
        observerManager.remove(disposable);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
    }

    public void restart() {
        // Relaunches the same intent. Zero transitions around finish and start, plus
        // FLAG_ACTIVITY_NO_ANIMATION, keep the swap from animating.
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        // Only the light-status-bar bit changes and other system UI flags are kept: dark=true
        // clears it, giving light icons, while false sets it, giving dark icons.
        int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        View decorView = activity.getWindow().getDecorView();
        if (dark) {
            decorView.setSystemUiVisibility(systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onFrgDestroy() {
        // Runs on ON_DESTROY only because initData added this activity as a lifecycle observer.
        observerManager.clear();
    }
}

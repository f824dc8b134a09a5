/*
 * Base for screens built on BaseActivity2 whose toolbar hooks and setStatusBarColor are empty, so
 * nothing here styles a toolbar. Permission checks, keyboard hiding, intent reading, restart and
 * the light-status-bar helper match the toolbar base. afterInit registers the activity as a
 * lifecycle observer, so onFrgDestroy clears the Rx subscriptions added through addObserver when
 * the screen is destroyed.
 */
package com.ixviria.qxda.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.ActivityCallbacks;
import app.ui.BaseActivity2;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseNoToolbarActivity extends BaseActivity2 implements ActivityCallbacks {

    public CompositeDisposable observerManager = new CompositeDisposable();

    @Override
    public void afterInit() {
        // This registration is what lets onFrgDestroy run, so overrides of afterInit need to keep
        // it.
        getLifecycle().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public boolean hasPermission(String permission) {
        return hasPermissions(new String[]{permission});
    }

    @Override
    public boolean hasPermissions(String[] permissions) {
        // An empty array yields true; the first denied permission ends the loop with false.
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
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean getBooleanParam(String key, boolean defValue) {
        // Gives defValue when there is no intent or the extra is missing.
        return getIntent() != null ? getIntent().getBooleanExtra(key, defValue) : defValue;
    }

    public void addObserver(Disposable disposable) {
        observerManager.add(disposable);
    }

    public void removeObserver(Disposable disposable) {
        // Removing through CompositeDisposable also disposes the subscription.
        observerManager.remove(disposable);
    }

    @Override
    public void setStatusBarColor(int color) {

    }

    public void onToolbarSetup(Toolbar toolbar, boolean immersive) {}

    public void applyToolbarStyle(Toolbar toolbar, int resId, boolean lightModel) {

    }

    public void restart() {
        Intent intent = getIntent();
        // Zero transitions on both sides of finish, plus the no-animation flag, make the relaunch
        // of the same intent instant.
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        // dark=true clears the light-status-bar bit for light icons, false sets it for dark icons,
        // and all other flags stay.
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
        // Disposes every tracked subscription at destroy.
        observerManager.clear();
    }
}

/*
 * Base activity that fixes the startup order for every subclass. onCreate locks portrait (except
 * on API 26), calls LocaleHelper.apply, then runs the hooks in a set order: initWindow,
 * setContentView with getLayoutId, initViews, initData, initListener, initExtras with the
 * launching intent's extras, and afterInit. Subclasses must supply only the layout id, since every
 * other hook does nothing by default. The class also has status bar helpers and a permission check
 * that stops at the first denied permission, and it hides the soft keyboard whenever the activity
 * pauses.
 */
package app.ui;

import androidx.core.content.ContextCompat;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

public abstract class BaseActivity2 extends AppCompatActivity
{
    /**
     * The flag is inverted: dark=true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and false sets it.
     * All other system UI flags read from the decor view are written back unchanged.
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        int oldSystemUiFlags = activity.getWindow().getDecorView().getSystemUiVisibility();
        int newSystemUiFlags = oldSystemUiFlags;
        if (dark) {
            newSystemUiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            newSystemUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(newSystemUiFlags);
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Runs before setContentView, so window settings made here are in place before the layout is
     * inflated.
     */
    public void initWindow() {
    }

    /** Finds the screen's views; runs once the layout is set, before initData. */
    public void initViews() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initExtras(@Nullable Bundle extras) {
    }

    public void afterInit() {
    }

    public boolean hasPermission(String permission) {
        return hasPermissions(new String[]{permission});
    }

    /**
     * Returns true only if every permission is granted, and stops checking at the first denied
     * one. An empty array returns true. Example: {granted, denied, granted} returns false after
     * the second check.
     */
    public boolean hasPermissions(String[] permissions) {
        boolean hasAllPermissions = true;
        for (String permission : permissions) {
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                hasAllPermissions = true;
            } else {
                hasAllPermissions = false;
            }
            if (!hasAllPermissions) {
                break;
            }
        }
        return hasAllPermissions;
    }

    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Takes a color resource id, not a color value; ContextCompat resolves it before it is set on
     * the window.
     */
    public void setStatusBarColor(int statusBarColor) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColor));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // orientation is left unlocked on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LocaleHelper.apply(this);
        initWindow();
        setContentView(getLayoutId());
        initViews();
        initData();
        initListener();
        // Passes the extras of the intent that launched this activity.
        initExtras(getIntent().getExtras());
        // afterInit is the last hook, and the first point where views, data, listeners and extras
        // are all set up. Note that initData runs before the extras arrive.
        afterInit();
    }

    /**
     * Hiding the keyboard on each pause keeps the soft keyboard from staying open after the user
     * leaves this screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }
}

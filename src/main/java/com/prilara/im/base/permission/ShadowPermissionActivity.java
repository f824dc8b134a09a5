/*
 * Runs a permission request inside a short-lived activity and reports the outcome to one static
 * listener. onCreate loads its arguments from saved state or the launching intent, shows a title
 * and description, then checkPermissions picks a path: finish as granted, report denial, show a
 * rationale, or ask. The overlay and write-settings permissions go through system settings screens
 * one at a time; onActivityResult marks them done and checks again. Runtime results arrive in
 * onRequestPermissionsResult, which finishes as granted, as partial media access, or opens the
 * denied dialog. Each finishing method notifies the listener at most once, clears it and closes
 * without animation.
 */
package com.prilara.im.base.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prilara.im.base.R;
import app.ui.PermissionRequestListener;
import app.ui.PermissionUtils;

public class ShadowPermissionActivity extends AppCompatActivity {

    /**
     * Shared by every instance. It is set before the activity starts and cleared after the first
     * notification, so any later outcome reaches no one.
     */
    public static PermissionRequestListener callback;

    /**
     * onActivityResult uses these codes to tell which settings screen returned.
     * onRequestPermissionsResult does not check the code it receives.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 110;
    public static final int REQUEST_CODE_SETTINGS = 119;
    public static final int REQUEST_CODE_OVERLAY = 120;
    public static final int REQUEST_CODE_WRITE_SETTINGS = 121;

    /**
     * These keys serve both as intent extras and as saved-state keys, so loadArguments reads the
     * same names from either source.
     */
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_RATIONALE_MESSAGE = "rationale_message";
    public static final String EXTRA_DENY_MESSAGE = "deny_message";
    public static final String EXTRA_PACKAGE_NAME = "package_name";
    public static final String EXTRA_SETTING_BUTTON = "setting_button";
    public static final String EXTRA_SETTING_BUTTON_TEXT = "setting_button_text";
    public static final String EXTRA_DENIED_DIALOG_CLOSE_TEXT = "denied_dialog_close_text";
    public static final String EXTRA_RATIONALE_CONFIRM_TEXT = "rationale_confirm_text";
    public static final String EXTRA_PERMISSION_TITLE = "extra_permission_title";
    public static final String EXTRA_PERMISSION_DESC = "extra_permission_desc";

    public String[] permissions;
    public String rationaleMessage;
    public String denyMessage;
    public String packageName;

    /**
     * Each flag becomes true once its settings screen returns, whatever the result. From then on,
     * checkPermissions treats that permission like any other denied one.
     */
    public boolean overlayGranted = false;
    public boolean writeSettingsGranted = false;
    /**
     * A non-empty value tells requestPermissionsOrSettings to open the matching settings screen
     * instead of making a runtime request.
     */
    public String overlayPermission;
    public String writeSettingsPermission;
    public boolean showSettingButton;
    public String rationaleConfirmText;
    public String settingButtonText;
    public String deniedDialogCloseText;

    public String permissionTitle;
    public String permissionDesc;

    /**
     * Pass true for fromSettings only after returning from the app details screen. Then any
     * permission still denied is reported at once instead of being requested again. Overlay and
     * write-settings entries are recorded for the settings path and skip the rationale test, but
     * they stay in deniedList.
     */
    public final void checkPermissions(boolean fromSettings) {
        List<String> deniedList = PermissionUtils.getDeniedPermissions(this, permissions);
        boolean shouldShowRationale = false;
        for (String deniedPermission : deniedList) {
            if (!overlayGranted && deniedPermission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                overlayPermission = Manifest.permission.SYSTEM_ALERT_WINDOW;
                continue;
            }
            if (!writeSettingsGranted && deniedPermission.equals(Manifest.permission.WRITE_SETTINGS)) {
                writeSettingsPermission = Manifest.permission.WRITE_SETTINGS;
                continue;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, deniedPermission)) {
                shouldShowRationale = true;
            }
        }

        // 如果 deniedList 为空
        if (deniedList.isEmpty()) {
            // Nothing is denied, even after a settings round trip, so the listener hears that
            // access was granted.
            finishGranted();
            // 从设置页面回来
        } else if (fromSettings) {
            // The user already had a chance in settings, so asking again is skipped.
            notifyDeniedAndFinish(deniedList);
        } else if (shouldShowRationale && !TextUtils.isEmpty(rationaleMessage)) {
            // 显示解释消息
            showRationaleDialog(deniedList);
        } else {
            // This branch also runs when a rationale applies but no rationale message was
            // supplied.
            requestPermissionsOrSettings(deniedList);
        }
    }

    /**
     * Used when only image or video access was refused and the partial-selection permission was
     * granted.
     */
    public final void finishGrantedVisualUserSelected() {
        if (callback != null) {
            callback.onGrantedReadMediaVisualUserSelected();
            callback = null;
        }
        finish();
        // Drops the closing animation, because the activity only serves as a transparent host.
        overridePendingTransition(0, 0);
    }

    public final void notifyDeniedAndFinish(List<String> deniedList) {
        if (callback != null) {
            callback.onPermissionDenied();
            callback = null;
        }
        finish();
        overridePendingTransition(0, 0);
    }

    public final void finishGranted() {
        if (callback != null) {
            callback.onPermissionGranted();
            callback = null;
        }
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Handles one step per call, in order: overlay, then write settings, then runtime. For
     * example, with overlay, write settings and camera denied, the first call opens the overlay
     * screen. On return, checkPermissions calls this again and the write-settings screen opens.
     * After the next return, the runtime request is made for whatever is still denied.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissionsOrSettings(List<String> permissionList) {
        if (!overlayGranted && !TextUtils.isEmpty(overlayPermission)) {
            // Check system permission
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName)), REQUEST_CODE_OVERLAY);
        } else if (!writeSettingsGranted && !TextUtils.isEmpty(writeSettingsPermission)) {
            // Check system permission
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + packageName)), REQUEST_CODE_WRITE_SETTINGS);
        } else {
            // The empty array lets toArray allocate a String[] of the right size.
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        }
    }

    /**
     * With no deny message the denial is reported straight away. Otherwise a dialog the user must
     * answer offers close, which reports the denial, and an optional settings button. Both
     * settings targets return under REQUEST_CODE_SETTINGS, so checkPermissions(true) reports the
     * final state.
     */
    public void showDeniedDialog(ArrayList<String> deniedList) {
        if (TextUtils.isEmpty(denyMessage)) {
            notifyDeniedAndFinish(deniedList);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage(denyMessage)
                    .setCancelable(false)
                    .setNegativeButton(deniedDialogCloseText, (dialog, which) -> finishDenied(this, deniedList));
            if (showSettingButton) {
                builder.setPositiveButton(settingButtonText, (dialog, which) -> {
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + packageName));
                        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        // If no activity handles the app details screen, this opens the general
                        // application list instead.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                    }
                });
            }
            builder.show();
        }
    }

    /**
     * Saved state takes priority over the intent, so a recreated activity keeps its original
     * request. Defaults differ between the two sources: the settings button defaults to shown from
     * saved state but hidden from the intent. On a fresh start the package name comes from
     * getPackageName, not from the extras.
     */
    public final void loadArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            permissions = savedInstanceState.getStringArray(EXTRA_PERMISSIONS);
            rationaleMessage = savedInstanceState.getString(EXTRA_RATIONALE_MESSAGE);
            denyMessage = savedInstanceState.getString(EXTRA_DENY_MESSAGE);
            packageName = savedInstanceState.getString(EXTRA_PACKAGE_NAME);
            showSettingButton = savedInstanceState.getBoolean(EXTRA_SETTING_BUTTON, true);
            settingButtonText = savedInstanceState.getString(EXTRA_SETTING_BUTTON_TEXT, getString(R.string.setting_button_text));
            rationaleConfirmText = savedInstanceState.getString(EXTRA_RATIONALE_CONFIRM_TEXT);
            deniedDialogCloseText = savedInstanceState.getString(EXTRA_DENIED_DIALOG_CLOSE_TEXT);
            permissionTitle = savedInstanceState.getString(EXTRA_PERMISSION_TITLE);
            permissionDesc = savedInstanceState.getString(EXTRA_PERMISSION_DESC);
        } else {
            Bundle args = getIntent().getExtras();
            if (args != null) {
                permissions = args.getStringArray(EXTRA_PERMISSIONS);
                rationaleMessage = args.getString(EXTRA_RATIONALE_MESSAGE);
                denyMessage = args.getString(EXTRA_DENY_MESSAGE);
                packageName = getPackageName();
                showSettingButton = args.getBoolean(EXTRA_SETTING_BUTTON, false);
                settingButtonText = args.getString(EXTRA_SETTING_BUTTON_TEXT, getString(R.string.setting_button_text));
                rationaleConfirmText = args.getString(EXTRA_RATIONALE_CONFIRM_TEXT, getString(R.string.rationale_confirm));
                deniedDialogCloseText = args.getString(EXTRA_DENIED_DIALOG_CLOSE_TEXT, getString(R.string.denied_dialog_close));

                permissionTitle = args.getString(EXTRA_PERMISSION_TITLE);
                permissionDesc = args.getString(EXTRA_PERMISSION_DESC);
            }
        }

    }

    /**
     * The dialog cannot be cancelled, so the only way on is the button, which continues to the
     * request.
     */
    public final void showRationaleDialog(List<String> deniedList) {
        new AlertDialog.Builder(this)
                .setMessage(rationaleMessage)
                .setCancelable(false)
                .setNegativeButton(rationaleConfirmText, (dialog, which) -> requestPermissionsOrSettings(deniedList))
                .show();
    }

    /**
     * resultCode is ignored. The overlay and write-settings returns use fromSettings false so the
     * remaining permissions still get requested, while the app details return uses true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SETTINGS:
                checkPermissions(true);
                break;
            case REQUEST_CODE_OVERLAY:
                overlayGranted = true;
                checkPermissions(false);
                break;
            case REQUEST_CODE_WRITE_SETTINGS:
                writeSettingsGranted = true;
                checkPermissions(false);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#CC000000"));
        getWindow().setNavigationBarColor(Color.parseColor("#CC000000"));
        setContentView(R.layout.activity_shadow_permission);
        loadArguments(savedInstanceState);


        TextView titleTextView = findViewById(R.id.permission_title);
        titleTextView.setText(permissionTitle);

        TextView desTextView = findViewById(R.id.permission_desc);
        desTextView.setText(permissionDesc);

        // Runs after the views are filled, so the explanation is visible behind any system prompt.
        checkPermissions(false);
    }

    /**
     * If the target SDK is 34 or higher and partial photo/video selection is granted, refusing
     * READ_MEDIA_IMAGES or READ_MEDIA_VIDEO is treated as partial success. For example, if those
     * two are denied and nothing else is, this reports partial access. Adding a denied CAMERA
     * makes the flag false and opens the denied dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean upDate203 = getApplicationInfo().targetSdkVersion >= 34;
        boolean readMedia = upDate203
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;

        ArrayList<String> deniedList = new ArrayList<>();
        boolean ownReadMediaVisualUserSelected = true;
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // Check denied permission
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
                // 仅当已授予部分照片/视频访问时，拒绝图片或视频权限不算拒绝
                if (!readMedia
                        || !permissions[i].equals(Manifest.permission.READ_MEDIA_IMAGES)
                        && !permissions[i].equals(Manifest.permission.READ_MEDIA_VIDEO)) {
                    ownReadMediaVisualUserSelected = false;
                }
            }
        }

        // An empty result array, such as after an interrupted request, counts as a denial.
        if (grantResults.length == 0) {
            notifyDeniedAndFinish(deniedList);
        } else if (ownReadMediaVisualUserSelected && !deniedList.isEmpty()) {
            finishGrantedVisualUserSelected();
        } else if (deniedList.isEmpty()) {
            finishGranted();
        } else {
            showDeniedDialog(deniedList);
        }
    }

    /**
     * Stores the values loadArguments reads back when the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putStringArray(EXTRA_PERMISSIONS, permissions);
        outState.putString(EXTRA_RATIONALE_MESSAGE, rationaleMessage);
        outState.putString(EXTRA_DENY_MESSAGE, denyMessage);
        outState.putString(EXTRA_PACKAGE_NAME, packageName);
        outState.putBoolean(EXTRA_SETTING_BUTTON, showSettingButton);
        outState.putString(EXTRA_DENIED_DIALOG_CLOSE_TEXT, deniedDialogCloseText);
        outState.putString(EXTRA_RATIONALE_CONFIRM_TEXT, rationaleConfirmText);
        super.onSaveInstanceState(outState);
    }

    /**
     * Call this before starting the activity. A later call replaces the earlier listener, so only
     * one request is tracked at a time.
     */
    public static void setCallback(PermissionRequestListener callback) {
        ShadowPermissionActivity.callback = callback;
    }

    public static PermissionRequestListener getCallback() {
        return callback;
    }

    /**
     * Called by the close button in the denied dialog.
     */
    public static void finishDenied(ShadowPermissionActivity activity, List<String> deniedList) {
        activity.notifyDeniedAndFinish(deniedList);
    }
}

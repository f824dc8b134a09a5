/*
 * Collects a runtime-permission request through chained setters and hands it to
 * ShadowPermissionActivity as intent extras. check() validates the listener and the permissions.
 * On API 23 and later it starts that activity; before that it reports the grant at once, since
 * older systems grant permissions at install. The listener travels through the static
 * ShadowPermissionActivity.setCallback rather than the intent, so it is registered before the
 * activity starts.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.prilara.im.base.permission.ShadowPermissionActivity;

public class PermissionRequestBuilder {
    public static final String TAG = "CheckPermission";
    public String[] permissions;
    public String rationaleMessage;
    public String rationaleConfirmText;
    public String denyMessage;
    public String deniedDialogCloseText;
    public PermissionRequestListener listener;
    public final Context context;
    public boolean showSettingButton = false;
    public String extraTitle;
    public String extraDesc;

    public PermissionRequestBuilder(Context context) {
        this.context = context;
    }

    public static PermissionRequestBuilder create(Context context) {
        return new PermissionRequestBuilder(context);
    }

    public PermissionRequestBuilder setExtraDesc(String desc) {
        this.extraDesc = desc;
        return this;
    }

    public void check() {
        // Both checks throw NullPointerException, including for a non-null but empty permission
        // array.
        if (listener == null) {
            throw new NullPointerException("You must setPermissionListener() on CheckPermission");
        }
        if (permissions == null || permissions.length == 0) {
            throw new NullPointerException("You must setPermissions() on CheckPermission");
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Log.d(TAG, "Marshmallow");
            startPermissionActivity();
        } else {
            Log.d(TAG, "pre Marshmallow");
            // Called synchronously on the calling thread, with no dialog or rationale shown.
            listener.onPermissionGranted();
        }
    }

    public final void startPermissionActivity() {
        ShadowPermissionActivity.setCallback(listener);
        Intent intent = new Intent(context, ShadowPermissionActivity.class);
        intent.putExtra("permissions", permissions);
        intent.putExtra("rationale_message", rationaleMessage);
        intent.putExtra("rationale_confirm_text", rationaleConfirmText);
        intent.putExtra("setting_button", showSettingButton);
        intent.putExtra("deny_message", denyMessage);
        intent.putExtra("denied_dialog_close_text", deniedDialogCloseText);
        intent.putExtra("extra_permission_title", extraTitle);
        intent.putExtra("extra_permission_desc", extraDesc);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK. Fields left unset travel as null extras, and showSettingButton
        // travels as false.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The int overloads resolve the string resource through context immediately, so the text
     * follows the locale in effect at the time of the call.
     */
    public PermissionRequestBuilder setDeniedDialogCloseText(int stringRes) {
        this.deniedDialogCloseText = context.getString(stringRes);
        return this;
    }

    public PermissionRequestBuilder setDenyMessage(int stringRes) {
        this.denyMessage = context.getString(stringRes);
        return this;
    }

    public PermissionRequestBuilder setDeniedDialogCloseText(String text) {
        this.deniedDialogCloseText = text;
        return this;
    }

    public PermissionRequestBuilder setDenyMessage(String text) {
        this.denyMessage = text;
        return this;
    }

    public PermissionRequestBuilder setShowSettingButton(boolean showSettingButton) {
        this.showSettingButton = showSettingButton;
        return this;
    }

    public PermissionRequestBuilder setPermissionListener(PermissionRequestListener listener) {
        this.listener = listener;
        return this;
    }

    public PermissionRequestBuilder setExtraTitle(String extraTitle) {
        this.extraTitle = extraTitle;
        return this;
    }

    /**
     * setPermissions2 and setPermissionArray both replace the whole array, so the last one called
     * wins, and the array is kept by reference.
     */
    public PermissionRequestBuilder setPermissions2(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequestBuilder setRationaleConfirmText(int stringRes) {
        this.rationaleConfirmText = context.getString(stringRes);
        return this;
    }

    public PermissionRequestBuilder setPermissionArray(String[] requestPermissions) {
        this.permissions = requestPermissions;
        return this;
    }

    public PermissionRequestBuilder setRationaleConfirmText(String text) {
        this.rationaleConfirmText = text;
        return this;
    }

    public PermissionRequestBuilder setRationaleMessage(int stringRes) {
        this.rationaleMessage = context.getString(stringRes);
        return this;
    }

    public PermissionRequestBuilder setRationaleMessage(String text) {
        this.rationaleMessage = text;
        return this;
    }
}

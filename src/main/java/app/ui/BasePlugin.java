package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.model.Conversation;

/**
 * An action of the chat's input panel (media, call, ...): the panel binds it to its chat screen and
 * conversation, runs its action methods, and hands it the results of the screens it starts.
 */
public abstract class BasePlugin {
    public Fragment fragment;
    public Activity activity;
    public Conversation conversation;
    /** The chat screen that hosts the panel. */
    public Object host;

    public void bind(Fragment fragment, Conversation conversation) {
        this.fragment = fragment;
        this.activity = fragment.requireActivity();
        this.conversation = conversation;
        this.host = fragment;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The permissions of the list that are not granted yet. */
    public String[] getMissingPermissions(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /** True when the action is left out of the conversation's panel. */
    public boolean isVisible(Conversation conversation) {
        return false;
    }

    public int getMaxCount() {
        return 0;
    }

    public String getTitle(Context context) {
        return getDefaultTitle(context);
    }

    public String getTitleFor(Context context, String chatType) {
        return getTitle(context);
    }

    public String getDefaultTitle(Context context) {
        return "";
    }

    public String getLabel(Context context, String tag) {
        return getTitle(context);
    }

    public int getRequestCode() {
        return 0;
    }

    public int getIconResId() {
        return 0;
    }

    public int getSortOrder() {
        return 0;
    }
}

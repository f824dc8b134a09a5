/*
 * Holds one UserManager for the process behind the singleton. updateName sends a single
 * display-name change to the IM client and turns its OperationCallback into the kit's ApiCallback.
 */
package com.prilara.im.kit;

import java.util.Collections;

import app.ui.OperationCallback;
import app.ui.ApiCallback;
import cn.wildfirechat.model.ModifyMyInfoEntry;
import cn.wildfirechat.model.ModifyMyInfoType;
import cn.wildfirechat.remote.ChatManager;

/**
 * The kit's entry to the signed-in user's data: its user manager changes the user's own profile through the IM.
 */
public class KitManager {
    private static final KitManager INSTANCE = new KitManager();
    /**
     * Created with the singleton and never replaced, so every getUserManager returns the same
     * object.
     */
    private final UserManager userManager = new UserManager();

    public static KitManager getInstance() {
        return INSTANCE;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public static class UserManager {
        /** Sets the user's display name. */
        public void updateName(String name, ApiCallback<Void> callback) {
            ModifyMyInfoEntry entry = new ModifyMyInfoEntry(ModifyMyInfoType.Modify_DisplayName, name);
            ChatManager.Instance().modifyMyInfo(Collections.singletonList(entry), new OperationCallback() {
                @Override
                public void onSuccess() {
                    // Success carries no value, so null is passed.
                    callback.onSuccess(null);
                }

                @Override
                public void onFailure(int errorCode) {
                    // The IM reports only a code, so the message passed on is empty and callers
                    // have only errorCode to go by.
                    callback.onFailure(errorCode, "");
                }
            });
        }
    }
}

package com.prilara.im.app;

import android.content.Context;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

import app.ui.SdkManager;
import cn.wildfirechat.model.GroupSearchResult;
import cn.wildfirechat.remote.ChatManager;

/** The app's context, its strings and the ids of the user's groups, for kit code that holds no context. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getAppContext() {
        return SdkManager.getContext();
    }

    public static String getString(@StringRes int resId) {
        return AppHelper.getString(resId);
    }

    /** The ids of the groups the user is in (every group matches the empty keyword). */
    public static List<String> getGroupIds() {
        List<String> ids = new ArrayList<>();
        for (GroupSearchResult r : ChatManager.Instance().searchGroups("")) {
            ids.add(r.groupInfo.target);
        }
        return ids;
    }

    public static boolean containsGroup(List<String> groupIds, String groupId) {
        return groupIds.contains(groupId);
    }
}

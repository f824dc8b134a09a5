package app.ui;

import java.io.File;
import java.util.Collections;
import java.util.List;

import com.ixviria.qxda.model.UploadResponseInfo;

import cn.wildfirechat.client.UserInfoUpdateListener;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.ModifyMyInfoEntry;
import cn.wildfirechat.model.ModifyMyInfoType;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetUserInfoCallback;

/**
 * The current user's view of users and groups, from the IM client.
 */
public class ChatUserViewModel extends ClearableViewModel {
    public MutableLiveValue<List<GroupInfo>> groupsLiveData;
    public MutableLiveValue<List<UserInfo>> userInfoLiveData = new MutableLiveValue<>();
    public MutableLiveValue<OperationResult<Boolean>> avatarUploadLiveData = new MutableLiveValue<>();
    /** Hands the users whose information changed, as the IM client tells of them, to getUserInfoLiveData. */
    private final UserInfoUpdateListener userInfoListener = new UserInfoUpdateListener() {
        @Override
        public void onUserInfoUpdated(List<UserInfo> userInfos) {
            userInfoLiveData.setValue(userInfos);
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    };

    public ChatUserViewModel() {
        ChatManager.Instance().addUserInfoUpdateListener(userInfoListener);
    }

    @Override
    public void onCleared() {
        ChatManager.Instance().removeUserInfoUpdateListener(userInfoListener);
        super.onCleared();
    }

    public UserInfo getUserInfo(String userId, boolean refresh) {
        return ChatManager.Instance().getUserInfo(userId, refresh);
    }

    public String getUserDisplayName(UserInfo userInfo) {
        return ChatManager.Instance().getUserDisplayName(userInfo);
    }

    /** The signed-in user's id. */
    public String getCurrentUserId() {
        return ChatManager.Instance().getUserId();
    }

    public String getUserId() {
        return getCurrentUserId();
    }

    /** The user's information as the IM client holds it, then, when a refresh is asked, again once pulled from the server. */
    public MutableLiveValue<UserInfo> fetchUserInfo(String userId, boolean refresh) {
        MutableLiveValue<UserInfo> data = new MutableLiveValue<>();
        data.setValue(getUserInfo(userId, false));
        if (refresh) {
            ChatManager.Instance().getUserInfo(userId, true, new GetUserInfoCallback() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    data.setValue(userInfo);
                }

                @Override
                public void onFail(int errorCode) {
                }
            });
        }
        return data;
    }

    /** Users whose information changed, so that lists showing them redraw their rows. */
    public MutableLiveValue<List<UserInfo>> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    /** The groups the user is in, loaded on the first call. */
    public MutableLiveValue<List<GroupInfo>> getGroups() {
        if (groupsLiveData == null) {
            groupsLiveData = new MutableLiveValue<>();
            ChatManager.Instance().getMyGroups(new ChatListener() {
                @Override
                public void onError(int errorCode) {
                }

                @Override
                public void onGroupsLoaded(List<GroupInfo> groupInfos) {
                    groupsLiveData.setValue(groupInfos);
                }
            });
        }
        return groupsLiveData;
    }

    /** Changes the signed-in user's own information; the result is 0 or the IM client's error code. */
    public MutableLiveValue<OperationResult<Boolean>> modifyMyInfo(List<ModifyMyInfoEntry> entries) {
        MutableLiveValue<OperationResult<Boolean>> result = new MutableLiveValue<>();
        ChatManager.Instance().modifyMyInfo(entries, new OperationCallback() {
            @Override
            public void onSuccess() {
                result.setValue(new OperationResult<>(0));
            }

            @Override
            public void onFailure(int code) {
                result.setValue(new OperationResult<>(code));
            }
        });
        return result;
    }

    /** Outcomes of uploadAvatar. */
    public MutableLiveValue<OperationResult<Boolean>> getAvatarUploadLiveData() {
        return avatarUploadLiveData;
    }

    /** Uploads the image to the app server and makes its address the user's portrait. */
    public void uploadAvatar(String path) {
        uploadImage(path, new ApiCallback<String>() {
            @Override
            public void onSuccess(String url) {
                modifyMyInfo(Collections.singletonList(new ModifyMyInfoEntry(ModifyMyInfoType.Modify_Portrait, url)))
                        .observeForever(avatarUploadLiveData::setValue);
            }

            @Override
            public void onFailure(int code, String message) {
                avatarUploadLiveData.setValue(new OperationResult<>(code));
            }
        });
    }

    /** Puts an image on the app server; the callback gets its address. */
    public static void uploadImage(String path, ApiCallback<String> callback) {
        HttpClient.uploadFile(ResponseConverter.uploadUrl(RuntimeConfig.appServerAddress), null, new File(path),
                okhttp3.MediaType.parse(ImageFileHelper.getMimeType(path)), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String text) {
                        UploadResponseInfo res = JsonUtils.fromJson(text, UploadResponseInfo.class);
                        if (res == null || !res.isSuccess() || res.result == null || res.result.url == null) {
                            callback.onFailure(res == null || res.code == 0 ? -1 : res.code, res == null ? null : res.message);
                        } else {
                            callback.onSuccess(res.result.url);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        callback.onFailure(code, message);
                    }
                });
    }

    /** The users with their aliases in the group. */
    public static List<UserInfo> loadUserInfos(List<String> userIds, String groupId) {
        return ChatManager.Instance().getUserInfos(userIds, groupId);
    }

    /** A setting of the signed-in user (scope, e.g. 5: hide members' names in a group; key, e.g. the group id), kept on the device. */
    public String getUserSetting(int scope, String key) {
        return DatabaseHelper.getString(settingKey(scope, key), null);
    }

    public void setUserSetting(int scope, String key, String value) {
        DatabaseHelper.putString(settingKey(scope, key), value);
    }

    private String settingKey(int scope, String key) {
        return "user_setting_" + getCurrentUserId() + "_" + scope + "_" + key;
    }
}

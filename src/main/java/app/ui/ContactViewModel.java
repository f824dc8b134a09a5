/*
 * View model for contact screens that wraps ChatManager friend, blacklist, favourite and search
 * calls plus two app-server HTTP endpoints. Most async calls return a fresh LiveData that their
 * callback fills with the server StatusResult or an OperationResult code, with 0 for success.
 * Three lazily created LiveData hold the friend list, favourite users and the value of
 * fetchOnlineCount. The constructor registers the model for friend updates and onCleared removes
 * it. refreshContacts uses an in-flight counter to drop overlapping loads.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.net.base.StatusResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ContactViewModel extends ClearableViewModel implements FriendRequestUpdateListener {

    /**
     * Created by getContacts; refreshContacts posts results only once it exists.
     */
    public MutableLiveValue<List<UserItem>> contactsLiveData;

    /**
     * Created by getRecommendedUsers; refreshRecommended posts nothing until then.
     */
    public MutableLiveValue<List<UserItem>> recommendedLiveData;
    /**
     * Holds fetchOnlineCount's value. It is created by loadOnlineCount, and onFriendRequestUpdated
     * and scheduleCountRefresh skip while it is null.
     */
    public MutableLiveValue<Integer> onlineCountLiveData;
    /**
     * Friend-list loads in flight; refreshContacts returns early while it is above zero.
     */
    public AtomicInteger loadingCount = new AtomicInteger(0);


    public ContactViewModel() {
        // Paired with removal in onCleared; without that, ChatManager would keep calling this
        // model after it is cleared.
        ChatManager.Instance().addFriendRequestUpdateListener(this);
    }

    @Override
    public void onFriendRequestUpdated(List<String> friendRequestList) {
        if (onlineCountLiveData != null) {
            onlineCountLiveData.setValue(fetchOnlineCount());
        }
    }

    @Override
    public void onFriendListUpdated(List<String> friendList) {
        // A full reload, skipped if one is already running.
        refreshContacts();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        ChatManager.Instance().removeFriendRequestUpdateListener(this);
    }

    public MutableLiveValue<StatusResult> acceptFriendRequest(String userId) {
        final var result = new MutableLiveValue<StatusResult>();
        var params = new HashMap<String, String>();
        // The accept endpoint takes the requester's id as form field fromId.
        params.put("fromId", userId);

        // Failures are wrapped into a StatusResult with the HTTP status and message, so observers
        // handle one type for both outcomes.
        HttpClient.post(RuntimeConfig.appServerAddress + "/friend/accept-request", params, new ApiCallback<StatusResult>() {
            @Override
            public void onFailure(int statusCode, String message) {
                result.setValue(new StatusResult(statusCode, message));
            }

            @Override
            public void onSuccess(StatusResult data) {
                result.setValue(data);
            }
        });

        return result;
    }

    public void resetChatState() {
        ChatManager.Instance().clearUnreadFriendRequestStatus();
    }

    public MutableLiveValue<List<UserItem>> getContacts() {
        if (contactsLiveData == null) {
            contactsLiveData = new MutableLiveValue<>();
        }
        // Every call also starts a reload, so each subscriber triggers a fresh fetch.
        refreshContacts();
        return contactsLiveData;
    }

    public LiveData<OperationResult<Boolean>> createSingleConversation(String userId) {
        final MutableLiveValue<OperationResult<Boolean>> result = new MutableLiveValue<>();
        // Deletes the friend. On success it removes the single conversation with that user and
        // posts code 0; on failure it posts the SDK error code.
        ChatManager.Instance().deleteFriend(userId, new OperationCallback() {
            @Override
            public void onSuccess() {
                Conversation conversation = new Conversation(Conversation.ConversationType.Single, userId, 0);
                ChatManager.Instance().removeConversation(conversation, true);
                // postValue is safe from any thread, so the result does not depend on which thread
                // runs the callback.
                result.postValue(new OperationResult<>(0));
            }

            @Override
            public void onFailure(int i) {
                result.postValue(new OperationResult<>(i));
            }
        });
        return result;
    }

    public MutableLiveValue<List<UserItem>> getRecommendedUsers() {
        if (recommendedLiveData == null) {
            recommendedLiveData = new MutableLiveValue<>();
        }
        // Unlike getContacts, this does not start a load; refreshRecommended must be called
        // separately.
        return recommendedLiveData;
    }

    public MutableLiveValue<Integer> loadOnlineCount() {
        if (onlineCountLiveData == null) {
            onlineCountLiveData = new MutableLiveValue<>();
        }

        // The count is read synchronously and stored before the LiveData is returned.
        int count = fetchOnlineCount();
        onlineCountLiveData.setValue(count);
        return onlineCountLiveData;
    }

    public List<UserInfo> getUserList(boolean includeOnlineInfo) {
        return ChatManager.Instance().getMyFriendListInfo(includeOnlineInfo);
    }

    public String getDisplayName(String userId) {
        return ChatManager.Instance().getUserDisplayName(userId);
    }

    public List<FriendRequest> getFriendRequests() {
        return ChatManager.Instance().getFriendRequest(true);
    }

    /**
     * get contact user id string list
     */
    public List<String> getFriendIds(boolean useCache) {
        return ChatManager.Instance().getMyFriendList(useCache);
    }

    public int fetchOnlineCount() {
        return ChatManager.Instance().getUnreadFriendRequestStatus();
    }

    public MutableLiveValue<StatusResult> sendFriendRequest(String userId, String reason) {
        final var result = new MutableLiveValue<StatusResult>();
        var params = new HashMap<String, String>();
        // The send endpoint takes form fields targetId and reason.
        params.put("targetId", userId);
        params.put("reason", reason);

        HttpClient.post(RuntimeConfig.appServerAddress + "/friend/send-request", params, new ApiCallback<StatusResult>() {
            @Override
            public void onFailure(int statusCode, String message) {
                result.setValue(new StatusResult(statusCode, message));
            }

            @Override
            public void onSuccess(StatusResult data) {
                result.setValue(data);
            }
        });

        return result;
    }

    public boolean isFriend(String userId) {
        return ChatManager.Instance().isMyFriend(userId);
    }

    public boolean isBlocked(String userId) {
        return ChatManager.Instance().isBlackListed(userId);
    }

    public MutableLiveValue<OperationResult<Integer>> setAlias(String userId, String alias) {
        final var result = new MutableLiveValue<OperationResult<Integer>>();
        ChatManager.Instance().setFriendAlias(userId, alias, new OperationCallback() {
            @Override
            public void onFailure(int i) {
                // Like the other callbacks, this wraps the error code, with 0 meaning success.
                result.setValue(new OperationResult<>(i));
            }

            @Override
            public void onSuccess() {
                result.setValue(new OperationResult<>(0));
            }
        });
        return result;
    }

    public LiveData<OperationResult<Boolean>> setFavorite(String userId, boolean favorite) {
        final var result = new MutableLiveValue<OperationResult<Boolean>>();
        ChatManager.Instance().setFavUser(userId, favorite, new OperationCallback() {
            @Override
            public void onFailure(int i) {
                result.postValue(new OperationResult<>(i));
            }

            @Override
            public void onSuccess() {
                result.postValue(new OperationResult<>(0));
            }
        });
        return result;
    }

    public MutableLiveValue<List<UserInfo>> searchUsers(
            String keyword,
            ChatManager.SearchUserType searchType,
            int pageSize) {
        final var result = new MutableLiveValue<List<UserInfo>>();
        ChatManager.Instance().searchUser(keyword, searchType, pageSize, new UserListListener() {
            @Override
            public void onUsersLoaded(List<UserInfo> users) {
                // Found users become the value; onCountChanged sets null instead, so observers
                // must handle null.
                result.setValue(users);
            }

            @Override
            public void onCountChanged(int count) {
                result.setValue(null);
            }
        });
        return result;
    }

    public LiveData<OperationResult<Boolean>> setBlocked(String userId, boolean blocked) {
        final var result = new MutableLiveValue<OperationResult<Boolean>>();
        ChatManager.Instance().setBlackList(userId, blocked, new OperationCallback() {
            @Override
            public void onFailure(int i) {
                result.postValue(new OperationResult<>(i));
            }

            @Override
            public void onSuccess() {
                result.postValue(new OperationResult<>(0));
            }
        });
        return result;
    }

    public void refreshContacts() {
        // skip while a load is already in flight
        if (loadingCount.get() > 0)
            return;

        // Raised before the call and lowered in both callbacks. Until one of them runs, further
        // refreshes return early.
        loadingCount.incrementAndGet();

        ChatManager.Instance().getMyFriendListInfo(false, new UserInfoCallback() {
            @Override
            public void onSuccess(List<UserInfo> data) {
                // A null list or missing LiveData drops the result, but the counter is still
                // released.
                if (contactsLiveData != null && data != null) {
                    contactsLiveData.postValue(UserItem.fromUserInfos(data));
                }
                loadingCount.decrementAndGet();
            }

            @Override
            public void onFailure(int code) {
                loadingCount.decrementAndGet();
            }
        });
    }

    public void refreshRecommended() {
        var instance = ChatManager.Instance();
        // Favourite user ids are what supply the recommended list.
        instance.getFavUsers(new StringListCallback() {
            @Override
            public void onSuccess(List<String> data) {
                if (data != null && !data.isEmpty()) {
                    // Non-empty ids are resolved to user details on ChatManager's main handler.
                    instance.getMainHandler().post(() -> loadUserInfos(data));
                    return;
                }
                // A null or empty favourites list posts an empty list so observers clear the
                // section.
                if (recommendedLiveData != null) {
                    recommendedLiveData.postValue(new ArrayList<>());
                }
            }

            private void loadUserInfos(List<String> data) {
                List<UserInfo> userInfos = instance.getUserInfos(data, null);
                if (userInfos != null && recommendedLiveData != null) {
                    // fromUserInfosWithFlag is called with true for every favourite.
                    recommendedLiveData.postValue(UserItem.fromUserInfosWithFlag(userInfos, true));
                }
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    public void scheduleCountRefresh() {
        if (onlineCountLiveData != null) {
            // The null check here covers refreshOnlineCount, which dereferences the LiveData
            // without checking.
            ChatManager.Instance().getMainHandler().post(this::refreshOnlineCount);
        }
    }

    public final void refreshOnlineCount() {
        int count = fetchOnlineCount();
        onlineCountLiveData.postValue(count);
    }

    public boolean isOnline(String userId) {
        boolean online = ChatManager.Instance().isUserOnline(userId);
        return online;
    }
}

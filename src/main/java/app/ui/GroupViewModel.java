package app.ui;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.github.chat.model.OperateConfigInfo;
import com.prilara.im.base.bean.CommonRsp;
import com.prilara.im.kit.model.CreateGroupReq;
import com.prilara.im.kit.model.CreateGroupRsp;
import com.prilara.im.kit.group.GroupInfoListener;
import com.prilara.im.kit.model.SimpleGroupAliasInfo;
import com.prilara.im.kit.net.base.StatusResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

/**
 * Groups of the current user. Reads come from the IM client; changes go to the app server, which keeps the
 * groups, and each answer waits for the IM client to pull the changed group before it is reported.
 */
public class GroupViewModel extends ClearableViewModel {
    public static final MutableLiveValue<List<GroupMember>> MEMBERS_UPDATE = new MutableLiveValue<>();
    public MutableLiveValue<List<GroupInfo>> groupsLiveData = new MutableLiveValue<>();
    public MutableLiveValue<GroupInfo> groupInfoLiveData = new MutableLiveValue<>();
    /** The group's setting whether members change their own alias (OperateConfigInfo value 1 allows it). */
    public MutableLiveValue<OperateConfigInfo> configLiveData = new MutableLiveValue<>();
    /** Answers of loadSelfAlias: model 1 lets the member change the alias. */
    public MutableLiveValue<CommonRsp<Integer>> aliasLiveData = new MutableLiveValue<>();
    public MutableLiveValue<OperationResult<List<GroupInfo>>> favoriteLiveData;
    /** A group's change, wherever it was made, as the IM client tells of it, reaches getGroupsLiveData. */
    private final GroupInfoListener groupInfoListener = this::onGroupInfoChanged;

    public GroupViewModel() {
        ChatManager.Instance().addGroupInfoListener(groupInfoListener);
    }

    @Override
    public void onCleared() {
        ChatManager.Instance().removeGroupInfoListener(groupInfoListener);
        super.onCleared();
    }

    public MutableLiveValue<List<GroupInfo>> getGroupsLiveData() {
        return groupsLiveData;
    }

    /** Reloads the groups the user is in into getGroupsLiveData. */
    public void loadGroups() {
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

    /** The groups held, with the changed group in place of its former information. */
    private void onGroupInfoChanged(GroupInfo changed) {
        List<GroupInfo> groups = groupsLiveData.getValue() == null ? new ArrayList<>() : new ArrayList<>(groupsLiveData.getValue());
        groups.removeIf(group -> group.target.equals(changed.target));
        groups.add(changed);
        groupsLiveData.setValue(groups);
    }

    public GroupInfo getGroupInfo(String groupId, boolean refresh) {
        return ChatManager.Instance().getGroupInfo(groupId, refresh);
    }

    public GroupInfo getGroupInfo(String groupId) {
        return getGroupInfo(groupId, false);
    }

    /** Reads the group again from the server into groupInfoLiveData. */
    public void refreshGroupInfo(String groupId) {
        afterChange(() -> groupInfoLiveData.setValue(getGroupInfo(groupId, false)));
    }

    public GroupMember getGroupMember(String groupId, String memberId) {
        return ChatManager.Instance().getGroupMember(groupId, memberId);
    }

    public List<GroupMember> getGroupMembers(String groupId, boolean refresh) {
        return ChatManager.Instance().getGroupMembers(groupId, refresh);
    }

    /** The first count members of the group. */
    public MutableLiveValue<List<GroupMember>> fetchMembers(String groupId, int count) {
        List<GroupMember> members = getGroupMembers(groupId, false);
        MutableLiveValue<List<GroupMember>> result = new MutableLiveValue<>();
        result.setValue(members == null || members.size() <= count ? members : new ArrayList<>(members.subList(0, count)));
        return result;
    }

    public MutableLiveValue<List<GroupMember>> getGroupMembersLiveData(String groupId, boolean refresh) {
        MutableLiveValue<List<GroupMember>> result = new MutableLiveValue<>();
        result.setValue(getGroupMembers(groupId, refresh));
        return result;
    }

    /** The id of the new group, or null when the server refused it. */
    public MutableLiveValue<String> createGroup(String name, List<String> memberIds) {
        MutableLiveValue<String> result = new MutableLiveValue<>();
        CreateGroupReq req = new CreateGroupReq();
        req.groupName = name;
        req.members = memberIds;
        HttpClient.post(url("/group/create"), req, new ApiCallback<String>() {
            @Override
            public void onSuccess(String text) {
                CreateGroupRsp rsp = new Gson().fromJson(text, CreateGroupRsp.class);
                if (rsp == null || !rsp.isSuccess() || rsp.result == null) {
                    result.setValue(null);
                } else {
                    afterChange(() -> result.setValue(rsp.result.groupId));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                result.setValue(null);
            }
        });
        return result;
    }

    public MutableLiveValue<Boolean> addGroupMembers(GroupInfo groupInfo, List<String> memberIds, MessageContent notify, List<Integer> lines) {
        return change("/group/member/add", members(groupInfo.target, memberIds));
    }

    public MutableLiveValue<Boolean> removeGroupMembers(GroupInfo groupInfo, List<String> memberIds) {
        return change("/group/member/remove", members(groupInfo.target, memberIds));
    }

    public MutableLiveValue<Boolean> quitGroup(String groupId, List<Integer> lines, MessageContent notify) {
        return change("/group/quit", members(groupId, null));
    }

    public MutableLiveValue<Boolean> dissolveGroup(String groupId, List<Integer> lines, MessageContent notify) {
        return change("/group/dismiss", members(groupId, null));
    }

    public MutableLiveValue<Boolean> setGroupManager(String groupId, boolean set, List<String> memberIds) {
        Map<String, Object> body = members(groupId, memberIds);
        body.put("set", set);
        return change("/group/manager/set", body);
    }

    public MutableLiveValue<Boolean> setMutedMembers(String groupId, boolean mute, List<String> memberIds, MessageContent notify, List<Integer> lines) {
        Map<String, Object> body = members(groupId, memberIds);
        body.put("mute", mute);
        return change("/group/member/mute", body);
    }

    /** Members who may speak while the whole group is muted. */
    public MutableLiveValue<Boolean> setMembersAllowed(String groupId, boolean allow, List<String> memberIds, MessageContent notify, List<Integer> lines) {
        Map<String, Object> body = members(groupId, memberIds);
        body.put("allow", allow);
        return change("/group/member/allow", body);
    }

    /** The muted members, or with groupMuted the members allowed to speak in the muted group. */
    public MutableLiveValue<List<GroupMember>> loadMuteMembers(String groupId, boolean groupMuted, boolean refresh) {
        List<GroupMember> members = new ArrayList<>();
        for (GroupMember member : getGroupMembers(groupId, refresh)) {
            if (member.type == (groupMuted ? GroupMember.GroupMemberType.Allowed : GroupMember.GroupMemberType.Muted)) {
                members.add(member);
            }
        }
        MutableLiveValue<List<GroupMember>> result = new MutableLiveValue<>();
        result.setValue(members);
        return result;
    }

    public List<String> getManagerIds(String groupId) {
        return memberIds(groupId, GroupMember.GroupMemberType.Manager);
    }

    public List<String> getMuteOrAllowMemberIds(String groupId, boolean groupMuted) {
        return memberIds(groupId, groupMuted ? GroupMember.GroupMemberType.Allowed : GroupMember.GroupMemberType.Muted);
    }

    private List<String> memberIds(String groupId, GroupMember.GroupMemberType type) {
        List<String> ids = new ArrayList<>();
        for (GroupMember member : getGroupMembers(groupId, false)) {
            if (member.type == type) {
                ids.add(member.memberId);
            }
        }
        return ids;
    }

    /**
     * The members of a group after a change to them, as the IM client announces them; the client stand-in
     * announces none, so each change made through a GroupViewModel posts the changed group's members here.
     */
    public MutableLiveValue<List<GroupMember>> groupMembersUpdate() {
        return MEMBERS_UPDATE;
    }

    public MutableLiveValue<Boolean> muteAll(String groupId, boolean mute) {
        Map<String, Object> body = members(groupId, null);
        body.put("mute", mute);
        return change("/group/mute-all", body);
    }

    /** Sets the group's "name", "announcement" or "portrait" (owner or manager only). */
    public MutableLiveValue<Boolean> updateGroup(String groupId, String key, String value) {
        Map<String, Object> body = members(groupId, null);
        body.put(key, value);
        return change("/group/update", body);
    }

    /** The announcement, which travels in the group's extra. */
    public static String getAnnouncement(GroupInfo groupInfo) {
        try {
            JsonObject extra = JsonParser.parseString(groupInfo.extra).getAsJsonObject();
            return extra.has("announcement") ? extra.get("announcement").getAsString() : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The current user's alias in the group. */
    public MutableLiveValue<Boolean> setMyAlias(String groupId, String alias) {
        SimpleGroupAliasInfo info = new SimpleGroupAliasInfo();
        info.groupId = groupId;
        info.alias = alias;
        return change("/group/member/set_alias", info);
    }

    /** Whether the member may change the own alias in the group; nothing in the app restricts it, so model 1. */
    public void loadSelfAlias(String groupId) {
        CommonRsp<Integer> rsp = new CommonRsp<>();
        rsp.setCode(0);
        rsp.model = 1;
        aliasLiveData.setValue(rsp);
    }

    /** Uploads the picked image and makes it the group's portrait. */
    public MutableLiveValue<OperationResult> updatePortrait(String groupId, String path) {
        MutableLiveValue<OperationResult> result = new MutableLiveValue<>();
        ChatUserViewModel.uploadImage(path, new ApiCallback<String>() {
            @Override
            public void onSuccess(String url) {
                updateGroup(groupId, "portrait", url).observeForever(ok -> result.setValue(new OperationResult<>(ok ? 0 : -1)));
            }

            @Override
            public void onFailure(int code, String message) {
                result.setValue(new OperationResult<>(code));
            }
        });
        return result;
    }

    /** Marks the group as a favourite of the signed-in user, on the device. */
    public void setFavorite(String groupId, boolean favorite) {
        DatabaseHelper.putBoolean(favoriteKey(groupId), favorite);
    }

    /** The user's favourite groups, loaded on the first call. */
    public MutableLiveValue<OperationResult<List<GroupInfo>>> getFavoriteLiveData() {
        if (favoriteLiveData == null) {
            favoriteLiveData = new MutableLiveValue<>();
            ChatManager.Instance().getMyGroups(new ChatListener() {
                @Override
                public void onError(int errorCode) {
                    favoriteLiveData.setValue(new OperationResult<>(errorCode));
                }

                @Override
                public void onGroupsLoaded(List<GroupInfo> groupInfos) {
                    List<GroupInfo> favorites = new ArrayList<>();
                    for (GroupInfo info : groupInfos) {
                        if (DatabaseHelper.getBoolean(favoriteKey(info.target), false)) {
                            favorites.add(info);
                        }
                    }
                    favoriteLiveData.setValue(new OperationResult<>(favorites));
                }
            });
        }
        return favoriteLiveData;
    }

    private static String favoriteKey(String groupId) {
        return "fav_group_" + ChatManager.Instance().getUserId() + "_" + groupId;
    }

    /** Records on the server that the group's history was cleared for the user, then drops the local messages. */
    public MutableLiveValue<Boolean> clearHistory(String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "group");
        params.put("groupId", groupId);
        MutableLiveValue<Boolean> result = new MutableLiveValue<>();
        change("/setting/message-history/save", params).observeForever(ok -> {
            if (ok) {
                ChatManager.Instance().clearMessages(new Conversation(Conversation.ConversationType.Group, groupId));
            }
            result.setValue(ok);
        });
        return result;
    }

    private static Map<String, Object> members(String groupId, List<String> memberIds) {
        Map<String, Object> body = new HashMap<>();
        body.put("groupId", groupId);
        if (memberIds != null) {
            body.put("members", new ArrayList<>(memberIds));
        }
        return body;
    }

    private static String url(String path) {
        return RuntimeConfig.appServerAddress + path;
    }

    private MutableLiveValue<Boolean> change(String path, Object body) {
        MutableLiveValue<Boolean> result = new MutableLiveValue<>();
        HttpClient.post(url(path), body, new ApiCallback<StatusResult>() {
            @Override
            public void onSuccess(StatusResult status) {
                afterChange(() -> {
                    announceMembers(body);
                    result.setValue(true);
                });
            }

            @Override
            public void onFailure(int code, String message) {
                result.setValue(false);
            }
        });
        return result;
    }

    private void announceMembers(Object body) {
        if (body instanceof Map) {
            List<GroupMember> members = getGroupMembers((String) ((Map<?, ?>) body).get("groupId"), false);
            if (members != null && !members.isEmpty()) {
                MEMBERS_UPDATE.setValue(members);
            }
        }
    }

    /** Lets the IM client pull the changed groups, then runs done on the main thread. */
    private void afterChange(Runnable done) {
        ChatManager.Instance().getMyGroups(new ChatListener() {
            @Override
            public void onError(int errorCode) {
                done.run();
            }

            @Override
            public void onGroupsLoaded(List<GroupInfo> groupInfos) {
                groupsLiveData.setValue(groupInfos);
                done.run();
            }
        });
    }
}

/*
 * Holds the group editor's state in LiveData, and setConversationInfo must come first because
 * loading, permission and saving read the group id from it. loadGroupInfo fetches the group
 * through a GroupViewModel, sets the portrait and announcement flags from hasPermission, and
 * publishes the group and its announcement. updateGroupInfo compares the edited fields with those
 * published values and starts one update per difference. Once every update has answered, it
 * reports loadingFinished and saveSuccess and loads the group again.
 */
package com.prilara.im.kit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.GroupViewModel
import cn.wildfirechat.model.ConversationInfo
import cn.wildfirechat.model.GroupInfo
import cn.wildfirechat.model.GroupMember
import cn.wildfirechat.remote.ChatManager

/**
 * The group info editor's state: the group, its announcement and what the current user may change;
 * reads and changes go through [GroupViewModel].
 */
class GroupInfoViewModel : ViewModel() {

    class Announcement(val text: String)

    private val groups = GroupViewModel()
    private var conversationInfo: ConversationInfo? = null
    private val groupInfo = MutableLiveData<GroupInfo>()
    private val announcement = MutableLiveData<Announcement>()
    private val saveSuccess = MutableLiveData<Boolean>()
    private val loadingFinished = MutableLiveData<Boolean>()
    private val portraitEditable = MutableLiveData<Boolean>()
    private val announcementVisible = MutableLiveData<Boolean>()

    fun setConversationInfo(info: ConversationInfo?) {
        conversationInfo = info
    }

    fun getConversationInfo(): ConversationInfo? = conversationInfo

    fun groupInfoLiveData(): LiveData<GroupInfo> = groupInfo
    fun announcementLiveData(): LiveData<Announcement> = announcement
    fun saveSuccessLiveData(): LiveData<Boolean> = saveSuccess
    fun loadingFinishedLiveData(): LiveData<Boolean> = loadingFinished
    fun portraitEditableLiveData(): LiveData<Boolean> = portraitEditable
    fun announcementVisibleLiveData(): LiveData<Boolean> = announcementVisible

    /** Whether the current user owns or manages the group. */
    fun hasPermission(): Boolean {
        // With no conversation or target there is no group to check, so the answer is false; a
        // user not found as a member gets a null type, which matches neither role.
        val groupId = conversationInfo?.conversation?.target ?: return false
        val type = groups.getGroupMember(groupId, ChatManager.Instance().getUserId())?.type
        return type == GroupMember.GroupMemberType.Owner || type == GroupMember.GroupMemberType.Manager
    }

    fun loadGroupInfo() {
        val groupId = conversationInfo?.conversation?.target ?: return
        // A null group returns before any LiveData is set, so observers keep whatever they showed
        // before.
        val group = groups.getGroupInfo(groupId, true) ?: return
        val canModify = hasPermission()
        portraitEditable.value = canModify
        announcementVisible.value = canModify
        groupInfo.value = group
        announcement.value = Announcement(GroupViewModel.getAnnouncement(group))
    }

    /** Sends the fields that differ from the group as loaded, the alias, and a newly picked portrait. */
    fun updateGroupInfo(groupId: String, groupName: String, groupAnnouncement: String, alias: String, remark: String, portrait: String) {
        val group = groupInfo.value
        // The current alias, with empty standing for none, so an unchanged empty alias sends
        // nothing.
        val alias0 = groups.getGroupMember(groupId, ChatManager.Instance().getUserId())?.alias ?: ""
        val changes = ArrayList<LiveData<Boolean>>()
        // Each comparison is against what loadGroupInfo published; before any load, group and
        // announcement are null, so name and announcement are always sent and remark whenever it
        // is not empty.
        if (group?.name != groupName) changes.add(groups.updateGroup(groupId, "name", groupName))
        if ((group?.remark ?: "") != remark) changes.add(groups.updateGroup(groupId, "remark", remark))
        if (announcement.value?.text != groupAnnouncement) changes.add(groups.updateGroup(groupId, "announcement", groupAnnouncement))
        if (alias0 != alias) changes.add(groups.setMyAlias(groupId, alias))
        // An empty portrait means none was picked; the upload's result is turned into a Boolean
        // LiveData so it is counted like the other changes.
        if (portrait.isNotEmpty()) {
            val done = MutableLiveData<Boolean>()
            groups.updatePortrait(groupId, portrait).observeForever { done.value = it.isSuccess }
            changes.add(done)
        }
        var left = changes.size
        var ok = true
        // With nothing to send, the save finishes at once as a success and nothing is reloaded.
        if (left == 0) {
            loadingFinished.value = true
            saveSuccess.value = true
            return
        }
        for (change in changes) {
            // left counts answers down from the number of changes, and ok turns false on the first
            // failure and stays false: with three changes where the name fails, left goes 3, 2, 1,
            // 0 and saveSuccess gets false before the reload.
            change.observeForever { success ->
                ok = ok && success
                if (--left == 0) {
                    loadingFinished.value = true
                    saveSuccess.value = ok
                    loadGroupInfo()
                }
            }
        }
    }
}

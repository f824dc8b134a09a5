/*
 * Registers as a ChatManager conversation listener when constructed and unregisters in onCleared,
 * so the listener lives as long as the view model. Each incoming message or conversation update
 * reposts the picked list to the conversations LiveData, which wakes the observing fragments. A
 * fragment then calls updateConversationInfos to reload from ChatManager and mark its picks.
 * Several getters return the same LiveData object under different names.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * State shared by the conversation, contact and group fragments of one activity: the conversation change
 * stream they redraw on, the checkbox mode and the conversations picked while it is on.
 */
public class ActivityContactViewModel extends ViewModel implements ConversationListener {
    /**
     * This holds no list of its own; every update posts the picked list, so observers use it only
     * as a change signal.
     */
    private final MutableLiveData<List<Conversation>> conversations = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showCheckBox = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> onlineState = new MutableLiveData<>(true);
    /**
     * It starts as an empty list so that updateConversationInfos can call contains without a null
     * check.
     */
    private final MutableLiveData<List<Conversation>> pickedConversations = new MutableLiveData<>(new ArrayList<>());
    private List<GroupInfo> groups;
    private List<?> users;

    public ActivityContactViewModel() {
        ChatManager.Instance().addConversationListener(this);
    }

    @Override
    protected void onCleared() {
        ChatManager.Instance().removeConversationListener(this);
    }

    @Override
    public void onReceiveMessage(List<cn.wildfirechat.message.Message> messages, boolean hasMore) {
        notifyConversationsChanged();
    }

    @Override
    public void onConversationUpdated(Conversation conversation) {
        notifyConversationsChanged();
    }

    /** Tells the observing fragments that the conversations changed. */
    public void notifyConversationsChanged() {
        // postValue can be called from any thread, and several posts made before the main thread
        // runs deliver only the last value.
        conversations.postValue(pickedConversations.getValue());
    }

    public MutableLiveData<List<Conversation>> conversationsLiveData() {
        return conversations;
    }

    public MutableLiveData<List<Conversation>> getConversations() {
        return conversations;
    }

    public MutableLiveData<List<Conversation>> getConversationLiveData() {
        return conversations;
    }

    public MutableLiveData<Boolean> showCheckBoxLiveData() {
        return showCheckBox;
    }

    public MutableLiveData<Boolean> getShowCheckBox() {
        return showCheckBox;
    }

    public MutableLiveData<Boolean> getOnlineStateLiveData() {
        return onlineState;
    }

    public MutableLiveData<List<Conversation>> getPickedConversations() {
        return pickedConversations;
    }

    /**
     * Reloads the single and group conversations into the list the fragment shows, in the order ChatManager
     * gives, and marks the picked ones.
     */
    public void updateConversationInfos(List<ConversationInfo> conversationInfos) {
        // Asks ChatManager for single and group conversations. The caller's list is then cleared
        // and refilled in place, so anything holding that list sees the new contents.
        List<ConversationInfo> fresh = ChatManager.Instance().getConversationList(
                Arrays.asList(Conversation.ConversationType.Single, Conversation.ConversationType.Group), Arrays.asList(0));
        conversationInfos.clear();
        conversationInfos.addAll(fresh);
        for (ConversationInfo info : conversationInfos) {
            // A row counts as picked when the picked list contains its conversation by equals, so
            // each checkbox follows the picked list.
            info.isChecked = pickedConversations.getValue().contains(info.conversation);
        }
    }

    public void setGroups(List<GroupInfo> groups) {
        this.groups = groups;
    }

    public void setUsers(List<?> users) {
        this.users = users;
    }

    public boolean isMultiSelecting() {
        // Boolean.TRUE.equals treats a null value as not selecting.
        return Boolean.TRUE.equals(showCheckBox.getValue());
    }

    public void toggleMultiSelect() {
        // setValue must run on the main thread; observers get the flipped value at once.
        showCheckBox.setValue(!isMultiSelecting());
    }

    public void clearPickedConversations() {
        // The list is replaced rather than cleared, so observers of pickedConversations are
        // notified.
        pickedConversations.setValue(new ArrayList<>());
    }
}

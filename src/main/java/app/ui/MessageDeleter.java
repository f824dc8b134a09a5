/*
 * Supplies the delete entry of a message action menu: its icon, label and title, and the handler
 * that removes the selected messages after a confirmation dialog. invoke shows the dialog, and its
 * positive button calls onDeleteConfirmed. For a group whose info has superGroup equal to 1,
 * deleteMessages posts the message ids to the app server and changes local state only once the
 * server reports success. Any other conversation has each message deleted remotely and removed
 * from the view model straight away, with no server round trip.
 */
package app.ui;

import android.content.Context;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.R;
import com.prilara.im.kit.net.base.StatusResult;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageDeleter extends MessageAction {
    @Override
    public int getIconRes() {
        return R.drawable.deleteIcon;
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.deleteLabel);
    }

    @Override
    public String getTitle() {
        return fragment.getString(R.string.deleteTitle);
    }

    @Override
    public boolean hasCheckBox() {
        return false;
    }

    @Override
    public void invoke(final List<UiMessage> messages) {
        // Only the first element is checked, because onDeleteConfirmed reads the conversation from
        // it; an empty list or a null head stops here with a toast.
        if (messages.isEmpty() || messages.get(0) == null) {
            ToastUtils.INSTANCE.showToast(this.fragment.getActivity(), "消息为空...");
            return;
        }
        // The view model is scoped to this fragment and captured by the dialog's lambda together
        // with the list.
        final ConversationViewModel conversationViewModel = new ViewModelProvider(this.fragment).get(ConversationViewModel.class);
        // Nothing is deleted unless the positive button is pressed; the negative button and
        // cancelling just close the dialog.
        new AppDialog.AppDialogBuilder(this.fragment.getContext()).setTitle("提示").setMessage("将从所有设备删除消息，不可恢复，确认删除？").setCancelable(true).setPositiveButton("确定").setNegativeButton("取消").setPositiveListener((appDialog2, checkedDialogAction) -> MessageDeleter.this.onDeleteConfirmed(messages, conversationViewModel, appDialog2, checkedDialogAction)).show();
    }

    // Super groups are deleted through the server API, other conversations locally and remotely
    public final void onDeleteConfirmed(List list, ConversationViewModel conversationViewModel, AppDialog appDialog, CheckedDialogAction checkedDialogAction) {
        UiMessage uiMessage = (UiMessage) list.get(0);
        // The first message's conversation picks the route for the whole list.
        if (uiMessage.message.conversation.type == Conversation.ConversationType.Group) {
            GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(uiMessage.message.conversation.target, false);
            // Missing group info counts as an ordinary group and falls back to per-message
            // deletion.
            if (groupInfo == null || groupInfo.superGroup != 1) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    UiMessage uiMessage2 = (UiMessage) it.next();
                    conversationViewModel.deleteRemoteMessage(uiMessage2.message);
                    conversationViewModel.removeMessage(uiMessage2.message);
                }
                return;
            }
            deleteMessages(conversationViewModel, uiMessage.message.conversation, list);
            return;
        }
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            UiMessage uiMessage3 = (UiMessage) it2.next();
            conversationViewModel.deleteRemoteMessage(uiMessage3.message);
            conversationViewModel.removeMessage(uiMessage3.message);
        }
    }

    /**
     * Sends groupId as the conversation target and messageId as the list of message ids. On
     * success, each message is deleted and removed through the view model as in the other route,
     * its ids are dropped from MessageUtils for that group, and a toast confirms. On failure only
     * the server's message is shown and nothing local changes.
     */
    public void deleteMessages(final ConversationViewModel vm, final Conversation conversation, final List<UiMessage> messages) {
        Map<String, Object> body = new HashMap<>();
        body.put("groupId", conversation.target);
        List<Long> messageIds = new ArrayList<>();
        for (UiMessage messageInfo : messages) {
            messageIds.add(Long.valueOf(messageInfo.message.messageId));
        }
        body.put("messageId", messageIds);
        HttpClient.postJson(RuntimeConfig.appServerAddress + "/group-message/del", body, new RequestCallback<StatusResult>() {
            @Override
            public void onSuccess(StatusResult result) {
                for (UiMessage messageInfo2 : messages) {
                    vm.deleteRemoteMessage(messageInfo2.message);
                    vm.removeMessage(messageInfo2.message);
                }
                // A set copy of the ids for MessageUtils, so duplicate ids collapse into one.
                Set<Long> delIds = new HashSet<>(messageIds);
                MessageUtils.INSTANCE.removeMessages(conversation.target, delIds);
                ToastUtils.INSTANCE.showToast(MessageDeleter.this.fragment.getActivity(), "删除成功");
            }

            @Override
            public void onFail(int errorCode, String message) {
                ToastUtils.INSTANCE.showToast(MessageDeleter.this.fragment.getActivity(), message);
            }
        });
    }
}

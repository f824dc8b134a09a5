/*
 * Renders group, friend and other system notification messages as one line of tip text with
 * highlighted segments. bind lets the base holder bind first, then showTips asks the notification
 * content to format itself for the message. The resulting full text and list of special segments
 * go to SpecialTextFormatter together with the highlight color. The annotation lists the content
 * classes this holder is declared for.
 */
package com.prilara.im.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.AddParticipantsMessageContent;
import cn.wildfirechat.message.notification.AddGroupMemberNotificationContent;
import cn.wildfirechat.message.notification.ChangeGroupNameNotificationContent;
import cn.wildfirechat.message.notification.ChangeGroupPortraitNotificationContent;
import cn.wildfirechat.message.notification.CreateGroupNotificationContent;
import cn.wildfirechat.message.notification.DismissGroupNotificationContent;
import cn.wildfirechat.message.notification.FriendAddedMessageContent;
import cn.wildfirechat.message.notification.FriendBlocklMessageContent;
import cn.wildfirechat.message.notification.FriendCancelMessageContent;
import cn.wildfirechat.message.notification.FriendGreetingMessageContent;
import cn.wildfirechat.message.notification.GroupAllowMemberNotificationContent;
import cn.wildfirechat.message.notification.GroupJoinTypeNotificationContent;
import cn.wildfirechat.message.notification.GroupMuteMemberNotificationContent;
import cn.wildfirechat.message.notification.GroupMuteNotificationContent;
import cn.wildfirechat.message.notification.GroupSetManagerNotificationContent;
import cn.wildfirechat.message.notification.KickoffGroupMemberNotificationContent;
import cn.wildfirechat.message.notification.KickoffGroupMemberVisibleNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupAliasNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupExtraNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupMemberExtraNotificationContent;
import cn.wildfirechat.message.notification.NotificationMessageContent;
import cn.wildfirechat.message.notification.QuitGroupNotificationContent;
import cn.wildfirechat.message.notification.QuitGroupVisibleNotificationContent;
import cn.wildfirechat.message.notification.StartSecretChatMessageContent;
import cn.wildfirechat.message.notification.TipNotificationContent;
import cn.wildfirechat.message.notification.TransferGroupOwnerNotificationContent;
import cn.wildfirechat.model.TipsMessageBean;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationContext;
import com.prilara.im.kit.utils.SpecialTextFormatter;

import java.util.List;

import app.ui.UiMessage;

@annotation.MessageContentType({
        AddGroupMemberNotificationContent.class,
        ChangeGroupNameNotificationContent.class,
        ChangeGroupPortraitNotificationContent.class,
        CreateGroupNotificationContent.class,
        DismissGroupNotificationContent.class,
        DismissGroupNotificationContent.class,
        KickoffGroupMemberNotificationContent.class,
        KickoffGroupMemberVisibleNotificationContent.class,
        ModifyGroupAliasNotificationContent.class,
        ModifyGroupExtraNotificationContent.class,
        ModifyGroupMemberExtraNotificationContent.class,
        QuitGroupNotificationContent.class,
        QuitGroupVisibleNotificationContent.class,
        TransferGroupOwnerNotificationContent.class,
        TipNotificationContent.class,
        FriendAddedMessageContent.class,
        FriendGreetingMessageContent.class,
        GroupMuteNotificationContent.class,
        GroupJoinTypeNotificationContent.class,
        GroupSetManagerNotificationContent.class,
        GroupMuteMemberNotificationContent.class,
        GroupAllowMemberNotificationContent.class,
        AddParticipantsMessageContent.class,
        StartSecretChatMessageContent.class,
        FriendCancelMessageContent.class,
        FriendBlocklMessageContent.class,
}
)
public class GroupNotificationViewHolder extends MessageViewHolder {
    TextView tipTextView;

    public GroupNotificationViewHolder(ConversationContext conversationContext, RecyclerView.Adapter adapter, View onCreate) {
        super(conversationContext, adapter, onCreate);
        initViews(onCreate);
    }

    private void initViews(View view) {
        tipTextView = view.findViewById(R.id.tip_text_view);
    }

    /**
     * 按顺序在全字符串中查找特定字符串序列并打印找到的片段
     *
     * @param fullStr  全string
     * @param specialList 特定序列
     */
    @androidx.annotation.Keep
    private static void printSpecialSegments(String fullStr, List<String> specialList) {
        // Each segment is searched only in what remains after the previous match, so segments must
        // appear in list order. start maps the match back into fullStr by adding the characters
        // already consumed. Example: fullStr "Ann invited Bob", list ["Ann","Bob"]. "Ann" is found
        // at 0, giving start 0, end 3 and remainder " invited Bob". "Bob" is found at 9 in that
        // remainder, so start is 3+9=12 and end is 15, printing fullStr.substring(12,15) = "Bob".
        int shortenLength = 0, parseLength;
        String fullStrTemp = fullStr;
        for (String segment : specialList) {
            // An empty segment ends the scan, so later segments in the list are never searched.
            if (segment.isEmpty()) {
                break;
            }
            parseLength = fullStrTemp.indexOf(segment);
            int start = shortenLength + parseLength;
            shortenLength = start + segment.length();
            if (start >= 0) {
                fullStrTemp = fullStrTemp.substring(parseLength + segment.length());
                System.out.println("需要显示的字符串------->>>" + fullStr.substring(start, shortenLength));
            }
        }
    }

    @Override
    public boolean isContextMenuVisible(UiMessage message, String tag) {
        // The context menu is offered for every tag on these notification rows.
        return true;
    }

    @Override
    public boolean onContextMenuItemClick(UiMessage messageItem, String tag) {
        // Reports every menu item click as handled without performing any action here.
        return true;
    }

    @Override
    public void bind(UiMessage messageItem, int position) {
        super.bind(messageItem, position);
        showTips(messageItem);
    }

    protected void showTips(UiMessage message) {
        TipsMessageBean tipsMessageBean;
        // Any failure is printed and replaced by a fixed placeholder bean, so the row still gets
        // text to show. Failures include content that is not a NotificationMessageContent and an
        // exception from formatNotification.
        try {
            NotificationMessageContent notificationMessageContent = (NotificationMessageContent) message.message.content;
            tipsMessageBean = notificationMessageContent.formatNotification(message.message);
        } catch (Exception e) {
            e.printStackTrace();
            tipsMessageBean = new TipsMessageBean("message is invalid");

        }
        // The special list marks which parts of the full message are drawn in the highlight_text
        // color.
        tipTextView.setText(SpecialTextFormatter.highlight(tipsMessageBean.getFullMsg(),
                tipsMessageBean.getSpecialList(), fragment.getResources().getColor(R.color.highlight_text)));
    }
}

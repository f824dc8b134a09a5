/*
 * Base view holder for one chat message row: it finds the shared row views once, and on each bind
 * it fills in the avatar, the sender name and the send or read-receipt state, then hands the
 * message body to a subclass through bindContent. It also decides which long-press menu entries
 * appear for a message, builds their labels, and runs the action methods tagged with
 * MessageAction. Those methods share the inherited uiMessage, fragment, presenter and callback.
 * Group role checks go through a GroupViewModel scoped to the fragment. Delete and resend both
 * wait for the user to confirm in a dialog before they call the presenter or the app server.
 */
package app.ui;

import androidx.annotation.Nullable;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.ArticlesMessageContent;
import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.message.CompositeMessageContent;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.StickerMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.model.StickerItem;
import com.prilara.im.kit.ResourceIds;
import com.prilara.im.kit.conversation.ConversationActivity;
import com.prilara.im.kit.conversation.ConversationAdapter;
import com.prilara.im.kit.conversation.ConversationCallback;
import com.prilara.im.kit.conversation.forward.ForwardActivity;
import com.prilara.im.kit.net.base.StatusResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class ConversationMessageHolder extends ConversationHolderBase {
    /**
     * Receipt views are nullable because findViewById returns null when a row layout lacks that
     * id, for example in layouts for received messages.
     */
    @Nullable
    public ImageView readIcon;
    @Nullable
    public FrameLayout readCountLayout;
    @Nullable
    public ProgressBar readProgress;
    @Nullable
    public ImageView groupReadIcon;
    /**
     * Looked up once in bindViews and reused across rebinds as the RecyclerView recycles this
     * holder.
     */
    public ImageView avatarView;
    public LinearLayout failedLayout;
    /**
     * Despite the name, this view holds the sender's display name shown above group messages, set
     * by updateSenderName.
     */
    public TextView statusText;
    public ProgressBar sendingProgress;
    public CheckBox checkBox;

    /**
     * Views must be found before listeners are attached, because bindClickListeners reads the
     * fields that bindViews fills.
     */
    public ConversationMessageHolder(ConversationAdapter adapter, RecyclerView.OooO0oo itemView, View holderView) {
        super(adapter, itemView, holderView);
        bindViews(holderView);
        bindClickListeners(holderView);
    }

    private void bindViews(View holderView) {
        avatarView = holderView.findViewById(ResourceIds.Id.portraitImageView);
        failedLayout = holderView.findViewById(ResourceIds.Id.errorLinearLayout);
        statusText = holderView.findViewById(ResourceIds.Id.nameTextView);
        sendingProgress = (ProgressBar) holderView.findViewById(ResourceIds.Id.progressBar);
        checkBox = (CheckBox) holderView.findViewById(ResourceIds.Id.checkbox);
        readIcon = holderView.findViewById(ResourceIds.Id.singleReceiptImageView);
        readCountLayout = holderView.findViewById(ResourceIds.Id.groupReceiptFrameLayout);
        readProgress = holderView.findViewById(ResourceIds.Id.groupReceiptProgressBar);
        groupReadIcon = holderView.findViewById(ResourceIds.Id.groupReceiptImageView);

    }

    /**
     * Only the failure area and the group read-count area react to taps; the null checks let
     * layouts without them skip the listener.
     */
    private void bindClickListeners(View holderView) {
        if (failedLayout != null) {
            failedLayout.setOnClickListener(this::onResendClick);
        }
        if (readCountLayout != null) {
            readCountLayout.setOnClickListener(this::onReadCountClick);
        }
    }

    @Override
    public boolean isSyncDeleteAllowed(UiMessage uiMessage, String tag) {
        Message message = uiMessage.message;
        if (message.direction == MessageDirection.Receive) {
            return tag.equals("syncDelete");
        } else if ("syncDelete".equals(tag) && message.conversation.type == Conversation.ConversationType.Group) {
            // The view model is scoped to the fragment, so every holder in the list shares one
            // GroupViewModel and its cached member data.
            GroupViewModel groupViewModel = ViewModelProviders.of(fragment).get(GroupViewModel.class);
            GroupMember me = groupViewModel.getGroupMember(message.conversation.target, ChatManager.Instance().getUserId());
            GroupMember sender = groupViewModel.getGroupMember(message.conversation.target, message.sender);

            if (me == null || sender == null) {
                return true;
            } else if (me.type == GroupMember.GroupMemberType.Owner) {
                return false;
            } else if (me.type == GroupMember.GroupMemberType.Manager) {
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public TextRange buildDeleteAction(Context context, String tag) {
        TextRange text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_menu_default), 0, MenuIds.DEFAULT);
        switch (tag) {
            case "syncDelete":
                text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_delete_sync), 0, MenuIds.SYNC_DELETE);
                break;
            case "delete":
                text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_delete_confirm), 0, MenuIds.DELETE);
                break;
            case "localDelete":
                text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_delete_local), 0, MenuIds.LOCAL_DELETE);
                break;
            case "confirmDelete":
                text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_delete_confirm), 0, MenuIds.DELETE);
                break;
        }
        return text;
    }

    @Override
    public TextRange buildMenuAction(Context context, String tag) {
        TextRange text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_menu_default), MessageActions.DEFAULT_ICON, MessageActions.DEFAULT_COLOR);
        switch (tag) {
            case "sticker_collect":
                text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_sticker_collect), MessageActions.STICKER_COLLECT_ICON, MessageActions.STICKER_COLLECT_COLOR);
                break;
            case "recall":
                text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_recall), MessageActions.RECALL_ICON, MessageActions.RECALL_COLOR);
                break;
            case "delete":
                text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_delete), MessageActions.DELETE_ICON, MessageActions.DELETE_COLOR);
                break;
            case "forward":
                text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_forward), MessageActions.FORWARD_ICON, MessageActions.FORWARD_COLOR);
                break;
            case "quote":
                text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_quote), MessageActions.QUOTE_ICON, MessageActions.QUOTE_COLOR);
                break;
            case "multiCheck":
                text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_multi_check), MessageActions.MULTI_CHECK_ICON, MessageActions.MULTI_CHECK_COLOR);
                break;
            case "channelPrivateChat":
                text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_channel_private_chat), MessageActions.CHANNEL_PRIVATE_CHAT_ICON, MessageActions.CHANNEL_PRIVATE_CHAT_COLOR);
                break;
            case "fav":
                text = new TextRange(context.getString(ResourceIds.ColorResourceIds.message_fav), MessageActions.FAV_ICON, MessageActions.FAV_COLOR);
                break;
        }
        return text;
    }

    @Override
    public boolean isMenuItemHidden(UiMessage uiMessage, String tag) {
        Message message = uiMessage.message;
        boolean hidden = false;
        // In a secret chat only forward and fav are hidden, and the early return skips every rule
        // below, so recall or quote stay visible there.
        if (message.conversation.type == Conversation.ConversationType.SecretChat) {
            if ("forward".equals(tag)) {
                hidden = true;
            } else if ("fav".equals(tag)) {
                hidden = true;
            }
            return hidden;
        }

        if ("sticker_collect".equals(tag)) {
            // Visible only for a sticker the user received; a sent sticker or any other content
            // hides it.
            return !(message.content instanceof StickerMessageContent) || uiMessage.message.direction != MessageDirection.Receive;
        } else if ("recall".equals(tag)) {
            long serverTime = ChatManager.Instance().getServerTime();
            long localTime = System.currentTimeMillis();
            // Both checks are needed: the direction must be Send and the sender id must equal the
            // logged-in user id.
            boolean isSentByMe = message.direction == MessageDirection.Send
                    && TextUtils.equals(message.sender, ChatManager.Instance().getUserId());
            if (isSentByMe) {
                // own messages can only be recalled within the time limit
                long duration = localTime - (message.serverTime - serverTime);
                // recallTimeLimit is in seconds, so it is multiplied by 1000 to compare with a
                // millisecond duration; with a limit of 120 the entry hides once the duration
                // reaches 120000.
                hidden = duration >= RuntimeConfig.recallTimeLimit * 1000L;
            } else {
                // Other people's messages can be recalled only in groups, and only by the owner,
                // or by a manager when the sender is a plain member. Private or channel messages
                // from others always hide the entry.
                if (message.conversation.type == Conversation.ConversationType.Group) {
                    GroupViewModel groupViewModel = ViewModelProviders.of(fragment).get(GroupViewModel.class);
                    GroupMember me = groupViewModel.getGroupMember(message.conversation.target, ChatManager.Instance().getUserId());
                    GroupMember target = groupViewModel.getGroupMember(message.conversation.target, message.sender);
                    if (me == null) {
                        hidden = true;
                    } else if (me.type == GroupMember.GroupMemberType.Owner) {
                        // Owners return at once, before the sender record is checked, so an owner
                        // can recall even when the sender is missing from the member list.
                        return false;
                    } else if (target == null) {
                        hidden = true;
                    } else if (me.type == GroupMember.GroupMemberType.Manager && (target.type != GroupMember.GroupMemberType.Owner && target.type != GroupMember.GroupMemberType.Manager)) {
                        return false;
                    } else {
                        hidden = true;
                    }
                } else {
                    hidden = true;
                }
            }
            return hidden;
        } else if ("channelPrivateChat".equals(tag)) {
            // Private chat from a channel is offered only on incoming channel messages.
            return uiMessage.message.conversation.type != Conversation.ConversationType.Channel || uiMessage.message.direction != MessageDirection.Receive;
        } else if ("quote".equals(tag)) {
            // Quoting is allowed for six content types; any other type, such as composite or
            // articles, hides it.
            return !(message.content instanceof TextMessageContent)
                    && !(message.content instanceof FileMessageContent)
                    && !(message.content instanceof VideoMessageContent)
                    && !(message.content instanceof StickerMessageContent)
                    && !(message.content instanceof ImageMessageContent)
                    && !(message.content instanceof SoundMessageContent);
        } else if ("fav".equals(tag)) {
            // Favouriting accepts composite and articles content, which quoting does not, but not
            // stickers.
            return !(message.content instanceof TextMessageContent)
                    && !(message.content instanceof FileMessageContent)
                    && !(message.content instanceof CompositeMessageContent)
                    && !(message.content instanceof VideoMessageContent)
                    && !(message.content instanceof SoundMessageContent)
                    && !(message.content instanceof ArticlesMessageContent)
                    && !(message.content instanceof ImageMessageContent);
        }
        return false;
    }

    /**
     * Subclasses fill their own content views here. bindMessage calls it after the common parts
     * are set, so it may rely on the avatar, name and status already being current.
     */
    public abstract void bindContent(UiMessage uiMessage);

    @Override
    public void bindMessage(UiMessage uiMessage, int vewType) {
        // The super call runs first, presumably to set the uiMessage field that
        // updateNameVisibility and updateSendStatus read below.
        super.bindMessage(uiMessage, vewType);
        loadAvatar(uiMessage.message);
        updateNameVisibility(uiMessage.message);
        updateSendStatus(uiMessage.message);
        // An exception from a subclass's content binding is printed and swallowed, so the row
        // still gets its highlight and the list keeps scrolling.
        try {
            bindContent(uiMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Highlighting is applied last so it sits on top of the fully bound row.
        if (uiMessage.highlighted) {
            MessageListAdapter.highlightMessage(itemView, uiMessage);
        }
    }

    /**
     * Opens the receipt detail for the message bound now; the callback is cast to
     * ConversationCallback, so this holder's callback must implement it.
     */
    public void onReadCountClick(View view) {
        ((ConversationCallback) callback).showReceiptDetail(uiMessage.message);
    }

    @MessageAction(priority = 5, tag = "multiCheck")
    public void onMultiCheck(View view, UiMessage message) {
        // Hands the message to the fragment, which switches the list into multi-select mode with
        // this message toggled.
        fragment.toggleMultiMessageMode(message);
    }

    /**
     * Public and non-final, so a subclass can override it to return false for its message type.
     */
    public boolean isMultiSelectEnabled(UiMessage message) {
        return true;
    }

    @MessageAction(priority = 2, tag = "forward")
    public void onForward(View view, UiMessage message) {
        // If ForwardChecker rejects the message, a non-cancelable dialog with a single OK button
        // is shown instead of opening ForwardActivity.
        if (ForwardChecker.canForward(message.message)) {
            Intent intent = new Intent(fragment.getContext(), ForwardActivity.class);
            // The whole Message object is put into the intent as the "message" extra for
            // ForwardActivity to read.
            intent.putExtra("message", message.message);
            fragment.startActivity(intent);
        } else {
            new AppDialog.AppDialogBuilder(fragment.requireContext())
                    .contentRes(ResourceIds.ColorResourceIds.forward_not_supported)
                    .positiveTextRes(ResourceIds.ColorResourceIds.dialog_ok)
                    .onPositive((dialog, which) -> dismissDialog(dialog, which))
                    .cancelable(false)
                    .show();
        }
    }

    /**
     * The action argument is ignored; any button routed here just closes the dialog.
     */
    public static void dismissDialog(AppDialog AppDialog1, CheckedDialogAction dialogAction) {
        AppDialog1.dismiss();
    }


    /**
     * Deletes a super-group message through the app server rather than the chat SDK. Local removal
     * happens only in onSuccess, so a failed request leaves the message in the list and shows the
     * server's error text.
     */
    public void deleteGroupMessage() {
        // The message is captured before the async request, because a recycled holder may have
        // another uiMessage by the time the callback runs.
        final Message message = this.uiMessage.message;
        Map<String, String> params = new HashMap<>();
        params.put("groupId", this.uiMessage.message.conversation.target);
        // The numeric message uid is formatted to a string for the form parameters, alongside the
        // group id taken from the conversation target.
        params.put("messageId", UidFormatter.format(this.uiMessage.message.messageUid));
        HttpClient.post(RuntimeConfig.appServerAddress + "/group-message/del", params, new ApiCallback<StatusResult>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtils.INSTANCE.showToast(fragment.getActivity(), errorMsg);
            }

            @Override
            public void onSuccess(StatusResult result) {
                // The message is removed both from the presenter's list and from the MessageUtils
                // group-message store, keyed by group id and uid.
                presenter.deleteMessage(message);
                MessageUtils.INSTANCE.removeGroupMessage(message.conversation.target, message.messageUid);
                ToastUtils.INSTANCE.showToast(fragment.getActivity(), "删除成功");
            }
        });
    }


    public final GroupViewModel getGroupViewModel() {
        return ViewModelProviders.of(fragment).get(GroupViewModel.class);
    }

    /**
     * Resends whatever uiMessage this holder has when the user confirms, not a message captured
     * when the dialog opened.
     */
    public final void onResendConfirm(AppDialog AppDialog, CheckedDialogAction which) {
        presenter.resendMessage(uiMessage.message);
    }

    @MessageAction(priority = 4, tag = "recall")
    public void onRecall(View view, UiMessage message) {
        // The presenter performs the recall; whether the entry is offered is settled earlier by
        // isMenuItemHidden.
        presenter.recallMessage(message.message);
    }

    @MessageAction(priority = 3, tag = "quote")
    public void onQuote(View view, UiMessage message) {
        // Puts the message into the fragment's input panel as a quote; the allowed content types
        // are the quote list in isMenuItemHidden.
        fragment.getInputPanel().quoteMessage(message.message);
    }

    /**
     * Tapping the failure area asks for confirmation first; only the positive button reaches
     * onResendConfirm.
     */
    public void onResendClick(View view) {
        new AppDialog.AppDialogBuilder(fragment.getContext())
                .content("重新发送?")
                .negativeText("取消")
                .positiveText("重发")
                .onPositive((dialog, which) -> onResendConfirm(dialog, which))
                .build()
                .show();
    }

    public final void onDeleteConfirm(UiMessage uiMessage, AppDialog AppDialog, CheckedDialogAction which) {
        // Super groups (superGroup == 1) go through the app server and return early. Any other
        // group, or a group whose info is not cached, falls through to the presenter's remote and
        // local delete.
        if (uiMessage.message.conversation.type == Conversation.ConversationType.Group) {
            GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(uiMessage.message.conversation.target, false);
            if (groupInfo != null && groupInfo.superGroup == 1) {
                deleteGroupMessage();
                return;
            }
        }
        // The remote delete is requested before the message is dropped from the local list.
        presenter.deleteRemoteMessage(uiMessage.message);
        presenter.deleteMessage(uiMessage.message);
    }

    @MessageAction(confirm = false, priority = 20, tag = "delete")
    public void onDelete(View view, UiMessage message) {
        new AppDialog.AppDialogBuilder(fragment.getContext())
                .title("提示")
                .content("将从所有设备删除消息，不可恢复，确认删除？")
                .cancelable(true)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive((dialog, which) -> onDeleteConfirm(message, dialog, which))
                .show();
    }

    public final ChatUserViewModel getConversationViewModel() {
        return ViewModelProviders.of(fragment).get(ChatUserViewModel.class);
    }

    /**
     * Looks up the logged-in user's info through the same ChatUserViewModel that supplies the user
     * id.
     */
    public final UserInfo getCurrentUserInfo() {
        ChatUserViewModel conversationViewModel = getConversationViewModel();
        return getConversationViewModel().getUserInfo(conversationViewModel.getUserId(), false);
    }

    /**
     * Account status takes precedence over the group nickname: status 1 and 2 each return a fixed
     * bracketed label, and any other status, or no cached user, uses the group member display
     * name.
     */
    public final String getDisplayName(Conversation conversation, String memberId) {
        UserInfo userInfo = getConversationViewModel().getUserInfo(memberId, false);
        if (userInfo != null && userInfo.status == 1) {
            return "[用户已注销]";
        }
        if (userInfo != null && userInfo.status == 2) {
            return "[用户已被封禁]";
        }

        return getGroupViewModel().getGroupMemberDisplayName(conversation.target, memberId);
    }

    /**
     * The name is hidden when the per-conversation user setting read with key 5 equals "1", and
     * always for messages this user sent.
     */
    public final void updateSenderName(Conversation conversation, Message message, String memberId) {
        boolean hideSenderName = false;
        ChatUserViewModel userViewModel = ViewModelProviders.of(fragment).get(ChatUserViewModel.class);
        String str = userViewModel.getUserSetting(5, conversation.target);
        if (!TextUtils.isEmpty(str) && "1".equals(str)) {
            hideSenderName = true;
        }
        if (hideSenderName || message.direction == MessageDirection.Send) {
            statusText.setVisibility(View.GONE);
            return;
        }
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getDisplayName(conversation, memberId));
        // The member id is kept as the view's tag so other code can tell whose name this view
        // shows.
        statusText.setTag(memberId);
    }

    /**
     * Received messages keep their status views untouched. Sending shows the spinner; Send_Failure
     * shows the tappable failure area; other statuses show read receipts.
     */
    public void updateSendStatus(Message message) {
        MessageStatus status = message.status;
        if (message.direction == MessageDirection.Receive) {
            return;
        }

        if (status == MessageStatus.Sending) {
            sendingProgress.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            readIcon.setVisibility(View.GONE);
            readCountLayout.setVisibility(View.GONE);
        } else if (status == MessageStatus.Send_Failure) {
            sendingProgress.setVisibility(View.GONE);
            failedLayout.setVisibility(View.VISIBLE);
            readIcon.setVisibility(View.GONE);
            readCountLayout.setVisibility(View.GONE);
        } else {
            if (status == MessageStatus.Sent) {
                sendingProgress.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);
            } else if (status == MessageStatus.Readed) {
                sendingProgress.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);
                return;
            }
            // Receipts are hidden unless the SDK and the user both enable them and the content
            // class is marked Persist_And_Count (see isCountable).
            if (!ChatManager.Instance().isReceiptEnabled() || !ChatManager.Instance().isUserEnableReceipt() || !isCountable(uiMessage.message)) {
                readIcon.setVisibility(View.GONE);
                readCountLayout.setVisibility(View.GONE);
                return;
            }
            // The map from the callback holds a read time for each user id; a message counts as
            // read by a user when that time is at or after the message's serverTime.
            Map<String, Long> readMap = ((ConversationCallback) callback).getReadTimes();
            if (message.conversation.type == Conversation.ConversationType.Single) {
                readIcon.setVisibility(View.VISIBLE);
                readCountLayout.setVisibility(View.GONE);
                Long readTime = null;
                if (readMap != null && !readMap.isEmpty()) {
                    readTime = readMap.get(uiMessage.message.conversation.target);
                }
                // In a one-to-one chat only the peer's entry matters. For example, a peer read
                // time of 5000 against a serverTime of 4000 tints the icon with the accent colour,
                // and 3000 tints it with the unread colour.
                if (readTime != null && readTime >= uiMessage.message.serverTime) {
                    IconHelper.setTint(readIcon, ColorStateList.valueOf(fragment.getContext().getColor(ResourceIds.Color2.accent)));
                } else {
                    IconHelper.setTint(readIcon, ColorStateList.valueOf(fragment.getContext().getColor(ResourceIds.Color2.receipt_unread)));
                }
            } else if (message.conversation.type == Conversation.ConversationType.Group) {
                readIcon.setVisibility(View.GONE);
                // The count applies only to Sent messages, or to file messages whose status is
                // MessageStatus.Played.
                if (status != MessageStatus.Sent &&
                        !(message.content instanceof FileMessageContent && status == MessageStatus.Played)) {
                    readCountLayout.setVisibility(View.GONE);
                } else {
                    // The read-count area is shown only when the content is not a call start and
                    // the ordinal of its persist mode has the bit with value 2 set.
                    if (!(message.content instanceof CallStartMessageContent) && (message.content.getPersistMode().ordinal() & 2) != 0) {
                        readCountLayout.setVisibility(View.VISIBLE);
                    } else {
                        readCountLayout.setVisibility(View.GONE);
                    }

                    // members whose read time is at or after this message
                    int readCount = 0;
                    if (readMap != null) {
                        for (Map.Entry<String, Long> entry : readMap.entrySet()) {
                            // Every map entry is counted, so the total includes any user whose
                            // read time qualifies, whether or not they are still in the group.
                            if (entry.getValue() >= message.serverTime) {
                                readCount++;
                            }
                        }
                    }

                    GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(message.conversation.target, false);
                    // Without cached group info the member count is unknown, so the icon is left
                    // as it was.
                    if (groupInfo == null)
                        return;
                    if (groupReadIcon != null) {
                        if (readCount == 0) {
                            groupReadIcon.setImageResource(ResourceIds.DrawableIds.ic_group_receipt_none);
                        } else if (readCount >= groupInfo.memberCount - 1) {
                            groupReadIcon.setImageResource(ResourceIds.DrawableIds.ic_group_receipt_all);
                        } else {
                            groupReadIcon.setImageResource(ResourceIds.DrawableIds.ic_group_receipt_partial);
                        }
                    }
                }
            }
        }
    }

    public final void loadAvatar(Message message) {
        String portrait = null;
        // Incoming channel messages show the channel's portrait; every other message shows the
        // sender's user portrait.
        if (message.conversation.type == Conversation.ConversationType.Channel && message.direction == MessageDirection.Receive) {
            ChannelInfo channelInfo = ChatManager.Instance().getChannelInfo(message.conversation.target, false);
            if (channelInfo != null) {
                portrait = channelInfo.portrait;
            }
        } else {
            // This goes through AppGlobals.chatManager, while the channel branch uses
            // ChatManager.Instance().
            UserInfo userInfo = AppGlobals.chatManager.getUserInfo(message.sender, false);
            if (userInfo != null) {
                portrait = userInfo.portrait;
            }
        }

        // With no portrait Glide is given a null model, so the view shows the default avatar.
        if (avatarView != null) {
            // The image is loaded with Glide tied to the fragment, so the request follows the
            // fragment's lifecycle, and the avatar corners are rounded by
            // RoundedCornersTransform(8).
            Glide.with(fragment).load(portrait)
                    .o0000O00(new oOooO00o(), new RoundedCornersTransform(8))
                    .o0OOO0o(ResourceIds.DrawableIds.avatar_default)
                    .into(avatarView);
        }

    }

    /**
     * Single chats always hide the name and group chats defer to updateSenderName. Other
     * conversation types leave the view as it was.
     */
    public final void updateNameVisibility(Message message) {
        if (message.conversation.type == Conversation.ConversationType.Single) {
            statusText.setVisibility(View.GONE);
        } else if (message.conversation.type == Conversation.ConversationType.Group) {
            updateSenderName(uiMessage.message.conversation, uiMessage.message, uiMessage.message.sender);
        }
    }

    /**
     * Reads the PersistFlag annotation from the content's runtime class; a class without it counts
     * as not countable.
     */
    public boolean isCountable(Message message) {
        PersistFlag persistFlag = message.content.getClass().getAnnotation(PersistFlag.class);
        return persistFlag != null && persistFlag.flag() == PersistMode.Persist_And_Count;
    }

    @MessageAction(priority = 12, tag = "channelPrivateChat")
    public void onChannelChat(View view, UiMessage message) {
        // Opens a channel conversation on the same target and line with the original sender passed
        // along, so the chat is with that sender inside the channel.
        Intent intent = ConversationActivity.buildConversationIntent(fragment.getContext(), Conversation.ConversationType.Channel, message.message.conversation.target, message.message.conversation.line, message.message.sender);
        fragment.startActivity(intent);
    }

    @MessageAction(priority = 10, tag = "sticker_collect")
    public void onStickerCollect(View view, UiMessage message) {
        MessageContent content = message.message.content;
        // Only sticker and image content is handled; both are cast to MediaMessageContent to read
        // remoteUrl.
        if (!(content instanceof StickerMessageContent) && !(content instanceof ImageMessageContent))
            return;

        String url = ((MediaMessageContent) content).remoteUrl;
        if (TextUtils.isEmpty(url) || view.getContext() == null) {
            return;
        }

        StickerStore stickerStore = StickerManager.getInstance().getCategories().get(StickerManager.getInstance().getCollectKey());
        // The limit check uses more than 200, so a collection holding exactly 200 still accepts
        // one more, giving 201 items at most.
        if (stickerStore.getStickers().size() > 200) {
            ToastUtils.INSTANCE.showToast(fragment.getContext(), SdkManager.getFormattedString(ResourceIds.ColorResourceIds.sticker_collect_limit, 200));
        } else {
            // Glide-style loading into a File through the application context; the failure
            // listener returns false and does nothing else.
            ImageLoader.with(ChatManager.Instance().getApplicationContext()).asFile().load(url).listener(new ResultListener2<File>() {
                @Override
                public boolean onFailure(@Nullable MessageListener3 e, Object model, LoadTarget<File> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onSuccess(File resource, Object model, LoadTarget<File> target, d2 dataSource, boolean isFirstResource) {
                    // The file name is the current time in milliseconds, with ".gif" when the url
                    // ends in "gif" and ".png" otherwise.
                    String name = System.currentTimeMillis() + (url.endsWith("gif") ? ".gif" : ".png");
                    File fileDir = new File(EmojiKit.getCollectPath(view.getContext()), name);
                    FileUtils.copyFile(resource.getAbsoluteFile(), fileDir);

                    ToastUtils.INSTANCE.showToastRes(fragment.getContext(), ResourceIds.ColorResourceIds.sticker_collect_success);
                    StickerStore collectStore = StickerManager.getInstance().getCategories().get(StickerManager.getInstance().getCollectKey());
                    // The new item goes in at index 1, not 0, and the category is fetched again
                    // here rather than reusing the store from the limit check.
                    collectStore.getStickers().add(1, new StickerItem("Collect", name));
                    StickerPanel adapterProxy = EmotionLayout.OoooooO;
                    // The panel and its adapter may not exist yet, so the insert is announced only
                    // when both are present.
                    if (adapterProxy != null && adapterProxy.adapter != null) {
                        int position = adapterProxy.adapter.OooOOOO(1);
                        adapterProxy.adapter.notifyItemInserted(position);
                    }
                    return false;
                }
            }).submit();
        }
    }
}

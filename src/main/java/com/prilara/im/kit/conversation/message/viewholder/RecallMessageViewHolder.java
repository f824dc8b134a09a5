/*
 * Shows a recalled-message notice as highlighted tip text and, for the user's own recalls of one
 * original content type, a re-edit link. bind stores the recall content in a field. The click
 * handler later reads that field to hand the original searchable text back to the fragment for
 * re-editing.
 */
package com.prilara.im.kit.conversation.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.notification.NotificationMessageContent;
import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.model.TipsMessageBean;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationContext;
import com.prilara.im.kit.utils.SpecialTextFormatter;

import app.ui.UiMessage;

@annotation.ViewHolderType
@annotation.MessageContentType(RecallMessageContent.class)
public class RecallMessageViewHolder extends MessageViewHolder {
    TextView tipTextView;
    TextView reEditTextView;

    private RecallMessageContent recallContent;

    public RecallMessageViewHolder(ConversationContext conversationContext, RecyclerView.Adapter adapter, View itemView) {
        super(conversationContext, adapter, itemView);
        initViews(itemView);
        initListeners(itemView);
    }

    private void initViews(View view) {
        tipTextView = view.findViewById(R.id.tip_text_view);
        reEditTextView = view.findViewById(R.id.re_edit_text_view);
    }

    private void initListeners(View view) {
        view.findViewById(R.id.re_edit_text_view).setOnClickListener(this::onClick);
    }

    @Override
    public boolean isContextMenuVisible(UiMessage message, String tag) {
        // Recall notices offer no context menu, whatever the tag, and menu clicks are reported as
        // not handled.
        return false;
    }

    @Override
    public boolean onContextMenuItemClick(UiMessage messageItem, String tag) {
        return false;
    }

    @Override
    public void bind(UiMessage messageItem, int position) {
        super.bind(messageItem, position);
        // Kept so that onClick, which receives only the clicked view, can reach the original
        // content of the message bound last.
        recallContent = (RecallMessageContent) messageItem.message.content;
        TipsMessageBean tipsMessageBean = messageItem.message.getTipsMessage();
        tipTextView.setText(SpecialTextFormatter.highlight(tipsMessageBean.getFullMsg(), tipsMessageBean.getSpecialList(),
                fragment.getResources().getColor(R.color.highlight_text)));

        // The sender is compared with the current user id, and the result is written onto the
        // content's fromSelf flag, replacing whatever it held.
        boolean isMine = TextUtils.equals(ChatManager.Instance().getUserId(), messageItem.message.sender);
        ((NotificationMessageContent) messageItem.message.content).fromSelf = isMine;
        // Re-edit is offered only when both hold: the original content type is 1 and the current
        // user sent the message. Every other case hides the link, which also resets a reused
        // holder.
        if (recallContent.getOriginalContentType() == 1 && ((NotificationMessageContent) messageItem.message.content).fromSelf) {
            reEditTextView.setVisibility(View.VISIBLE);
        } else {
            reEditTextView.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        fragment.reEditRecalledText(recallContent.getOriginalSearchableContent());
    }
}

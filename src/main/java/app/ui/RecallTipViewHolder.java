/*
 * Binds a RecyclerView row for recalled-message content. bind() fills tipView with spanned text
 * built from the message's tips bean in the tip colour, marks the content fromSelf when the
 * current user is the sender, and shows or hides the re-edit button. Tapping re-edit passes the
 * recalled content's original searchable text to the screen's reedit method. Forwarding and
 * copying are refused for this row.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.ResourceIds;
import com.prilara.im.kit.conversation.ConversationScreen;

import cn.wildfirechat.message.notification.NotificationMessageContent;
import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.model.TipsMessageBean;
import cn.wildfirechat.remote.ChatManager;

/**
 * 撤回消息提示
 */
@Bound
@ContentTypeBinding(RecallMessageContent.class)
public class RecallTipViewHolder extends MessageViewHolderBase {
    /**
     * Set on each bind and read by onClick, so a tap acts on the message this recycled holder
     * bound last.
     */
    public RecallMessageContent recallContent;

    public TextView tipView;
    public TextView reeditView;

    public RecallTipViewHolder(ConversationScreen fragment, RecyclerView.OooO0oo adapter, View itemView) {
        super(fragment, adapter, itemView);
        bindViews(itemView);
        bindClick(itemView);
    }

    @Override
    public void bind(UiMessage message, int position) {
        super.bind(message, position);
        // Any other content type reaching this holder throws ClassCastException here.
        recallContent = (RecallMessageContent) message.message.content;

        TipsMessageBean tipsMessageBean = message.message.getTipsMessage();

        tipView.setText(TipSpanBuilder.build(tipsMessageBean.getFullMsg(), tipsMessageBean.getSpecialList(),
            fragment.getResources().getColor(ResourceIds.Color2.tipTextColor)));
        ((NotificationMessageContent) message.message.content).fromSelf = TextUtils.equals(ChatManager.Instance().getUserId(), message.message.sender);
        // Shown only when getOriginalContentType() returns 1 and the flag is true. The explicit GONE branch keeps a
        // recycled holder from leaving a stale visible button.
        if (recallContent.getOriginalContentType() == 1 && ((NotificationMessageContent) message.message.content).fromSelf) {
            reeditView.setVisibility(View.VISIBLE);
        } else {
            reeditView.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean canForward(UiMessage message, String tip) {
        return false;
    }

    @Override
    public boolean canCopy(UiMessage message, String tip) {
        return false;
    }

    private void bindViews(View itemView) {
        tipView = itemView.findViewById(ResourceIds.Id.tipView);
        reeditView = itemView.findViewById(ResourceIds.Id.reeditView);
    }

    private void bindClick(View itemView) {
        // Looks the button up again rather than reusing reeditView, so the listener does not
        // depend on bindViews running first.
        itemView.findViewById(ResourceIds.Id.reeditView).setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        fragment.reedit(recallContent.getOriginalSearchableContent());
    }

}

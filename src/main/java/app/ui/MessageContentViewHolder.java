package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.conversation.ConversationFragment;
import com.prilara.im.kit.conversation.message.viewholder.MessageViewHolder;

/** A chat row that shows a message's content; prepare fills it for the message it is bound to. */
public abstract class MessageContentViewHolder extends MessageViewHolder {

    public MessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void bind(UiMessage messageItem, int position) {
        super.bind(messageItem, position);
        prepare(messageItem, position);
    }

    public void prepare(UiMessage uiMessage, int position) {
    }
}

/*
 * Supplies the message section of a search screen. It queries the chat SDK for messages matching a
 * keyword, filters the hits, inflates and binds one row per hit, and opens the hit's conversation
 * when a row is chosen. The conversation given at construction is passed to the query; when it is
 * null, search filters hits against the first result's conversation. Binding uses the keyword held
 * by the base class.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.ResourceIds;
import com.prilara.im.kit.conversation.ConversationActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchMessageAdapter extends ItemBinder<Message, ConversationViewHolder> {

    /**
     * May be null, in which case search falls back to the conversation of the first hit.
     */
    public Conversation conversation;

    public SearchMessageAdapter(Conversation conversation) {
        this.conversation = conversation;

    }

    @Override
    public String getTitle() {
        // Returns an empty title when showCategory() is false, leaving the section heading blank.
        return showCategory() ? SdkManager.getString(ResourceIds.ColorResourceIds.message_search_title) : "";
    }

    @Override
    public int getSpanCount() {
        return 0;
    }

    @Override
    public List<Message> search(String keyword) {
        List<Message> messageList = ChatManager.Instance().searchMessage(conversation, keyword, true, 100, 0, null);

        List<Message> filterMessageList = new ArrayList<>();
        // A null or empty SDK result leaves filterMessageList empty, so callers always receive a
        // non-null list.
        if (messageList != null && !messageList.isEmpty()) {
            Message firstMessage = messageList.get(0);
            // Without a fixed conversation, results are filtered against the first hit's conversation
            Conversation currentConversation = conversation == null ? firstMessage.conversation : conversation;
            for (Message message : messageList) {
                // Keeps hits that pass ConversationFilter, and drops those whose messageUid
                // MessageUtils.isSame treats as the conversation target.
                if (ConversationFilter.matches(currentConversation, message) && !MessageUtils.isSame(currentConversation.target, message.messageUid)) {
                    filterMessageList.add(message);
                }
            }
        }
        return filterMessageList;
    }

    @Override
    public int getItemLayoutId(Message item) {
        return ResourceIds.ItemResourceIds.search_item_message;
    }

    @Override
    public void openMessage(Fragment fragment, ConversationViewHolder viewHolder, View itemView, Message item) {
        Intent intent = new Intent(fragment.getContext(), ConversationActivity.class);
        intent.putExtra("conversation", item.conversation);
        // The hit's messageId travels as "toFocusMessageId" for the conversation screen.
        intent.putExtra("toFocusMessageId", item.messageId);
        // The host activity is finished right after starting the conversation screen, so going
        // back does not return to the search results.
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }

    @Override
    public void bindItem(Fragment fragment, ConversationViewHolder holder, Message item) {
        // Sets the keyword on the holder before bind(item), so it is already in place when the
        // item is bound.
        holder.setKeyword(keyword);
        holder.bind(item);
    }


    @Override
    public ConversationViewHolder createViewHolder(Fragment fragment, @NonNull ViewGroup parent, int viewType) {
        // Inflates the same layout getItemLayoutId reports, using parent only for layout params
        // and not attaching the view to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.ItemResourceIds.search_item_message, parent, false);
        return new ConversationViewHolder(fragment, view);
    }
}

/*
 * Search section for users. It matches friends against the keyword through ChatManager, shows each
 * as a UserItem with the keyword highlighted, and on click opens a single chat with that user and
 * closes the current activity. Titles come from SDK resources, and the same item layout id serves
 * as both view type and inflated layout.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.ResourceIds;
import com.prilara.im.kit.conversation.ConversationActivity;

import java.util.List;

public class SearchUserAdapter extends ItemBinder<UserInfo, ChatItemViewHolder> {
    @Override
    public String getTitle() {
        // An empty title is returned when hasTitle is false.
        return hasTitle() ? SdkManager.getString(ResourceIds.ColorResourceIds.search_user_title) : "";
    }

    @Override
    public int getLimit() {
        // Reports a fixed limit of 100 to the base binder.
        return 100;
    }

    @Override
    public List<UserInfo> search(String keyword) {
        return ChatManager.Instance().searchFriends(keyword);
    }

    @Override
    public int getViewType(UserInfo item) {
        // Every result uses one view type, the same id inflated in createViewHolder.
        return ResourceIds.ItemResourceIds.search_user_item;
    }

    @Override
    public void onItemClick(Fragment fragment, ChatItemViewHolder viewHolder, View view, UserInfo item) {
        Intent intent = new Intent(fragment.getActivity(), ConversationActivity.class);
        // A single-chat conversation keyed by the user's uid.
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, item.uid, 0);
        intent.putExtra("conversation", conversation);
        fragment.startActivity(intent);
        // Finishing after the start leaves the chat on top rather than the search screen.
        fragment.getActivity().finish();
    }

    @Override
    public void bindData(Fragment fragment, ChatItemViewHolder itemViewHolder, UserInfo item) {
        // keyword is the inherited search term, so the matched text is highlighted in each row.
        itemViewHolder.setHighlight(keyword);
        itemViewHolder.bind(new UserItem(item));
    }

    @Override
    public ChatItemViewHolder createViewHolder(Fragment fragment, @NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(fragment.getActivity()).inflate(ResourceIds.ItemResourceIds.search_user_item, parent, false);
        // The view holder is built with null as its second argument.
        return new ChatItemViewHolder(fragment, null, itemView);
    }

}

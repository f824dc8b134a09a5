/*
 * Supplies the group section of a search. search passes the keyword to ChatManager.searchGroups,
 * and each result becomes one group_item row whose GroupViewHolder binds the result's groupInfo.
 * The title is blank when hasTitle is false.
 */
package app.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationActivity;

import java.util.List;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupSearchResult;
import cn.wildfirechat.remote.ChatManager;

/**
 * Group section of a search: the user's groups whose name matches; a tap opens the group's chat and closes the
 * search screen.
 */
public class SearchGroupAdapter extends ItemBinder<GroupSearchResult, GroupViewHolder> {
    @Override
    public String getTitle() {
        return hasTitle() ? SdkManager.getString(R.string.search_tab_groups) : "";
    }

    @Override
    public List<GroupSearchResult> search(String keyword) {
        return ChatManager.Instance().searchGroups(keyword);
    }

    @Override
    public int getViewType(GroupSearchResult item) {
        // Every group result has the same view type, which is the layout id itself.
        // createViewHolder ignores the type and inflates that layout.
        return R.layout.group_item;
    }

    @Override
    public void onItemClick(Fragment fragment, GroupViewHolder holder, View view, GroupSearchResult item) {
        Intent intent = new Intent(fragment.getActivity(), ConversationActivity.class);
        intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Group, item.groupInfo.target, 0));
        fragment.startActivity(intent);
        // Finishing the host activity after starting the chat takes the search screen off the back
        // stack, so Back from the chat does not return to the results.
        fragment.getActivity().finish();
    }

    @Override
    public void bindData(Fragment fragment, GroupViewHolder holder, GroupSearchResult item) {
        holder.bind(item.groupInfo);
    }

    @Override
    public GroupViewHolder createViewHolder(Fragment fragment, ViewGroup parent, int viewType) {
        return new GroupViewHolder(fragment, LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item, parent, false));
    }
}

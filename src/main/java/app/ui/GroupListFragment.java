/*
 * Fragment that lists the user's groups. onCreateView finds the views, then initData sets up the
 * adapter and asks ChatManager for the groups, showing either the list or an error code. Loaded
 * groups are kept in the groups field and pushed into the activity-scoped
 * ActivityContactViewModel, where other fragments of the same activity can read them. In onResume
 * it observes the view model's conversations and its checkbox flag to refresh the adapter. A group
 * click goes to the listener from setListener if one is set; otherwise it opens that group's
 * conversation and finishes the host activity.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupListFragment extends Fragment implements GroupClickListener {
    public RecyclerView groupList;
    public TextView errorText;
    public LinearLayout errorView;
    public LinearLayout contentView;

    /**
     * Obtained with the activity as store owner, so every fragment in the same activity shares
     * this instance.
     */
    public ActivityContactViewModel viewModel;
    public GroupAdapter adapter;
    /**
     * Starts empty, so a refresh that runs before loading finishes shows no rows; onGroupsLoaded
     * replaces it.
     */
    public List<GroupInfo> groups = new ArrayList<>();
    public GroupClickListener listener;

    private void initViews(View view) {
        groupList = view.findViewById(R.id.groupRecyclerView);
        errorText = view.findViewById(R.id.errorTextView);
        errorView = view.findViewById(R.id.errorLinearLayout);
        contentView = view.findViewById(R.id.contentLinearLayout);
    }

    private void initData() {
        // Runs from onCreateView, when the fragment is attached and getActivity returns its host.
        viewModel = new ViewModelProvider(getActivity()).get(ActivityContactViewModel.class);

        adapter = new GroupAdapter(this);
        groupList.setLayoutManager(new LinearLayoutManager(getActivity()));
        groupList.setAdapter(adapter);
        adapter.setListener(this);

        // Results arrive through ChatListener callbacks. onError hides the list and shows the
        // numeric code, for example code 5 shows "error: 5".
        ChatManager.Instance().getMyGroups(new ChatListener() {
            @Override
            public void onError(int i) {
                contentView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorText.setText("error: " + i);
            }

            @Override
            public void onGroupsLoaded(List<GroupInfo> groupInfos) {
                contentView.setVisibility(View.VISIBLE);
                // The field, the view model and the adapter all receive the same list instance
                // before the list is redrawn in full.
                groups = groupInfos;
                viewModel.setGroups(groups);
                adapter.setGroups(groupInfos);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGroupClick(GroupInfo groupInfo) {
        if (listener != null) {
            listener.onGroupClick(groupInfo);
        } else {
            Intent intent = new Intent(getActivity(), ConversationActivity.class);
            // Builds a Group-type Conversation from the group's target and passes it under the
            // extra key "conversation".
            intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Group, groupInfo.target));
            startActivity(intent);
            // finish removes the host activity from the back stack after it starts the
            // conversation.
            getActivity().finish();
        }
    }

    public void setListener(GroupClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_list_fragment, container, false);
        initViews(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A change to the conversations only triggers a refresh: the cached groups are published
        // again and the list is redrawn. The conversation list itself is not used.
        viewModel.getConversations().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<List<Conversation>>() {
            @Override
            public void onChanged(List<Conversation> conversationInfos) {
                viewModel.setGroups(groups);

                if (groups != null) {
                    adapter.setGroups(groups);
                }

                adapter.notifyDataSetChanged();
            }
        });

        viewModel.getShowCheckBox().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only stores the flag and asks for no redraw, so rows pick it up when they are
                // next bound.
                adapter.setShowCheckBox(aBoolean);
            }
        });
    }
}

/*
 * Shows the friend request screen: it inflates the layout, wires a search box that opens
 * SearchUserActivity, and fills a RecyclerView with the requests read once from ContactViewModel.
 * With no requests, only the empty view is shown and no adapter is created. User info from
 * ChatUserViewModel is observed for the view's lifetime and forwarded to the adapter so rows can
 * refresh. Chat state on the contact model is then reset.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.FriendRequest;

import com.prilara.im.kit.R;

import com.prilara.im.kit.contact.newfriend.SearchUserActivity;

import java.util.List;

public class HostFragment extends Fragment  {

    public LinearLayout emptyView;
    public FrameLayout searchContainer;
    public LinearLayout contentView;
    public RecyclerView recyclerView;
    public FriendRequestAdapter adapter;
    public ContactViewModel viewModel;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View view = inflater.inflate(R.layout.fragment_friend_request, container, false);

        initViews(view);
        initData();
        return view;
    }

    private void initViews(View view) {
        emptyView = view.findViewById(R.id.empty_view);
        searchContainer = view.findViewById(R.id.search_container);
        contentView = view.findViewById(R.id.content_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        searchContainer.setOnClickListener(this::openSearch);
    }

    private void initData() {
        viewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
        ChatUserViewModel chatUserViewModel = ViewModelProviders.of(this).get(ChatUserViewModel.class);
        // The observer is registered before the adapter exists. Updates that arrive when there is
        // no adapter, including when the list is empty, are dropped by the null check.
        chatUserViewModel.getUserInfoLiveData().observe(getViewLifecycleOwner(), this::onFriendRequestsChanged);

        List<FriendRequest> requests = viewModel.getFriendRequests();

        // A null list is treated the same as an empty one.
        if (requests == null || requests.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);

            adapter = new FriendRequestAdapter(this);
            adapter.setRequests(requests);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }
        // Runs on every view creation, whether or not any requests were found.
        viewModel.resetChatState();
    }

    public final void onFriendRequestsChanged(List list) {
        if(this.adapter != null) {
            adapter.refreshUserInfo(list);
        }
    }

    private void openSearch(View v) {
        Intent intent = new Intent(getActivity(), SearchUserActivity.class);
        startActivity(intent);
    }

}

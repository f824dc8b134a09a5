/*
 * Fragment that shows keyword search results from an activity-scoped GroupMemberSelector in a
 * RecyclerView and lets the user toggle selection of selectable users. The host passes itself and
 * the selectable flag through setCallback, then calls filter with each keyword. filter asks the
 * view model for matches and switches between the list and the empty view. Taps on users go back
 * to the view model and refresh that row, and tapping the empty view asks the host to hide this
 * fragment.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;

import java.util.List;

public class SessionListFragment extends Fragment implements ContactListAdapter.OnUserClickListener {

    public SelectableListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Read only when initList builds the adapter, so setCallback must run before onCreateView for
     * this value to take effect.
     */
    public boolean selectable = false;
    /**
     * Must be set through setCallback before the empty view is tapped, because confirm
     * dereferences it.
     */
    public BaseContactFragment callback;
    public GroupMemberSelector viewModel;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_content, container, false);

        // Views are bound before initList, which configures recyclerView and would fail on a null
        // field.
        bindViews(view);
        bindListeners(view);
        initList();
        return view;
    }

    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.searchResultList);
        emptyView = view.findViewById(R.id.searchEmptyView);
    }

    private void bindListeners(View view) {
        SessionListFragment to = this;
        view.findViewById(R.id.searchEmptyView).setOnClickListener(clickedView -> to.onRetryClick(clickedView));
    }

    private void initList() {
        // Scoped to the host activity, so every fragment of that activity asking for
        // GroupMemberSelector shares this instance and its selection state.
        viewModel = ViewModelProviders.of(this.getActivity()).get(GroupMemberSelector.class);

        adapter = new SelectableListAdapter(this, selectable);
        adapter.setOnUserClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void onRetryClick(View view) {
        confirm();
    }

    @Override
    public void onUserClick(UserItem user) {
        if (user.isSelectable()) {
            // Unselectable users are ignored; otherwise the selection flips in the view model and
            // only the clicked row is redrawn.
            viewModel.selectMember(user, !user.isSelected());
            adapter.updateItem(user);
        }
    }

    public void filter(String keyword) {
        // A null or empty keyword leaves the current results and visibility unchanged.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<UserItem> result = viewModel.search(keyword);
        if (result == null || result.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        // The adapter still receives a null or empty result, so old rows are replaced even when
        // the empty view is shown.
        adapter.setFriends(result);
        adapter.notifyDataSetChanged();
    }

    public void setCallback(BaseContactFragment fragment, boolean selectable) {
        this.callback = fragment;
        this.selectable = selectable;
    }

    public void confirm() {
        callback.hideSearchFragment();
    }

    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        adapter.setFriends(null);
    }
}

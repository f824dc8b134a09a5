/*
 * Runs a picker screen: a horizontal strip of picked contacts sits above a search box, and that
 * box swaps a child SessionListFragment in and out for filtering. onCreate must run before
 * onViewCreated, because the strip's adapter is built from the activity-scoped GroupMemberSelector
 * that onCreate fetches. A tap in the full list goes through the view model. The view model's
 * change listener then calls onItemClicked, which either hands the user to onUserSelected in
 * add-manager mode or syncs both adapters, and then closes search. The searching flag makes
 * repeated hide calls harmless.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.UserInfo;

import androidx.lifecycle.Observer;

public abstract class BaseContactFragment extends BaseContactListFragment {
    /**
     * True from showSearchFragment until hideSearchFragment runs. While it is false,
     * hideSearchFragment returns at once, so a focus loss and a click can both call it.
     */
    public boolean searching = false;
    public GroupMemberSelector viewModel;
    public SessionListFragment contactFragment;

    public View emptyView;
    public EditText searchEdit;
    public FrameLayout containerLayout;
    public boolean isAddManager;
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter adapter;

    /**
     * Held in one final field so that onDestroy removes the same observer instance that onCreate
     * registered with observeForever.
     */
    public final Observer<UserItem> selectionListener = this::onItemClicked;


    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Order matters: setupList needs the recyclerView from bindViews, and the subclass's
        // setupViews can rely on adapter and searchEdit already existing.
        bindViews(view);
        setupList();
        setupViews();
    }

    public abstract void setupViews();

    @Override
    public int getLayoutId() {
        return R.layout.contactLayout;
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.pickedRecyclerView);
        searchEdit = view.findViewById(R.id.searchEdit);
        containerLayout = view.findViewById(R.id.containerLayout);
        emptyView = view.findViewById(R.id.emptyView);
        // Gaining focus shows the search child fragment and losing it hides that fragment; see
        // onSearchFocusChanged.
        searchEdit.setOnFocusChangeListener(this::onSearchFocusChanged);
        searchEdit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                onSearchTextChanged(editable);
            }
        });
    }

    /**
     * Does nothing until showSearchFragment has created contactFragment. An empty keyword,
     * including the reset that hideSearchFragment does, shows the child's empty state instead of
     * filtering.
     */
    public void onSearchTextChanged(Editable editable) {
        if (contactFragment == null) {
            return;
        }
        String keyword = editable.toString();
        if (!TextUtils.isEmpty(keyword)) {
            contactFragment.filter(keyword);
        } else {
            contactFragment.showEmpty();
        }
    }

    public void onUserSelected(UserInfo user) { }

    /**
     * Reached through selectionListener whenever the view model emits a change. In add-manager
     * mode only onUserSelected runs and no adapter changes. Otherwise the full-list row and the
     * picked strip are both updated. Search closes in either case.
     */
    private void onItemClicked(UserItem item) {
        if (isAddManager) {
            onUserSelected(item.getUserInfo());
        } else {
            ((SelectableListAdapter) presenter).updateItem(item);
            updateSelection(item);
        }
        hideSearchFragment();
    }

    /**
     * Copies the item's selected flag into the picked strip. It then refreshes the empty view,
     * treated as unfocused, and the search hint, because both depend on the strip's item count.
     */
    private void updateSelection(UserItem item) {
        if (item.isSelected()) {
            adapter.select(item);
        } else {
            adapter.unselect(item);
        }
        updateEmptyView(false);
        updateSearchHint();
    }

    /**
     * The child fragment is created once and reused. Each call replaces the container's content
     * with it and sets searching.
     */
    public final void showSearchFragment() {
        if (contactFragment == null) {
            contactFragment = new SessionListFragment();
            contactFragment.setCallback(this, isAddManager);
        }
        containerLayout.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction().replace(R.id.containerLayout, contactFragment).commit();
        searching = true;
    }

    public void hideSearchFragment() {
        if (!searching) {
            return;
        }
        // Clearing the text fires onSearchTextChanged with an empty keyword before the child
        // fragment is removed.
        searchEdit.setText("");
        searchEdit.clearFocus();
        containerLayout.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction().remove(contactFragment).commit();
        searching = false;
    }

    public void onSearchFocusChanged(View v, boolean hasFocus) {
        // Skips show and hide when the activity is null or finishing, so no fragment transaction
        // is started for a host that is going away.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (hasFocus) {
            showSearchFragment();
        } else {
            hideSearchFragment();
        }
        updateEmptyView(hasFocus);
    }

    /**
     * Shows the empty view only when nothing is picked and the box is unfocused. For example, with
     * 0 picked it shows on focus loss and hides on focus gain.
     */
    public void updateEmptyView(boolean hasFocus) {
        if (adapter.getItemCount() == 0 && !hasFocus) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * With nothing picked the hint is blank; with one or more picked it reads from the searchHint
     * string.
     */
    public void updateSearchHint() {
        if (adapter.getItemCount() == 0) {
            searchEdit.setHint("");
        } else {
            searchEdit.setHint(getString(R.string.searchHint));
        }
    }

    private void setupList() {
        setupRecycler();
        adapter = createContactAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingDecoration());
    }

    public BaseRecyclerAdapter createContactAdapter() {
        return new BaseRecyclerAdapter(viewModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so selection state lives at activity level rather than in this
        // fragment.
        viewModel = ViewModelProviders.of(getActivity()).get(GroupMemberSelector.class);
        viewModel.getChangeListener().observeForever(selectionListener);
        // Requires the fragment to have been given an arguments Bundle; the flag defaults to false
        // when the key is absent.
        isAddManager = getArguments().getBoolean("isAddManager", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.getChangeListener().removeObserver(selectionListener);
    }

    /**
     * Unselectable items are ignored. selectMember is asked to flip the current state, and a false
     * return shows the limit dialog with getMaxCount. This method does not touch the adapters;
     * that happens in onItemClicked when the change listener emits.
     */
    @Override
    public void onUserClick(UserItem item) {
        if (!item.isSelectable()) {
            return;
        }
        if (!viewModel.selectMember(item, !item.isSelected())) {
            new SelectionLimitDialog(getContext(), viewModel.getMaxCount()).show();
        }
    }

    @Override
    public FragmentStickerAdapter createAdapter() {
        // The full-list adapter receives this fragment as its callback, along with the add-manager
        // flag.
        return new SelectableListAdapter(this, isAddManager);
    }

    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every child except the last gets a 16dp right gap, so the strip has no trailing
            // space. For example, with 3 picked items, positions 0 and 1 get 16dp and position 2
            // gets 0.
            if (parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1) {
                outRect.right = ScreenMetrics.dp2px(16);
            } else {
                outRect.right = 0;
            }
        }

        /**
         * Private, but still reachable from the enclosing fragment, which creates the decoration
         * in setupRecycler.
         */
        private SpacingDecoration() {
        }
    }
}

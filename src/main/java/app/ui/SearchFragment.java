/*
 * Drives a member search-and-select screen backed by an activity-scoped GroupMemberSelector.
 * Typing filters members through the selector into indexList, and tapping a selectable match
 * toggles it, showing a limit dialog when the selector refuses. Selection changes arrive through
 * observer and update both adapters and the resultList of chosen members. Contacts from a
 * fragment-scoped ContactViewModel reset the search and replace the selector's members. onCreate
 * must set viewModel before onViewCreated registers observer with observeForever, and
 * onDestroyView removes it again.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.Nullable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;
import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Fragment that allows selecting a person from search results.
 */
public class SearchFragment extends BaseContactListFragment {

  public SearchBinding binding;
  /**
   * Holds the currently selected members shown in resultList.
   */
  public ContactAdapter resultAdapter;
  /**
   * Shows search matches in indexList and is created in setupLists.
   */
  public SelectableListAdapter indexAdapter;
  /**
   * Created at most once, by createAdapter, and reused afterwards. updateSelection needs it to be
   * non-null.
   */
  public SelectableListAdapter indexHelper = null;
  public FocusListener focusListener;
  public GroupMemberSelector viewModel;

  /**
   * Creates a new instance.
   */
  public static SearchFragment newInstance() {
    return new SearchFragment();
  }

  private void observeResults() {
    // Scoped to this fragment, unlike the activity-scoped selector obtained in onCreate.
    ViewModelProvider provider = new ViewModelProvider(this);
    ContactViewModel cvm = provider.get(ContactViewModel.class);
    cvm.getContacts().observe(this, this::onSearchResults);
  }

  private void setupLists() {
    resultAdapter = new ContactAdapter();
    resultAdapter.setOnItemClickListener(this::onAdapterItemClick);
    binding.resultList.setAdapter(resultAdapter);

    indexAdapter = new SelectableListAdapter(this);
    indexAdapter.setOnUserClickListener(this::onSelected);
    binding.indexList.setAdapter(indexAdapter);

    binding.clearButton.setOnClickListener(this::clearSearchText);
    binding.cancelButton.setOnClickListener(this::onClearClicked);
  }

  private void clearSearchText(View view) {
    binding.searchEditText.setText("");
  }

  private void bindViews(View view) {
    binding = SearchBinding.bind(view);
    binding.searchEditText.setOnFocusChangeListener(this::onFocusChanged);
    binding.searchEditText.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        onSearchTextChanged(s);
      }
    });
    binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the search action, hiding the keyboard. Returning false lets other actions
        // get default handling.
        switch (actionId) {
          case EditorInfo.IME_ACTION_SEARCH:
            binding.searchEditText.clearFocus();
            KeyboardUtils.hideSoftInput(getContext(), binding.searchEditText);
            return true;
          default:
            return false;
        }
      }
    });
  }

  public void onSelected(UserItem item) {
    // Non-selectable items are ignored. A false result from selectMember is treated as hitting the
    // selection limit, and the dialog shows the maximum count.
    if (item.isSelectable()) {
      if (!viewModel.selectMember(item, !item.isSelected())) {
        SelectionLimitDialog dialog = new SelectionLimitDialog(getContext(), viewModel.getMaxCount());
        dialog.show();
      }
    }
  }

  @Override
  public void onViewCreated(View view) {
    super.onViewCreated(view);
    bindViews(view);
    setupLists();
    observeResults();
    viewModel.getChangeListener().observeForever(observer);
  }

  /**
   * Called when the search text changes.
   */
  public void onSearchTextChanged(Editable s) {
    String query = s.toString();
    // An empty query takes the same path as clearing, hiding the clear button and emptying the
    // match list.
    if (TextUtils.isEmpty(query)) {
      hideResults();
    } else {
      binding.clearButton.setVisibility(View.VISIBLE);
      List<UserItem> filtered = viewModel.search(query);
      indexAdapter.setFriends(filtered);
    }
  }

  /**
   * Called when the search field gains or loses focus.
   */
  public void onFocusChanged(View view, boolean hasFocus) {
    // Skips the view updates once the activity is gone or finishing.
    if (getActivity() != null && !getActivity().isFinishing()) {
      int visibility = hasFocus ? View.VISIBLE : View.GONE;

      binding.indexBarLayout.setVisibility(visibility);
      binding.cancelButton.setVisibility(visibility);

      if (focusListener != null) {
        focusListener.onVisibilityChanged(hasFocus);
      }
    }
  }

  /**
   * Hides the clear button and empties the search result list.
   */
  public void hideResults() {
    binding.clearButton.setVisibility(View.GONE);
    indexAdapter.setFriends(null);
  }

  /**
   * Sets the listener instance.
   */
  public void setFocusListener(FocusListener listener) {
    this.focusListener = listener;
  }

  public final void updateSelection(UserItem item) {
    // Relies on createAdapter having created indexHelper. A selected item is appended to
    // resultAdapter and a deselected one removed.
    indexHelper.updateItem(item);
    if (item.isSelected()) {
      resultAdapter.addData(item);
    } else {
      resultAdapter.remove(item);
    }
    // resultList is shown only while at least one member is selected.
    int visibility =
        resultAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE;

    binding.resultList.setVisibility(visibility);
  }

  public final void onSearchResults(List<UserItem> results) {
    // Drops any filtered matches before the member list is replaced.
    hideResults();

    viewModel.setMembers(results);

    adapter.setFriends(results);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_search;
  }

  @Override
  public FragmentStickerAdapter createAdapter() {
    if (indexHelper == null) {
      indexHelper = new SelectableListAdapter(this);
    }
    return indexHelper;
  }

  public final void onContactClicked(UserItem item) {
    indexAdapter.updateItem(item);

    updateSelection(item);
  }

  public final void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
    UserItem item = (UserItem) adapter.getData().get(position);
    // Only asks the view model to deselect; this method does not touch resultAdapter itself.
    viewModel.selectMember(item, false);
  }

  /**
   * Kept in a field so that removeObserver receives the same instance passed to observeForever.
   */
  public final Observer<UserItem> observer =
      this::onContactClicked;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to the activity, so other fragments of the same activity get the same selector
    // instance.
    ViewModelProvider provider = new ViewModelProvider(getActivity());
    viewModel = provider.get(GroupMemberSelector.class);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewModel.getChangeListener().removeObserver(observer);
  }

  public final void onClearClicked(View view) {
    // setText triggers the text watcher, which runs hideResults. clearFocus then fires the focus
    // listener, which hides the index bar and the cancel button.
    binding.searchEditText.setText("");
    binding.searchEditText.clearFocus();
    KeyboardUtils.hideSoftInput(view.getContext(), binding.searchEditText);
  }

  /**
   * Listener notified when the search field gains or loses focus.
   */
  public interface FocusListener {
    /**
     * Called with the new focus state of the search field.
     */
    void onVisibilityChanged(boolean visible);
  }

}

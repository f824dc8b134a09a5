/*
 * Shows keyword search results in a list and switches between the list, an empty view and a
 * description view. onSearch clears the adapter and asks the MessageSearcher view model to search.
 * Each result it publishes reaches showResults through the observer set in onCreateView and is
 * appended as a section. The views and view model are set only in onCreateView, so the public
 * methods need it to have run.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.ResourceIds;

import java.util.List;

public class SearchResultsFragment extends Fragment {
    public static final String HIDE_SEARCH_DESC_VIEW_ARG = "hideSearchDescView";
    public MultiTypeAdapter adapter;
    public LinearLayout emptyView;
    public boolean hideSearchDescView = false;
    public String keyword;
    public InputMethodManager inputMethodManager;
    public RecyclerView recyclerView;
    public LinearLayout searchDescView;
    public MessageSearcher viewModel;

    private void bindViews(View view) {
        this.recyclerView = (RecyclerView) view.findViewById(ResourceIds.Id.recyclerView);
        this.emptyView = (LinearLayout) view.findViewById(ResourceIds.Id.emptyView);
        this.searchDescView = (LinearLayout) view.findViewById(ResourceIds.Id.searchDescView);
    }

    public void showSearchDesc() {
        if (!isAdded()) {
            return;
        }
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.clearSections();
        }
        // 0 is View.VISIBLE and 8 is View.GONE throughout.
        this.searchDescView.setVisibility(0);
        this.emptyView.setVisibility(8);
        this.recyclerView.setVisibility(8);
    }

    public void onSearch(String keyword, List<ItemBinder> itemBinders) {
        if (isAdded()) {
            MultiTypeAdapter multiTypeAdapter = this.adapter;
            if (multiTypeAdapter != null) {
                multiTypeAdapter.clearSections();
            }
            this.searchDescView.setVisibility(8);
            this.keyword = keyword;
            // Results arrive later through the observer registered in onCreateView.
            this.viewModel.search(keyword, itemBinders);
        }
    }

    private void showResults(SearchResult searchResult) {
        // Returns early once the fragment is detached or before its view exists.
        if (!isAdded() || this.recyclerView == null) {
            return;
        }
        // A null result shows the empty view in place of the list.
        if (searchResult == null) {
            this.recyclerView.setVisibility(8);
            this.emptyView.setVisibility(0);
            return;
        }
        this.recyclerView.setVisibility(0);
        this.emptyView.setVisibility(8);
        // Adapter and layout manager are created once, on the first non-null result, and reused
        // afterwards.
        if (this.adapter == null) {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this);
            this.adapter = multiTypeAdapter;
            this.recyclerView.setAdapter(multiTypeAdapter);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // Appends rather than replaces, so several results for one search stack up as sections.
        this.adapter.addSection(searchResult);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave the description view shown.
        this.hideSearchDescView = getArguments() != null && getArguments().getBoolean(HIDE_SEARCH_DESC_VIEW_ARG);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(ResourceIds.ItemResourceIds.fragment_search, container, false);
        bindViews(root);
        this.viewModel = new ViewModelProvider(this).get(MessageSearcher.class);
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        this.viewModel.getResults().observe(getViewLifecycleOwner(), searchResult -> showResults(searchResult));
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Every scroll state change, idle included, hides the soft keyboard.
                SearchResultsFragment.getInputMethodManager(SearchResultsFragment.this).hideSoftInputFromWindow(root.getWindowToken(), 0);
            }
        });
        this.searchDescView.setVisibility(this.hideSearchDescView ? 8 : 0);
        return root;
    }

    public static InputMethodManager getInputMethodManager(SearchResultsFragment fragment) {
        return fragment.inputMethodManager;
    }
}

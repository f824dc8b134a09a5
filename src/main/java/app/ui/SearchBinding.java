/*
 * Binds the six child views of the search-bar layout to typed final fields, so callers reach them
 * without repeated lookups. inflate always inflates the layout detached. When asked, it adds the
 * root to the parent itself and then passes the root to bind. bind looks up each id in a fixed
 * order and builds the binding only if every view is found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prilara.im.kit.R;

/**
 * View binding for the search bar with its result and index lists (the view-binding compiler's output).
 */
public final class SearchBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView clearButton;

    @NonNull
    public final LinearLayout indexBarLayout;

    @NonNull
    public final RecyclerView indexList;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final EditText searchEditText;

    private SearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView clearButton, @NonNull LinearLayout indexBarLayout, @NonNull RecyclerView indexList, @NonNull RecyclerView resultList, @NonNull EditText searchEditText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.indexBarLayout = indexBarLayout;
        this.indexList = indexList;
        this.resultList = resultList;
        this.searchEditText = searchEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed here as false even when the caller asks for true, so parent
        // only supplies layout params. Because addView is then called on parent, parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.search_bar_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the id that
        // was not found. The error below can then name that view. The order is cancel, clear,
        // index bar, index list, result list, edit text.
        missingId: {
            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.clear_button;
            TextView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.index_bar_layout;
            LinearLayout indexBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (indexBarLayout == null) {
                break missingId;
            }
            id = R.id.index_list;
            RecyclerView indexList = ViewBindings.findChildViewById(rootView, id);
            if (indexList == null) {
                break missingId;
            }
            id = R.id.result_list;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }
            id = R.id.search_edit_text;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout. Any other root type throws
            // ClassCastException here.
            return new SearchBinding((LinearLayout) rootView, cancelButton, clearButton, indexBarLayout, indexList, resultList, searchEditText);
        }
        // getResourceName turns the numeric id into its full name for the message, in the form
        // package:id/search_edit_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

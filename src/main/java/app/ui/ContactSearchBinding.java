/*
 * Inflates the contact_search layout and binds its FrameLayout root along with eight required
 * children: a header and its title, a search row and its input, a user list with a quick index
 * bar, a content frame and a result list. The inflate overloads both delegate to bind. bind checks
 * each id in a fixed order and creates the binding only if none is missing, and otherwise throws
 * with the first missing id. emptyLayout is not searched for; the root fills that field.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.widget.QuickIndexBar;

public final class ContactSearchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final RecyclerView userList;

    @NonNull
    public final QuickIndexBar indexBar;

    /**
     * Refers to the same view as rootLayout, so changing its visibility changes the whole layout.
     */
    @NonNull
    public final FrameLayout emptyLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final RecyclerView resultList;

    private ContactSearchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerLayout,
            @NonNull TextView headerTitle, @NonNull LinearLayout searchLayout,
            @NonNull RecyclerView userList, @NonNull QuickIndexBar indexBar,
            @NonNull FrameLayout emptyLayout, @NonNull EditText searchInput,
            @NonNull FrameLayout contentLayout, @NonNull RecyclerView resultList) {
        this.rootLayout = rootView;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.searchLayout = searchLayout;
        this.userList = userList;
        this.indexBar = indexBar;
        this.emptyLayout = emptyLayout;
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.resultList = resultList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. The parent, when present, only provides layout
        // params and the view is added by hand, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.contact_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactSearchBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a null result it still names the view
        // that was missing. If search_input is absent, for example, the message names
        // search_input.
        int id = R.id.header_layout;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.header_title;
            TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTitle != null) {
                id = R.id.search_layout;
                LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (searchLayout != null) {
                    id = R.id.user_list;
                    RecyclerView userList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (userList != null) {
                        id = R.id.index_bar;
                        QuickIndexBar indexBar = (QuickIndexBar) ViewBindings.findChildViewById(rootView, id);
                        if (indexBar != null) {
                            // The root view itself also serves as emptyLayout.
                            FrameLayout rootLayout = (FrameLayout) rootView;
                            // The FrameLayout cast of the root sits between the index_bar and
                            // search_input lookups, so a root of another type raises
                            // ClassCastException at that point, whatever follows.
                            id = R.id.search_input;
                            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (searchInput != null) {
                                id = R.id.content_layout;
                                FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    // The result list is taken from the recycler_view id.
                                    id = R.id.recycler_view;
                                    RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (resultList != null) {
                                        return new ContactSearchBinding(rootLayout, headerLayout, headerTitle, searchLayout,
                                                userList, indexBar, rootLayout, searchInput, contentLayout, resultList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the contact_pick layout and binds its FrameLayout root plus eight required children: a
 * header with its title, a search bar with its input, a user list with a quick index bar, a
 * content frame and a result list. Both inflate overloads end in bind. bind resolves ids in a
 * fixed order and builds the binding only when every one is present, and otherwise throws naming
 * the first absent id. emptyLayout is not looked up; it is the root view.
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

public final class ContactPickBinding implements ViewBinding {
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
     * Same object as rootLayout, so hiding or showing it affects the whole layout.
     */
    @NonNull
    public final FrameLayout emptyLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final RecyclerView resultList;

    private ContactPickBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerLayout,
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
    public static ContactPickBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactPickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. A given parent only shapes the layout params and
        // the view is added below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.contact_pick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactPickBinding bind(@NonNull View rootView) {
        // id tracks the last lookup, so falling out of the nested ifs reports exactly the view
        // that was null. If index_bar is absent, for example, id is R.id.index_bar at the throw.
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
                            // The root was cast to FrameLayout just above, after index_bar but
                            // before search_input. A root of another type therefore fails with
                            // ClassCastException even when the later children exist.
                            id = R.id.search_input;
                            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (searchInput != null) {
                                id = R.id.content_layout;
                                FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    id = R.id.recycler_view;
                                    // The result list is bound from the recycler_view id.
                                    RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (resultList != null) {
                                        return new ContactPickBinding(rootLayout, headerLayout, headerTitle, searchLayout, userList,
                                                indexBar, rootLayout, searchInput, contentLayout, resultList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

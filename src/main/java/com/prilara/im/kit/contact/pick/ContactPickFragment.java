/*
 * Fragment that lists contacts for picking, backed by an activity-scoped view model that holds
 * checked state and search results. onCreateView inflates the layout, makes the empty view a retry
 * button and builds the adapter. Taps from the adapter come back through onContactSelected, which
 * toggles the contact in the view model and refreshes its row. setPresenter must run before
 * onCreateView, so that multiSelect reaches the adapter and retry has a presenter to reload.
 */
package com.prilara.im.kit.contact.pick;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.contact.ContactSelector;
import com.prilara.im.kit.contact.model.ContactModel;

import java.util.List;

public class ContactPickFragment extends Fragment implements ContactSelector.OnContactSelectedListener {

    boolean multiSelect = false;
    RecyclerView recyclerView;
    TextView emptyView;
    private ContactPickPresenter presenter;
    private ContactPickViewModel viewModel;
    private ContactPickAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_pick, container, false);

        initViews(view);
        bindClickListeners(view);
        initRecyclerView();

        return view;
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);
    }

    private void initRecyclerView() {
        // Scoped to the hosting activity, so checked state lives as long as the activity rather
        // than this fragment's view.
        viewModel = ViewModelProviders.of(getActivity()).get(ContactPickViewModel.class);
        // multiSelect is read only here; changing it through setPresenter afterwards does not
        // reach the existing adapter.
        adapter = new ContactPickAdapter(this, multiSelect);
        adapter.setOnContactSelectedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void bindClickListeners(View view) {
        // The empty view doubles as a retry button: tapping it asks the presenter to reload.
        view.findViewById(R.id.empty_view).setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        retry();
    }

    @Override
    public void onContactSelected(ContactModel contact) {
        // Contacts that are not checkable ignore taps; others flip their current state, e.g.
        // checked becomes unchecked, and only that row is refreshed.
        if (contact.isCheckable()) {
            viewModel.setContactChecked(contact, !contact.isChecked());
            adapter.updateContact(contact);
        }
    }

    void retry() {
        presenter.reload();
    }

    public void setPresenter(ContactPickPresenter presenter, boolean multiSelect) {
        this.presenter = presenter;
        this.multiSelect = multiSelect;
    }

    /** Checks or unchecks the contact and refreshes its row. */
    public void setMemberChecked(ContactModel contact, boolean checked) {
        viewModel.setContactChecked(contact, checked);
        adapter.updateContact(contact);
    }

    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        adapter.setContacts(null);
    }

    public void filterContacts(String keyword) {
        // A null or empty keyword returns at once and leaves the current list and visibility as
        // they are.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<ContactModel> contactListModel = viewModel.searchContacts(keyword);
        // A null or empty result shows the empty view in place of the list; the adapter still
        // receives the result and is fully refreshed below.
        if (contactListModel == null || contactListModel.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        adapter.setContacts(contactListModel);
        adapter.notifyDataSetChanged();
    }
}

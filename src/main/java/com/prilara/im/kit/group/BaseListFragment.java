/*
 * Fixes the setup order for the list fragments of a group. onCreateView inflates the shared layout
 * and finds the recycler and empty views. onViewCreated first reads groupInfo, then calls the
 * subclass hooks in a set order: setupRecyclerView, createAdapter, createPresenter and
 * onBeforeLoad, before presenter.loadContacts. Results come back through showContacts, which fills
 * the adapter and lets the subclass toggle its empty view.
 */
package com.prilara.im.kit.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.contact.ContactPresenter;
import com.prilara.im.kit.contact.model.ContactModel;
import com.prilara.im.kit.contact.pick.PickAdapter;

import java.util.List;

import cn.wildfirechat.model.GroupInfo;

/**
 * A list of the group in the "groupInfo" argument: the subclass sets up the list and its adapter, and its
 * presenter loads the contacts into {@link #showContacts}.
 */
public abstract class BaseListFragment extends Fragment {
    protected RecyclerView recyclerView;
    protected View emptyView;
    protected GroupInfo groupInfo;
    protected PickAdapter adapter;
    protected ContactPresenter presenter;

    /**
     * Called with true when the loaded list is empty and false otherwise.
     */
    protected abstract void setEmptyVisible(boolean isEmpty);

    protected abstract PickAdapter createAdapter();

    protected abstract void setupRecyclerView();

    public abstract ContactPresenter createPresenter();

    protected abstract void onBeforeLoad();

    public abstract int getTitleResId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_pick, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was created without arguments. groupInfo is read
        // before any hook runs, so createAdapter and createPresenter can already use it.
        groupInfo = requireArguments().getParcelable("groupInfo");
        requireActivity().setTitle(getTitleResId());
        setupRecyclerView();
        adapter = createAdapter();
        // The adapter must be set before the presenter loads, since showContacts writes to it.
        recyclerView.setAdapter(adapter);
        presenter = createPresenter();
        onBeforeLoad();
        // Loading comes last, so onBeforeLoad can prepare anything the presenter's results depend
        // on.
        presenter.loadContacts();
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void showContacts(List<ContactModel> contacts) {
        // The contacts list must not be null; its emptiness decides the empty view.
        adapter.setContacts(contacts);
        setEmptyVisible(contacts.isEmpty());
    }
}

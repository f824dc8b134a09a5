/*
 * Binds the contacts of the activity-scoped ContactPickViewModel to check-mark rows, single-choice
 * or multiple-choice according to the constructor flag. The constructor subscribes to the view
 * model's LiveData with the fragment as lifecycle owner, and each posted list replaces all rows. A
 * row tap only calls the listener; whoever handles it does the checking and then calls
 * updateContact to redraw that row.
 */
package com.prilara.im.kit.contact.pick;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.contact.ContactSelector;
import com.prilara.im.kit.contact.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.UserItem;

/**
 * Rows of a {@link ContactPickFragment}: each contact's name with its check mark. It shows the
 * contacts of the activity's {@link ContactPickViewModel} and reports taps to its listener.
 */
public class ContactPickAdapter extends RecyclerView.Adapter<ContactPickAdapter.Holder> {
    /**
     * Set once; it picks the platform's multiple-choice or single-choice row layout in
     * onCreateViewHolder.
     */
    private final boolean multiSelect;
    private List<ContactModel> contacts = new ArrayList<>();
    private ContactSelector.OnContactSelectedListener listener;

    public ContactPickAdapter(Fragment fragment, boolean multiSelect) {
        this.multiSelect = multiSelect;
        // The view model is taken from the activity, not the fragment, so it is the same instance
        // that the host activity fills and reads the checked contacts from.
        ViewModelProviders.of(fragment.requireActivity()).get(ContactPickViewModel.class)
                .contactsLiveData().observe(fragment, list -> {
                    setContacts(list);
                    notifyDataSetChanged();
                });
    }

    public void setOnContactSelectedListener(ContactSelector.OnContactSelectedListener listener) {
        this.listener = listener;
    }

    public void setContacts(List<ContactModel> contacts) {
        // Keeps the given list itself, not a copy, so the rows are the view model's own objects
        // and a checked flag set on them shows at the next bind; null becomes an empty list.
        this.contacts = contacts == null ? new ArrayList<>() : contacts;
    }

    public void updateContact(ContactModel contact) {
        // ContactModel defines no equals, so this finds the row holding this very object; a
        // contact not in the list is ignored.
        int position = contacts.indexOf(contact);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = multiSelect ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice;
        return new Holder((CheckedTextView) LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContactModel contact = contacts.get(position);
        holder.text.setText(UserItem.displayName(contact.getUserInfo()));
        // Checked and enabled state are set on every bind, because holders are reused for other
        // contacts.
        holder.text.setChecked(contact.isChecked());
        holder.text.setEnabled(contact.isCheckable());
        // The listener is read at click time, so a listener set after binding still receives the
        // taps.
        holder.text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onContactSelected(contact);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(CheckedTextView text) {
            super(text);
            this.text = text;
        }
    }
}

/*
 * Holds a pick list's contacts in LiveData that ContactPickAdapter observes. It answers which
 * contacts are checked and which match a search, both from the current value.
 */
package com.prilara.im.kit.contact.pick;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prilara.im.kit.contact.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.UserItem;

/**
 * The contacts of a pick list and their checked state, shared by the host activity and its
 * {@link ContactPickFragment}.
 */
public class ContactPickViewModel extends ViewModel {
    private final MutableLiveData<List<ContactModel>> contacts = new MutableLiveData<>();

    public MutableLiveData<List<ContactModel>> contactsLiveData() {
        return contacts;
    }

    public void setContacts(List<ContactModel> list) {
        // setValue must be called on the main thread; it notifies observers such as
        // ContactPickAdapter, which then redraws all rows.
        contacts.setValue(list);
    }

    public void setContactChecked(ContactModel contact, boolean checked) {
        // Only the object's flag changes and the LiveData is not set again, so observers are not
        // told; the caller redraws the row, for example with ContactPickAdapter.updateContact.
        contact.setChecked(checked);
    }

    /**
     * Returns the checked contacts in list order, or an empty list before any contacts are set.
     */
    public List<ContactModel> getCheckedContacts() {
        List<ContactModel> checked = new ArrayList<>();
        if (contacts.getValue() != null) {
            for (ContactModel contact : contacts.getValue()) {
                if (contact.isChecked()) {
                    checked.add(contact);
                }
            }
        }
        return checked;
    }

    /** The contacts whose shown name holds the keyword, in any case. */
    public List<ContactModel> searchContacts(String keyword) {
        List<ContactModel> found = new ArrayList<>();
        if (contacts.getValue() != null) {
            for (ContactModel contact : contacts.getValue()) {
                // Both sides are lower-cased, so "ann" matches "Joanna"; an empty keyword matches
                // every contact.
                if (UserItem.displayName(contact.getUserInfo()).toLowerCase().contains(keyword.toLowerCase())) {
                    found.add(contact);
                }
            }
        }
        return found;
    }
}

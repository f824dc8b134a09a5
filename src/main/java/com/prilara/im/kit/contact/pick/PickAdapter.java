/*
 * Base for RecyclerView adapters whose rows are a list of ContactModel; subclasses bind rows from
 * the protected contacts list.
 */
package com.prilara.im.kit.contact.pick;

import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.contact.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

/** An adapter over a list of contacts. */
public abstract class PickAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final List<ContactModel> contacts = new ArrayList<>();

    public void setContacts(List<ContactModel> list) {
        // Copies the entries into its own list, so later changes to the caller's list are not
        // seen. Null leaves the list empty, and all rows are redrawn.
        contacts.clear();
        if (list != null) {
            contacts.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }
}

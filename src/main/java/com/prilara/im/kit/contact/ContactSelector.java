package com.prilara.im.kit.contact;

import com.prilara.im.kit.contact.model.ContactModel;

/**
 * A list that lets the user pick contacts reports each tapped contact to its listener.
 */
public interface ContactSelector {
    interface OnContactSelectedListener {
        void onContactSelected(ContactModel contact);
    }
}

package com.prilara.im.kit.contact;

/** Loads the contacts that a list shows. */
public interface ContactPresenter {
    void loadContacts();
}

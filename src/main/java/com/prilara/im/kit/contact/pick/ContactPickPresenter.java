package com.prilara.im.kit.contact.pick;

/**
 * The host of a {@link ContactPickFragment}: it fills the shared {@link ContactPickViewModel} with the
 * contacts to pick from.
 */
public interface ContactPickPresenter {
    void reload();
}

package app.ui;

/**
 * A row of a contact list that is neither a header nor a user (a title, a count).
 */
public class ContactListItem {
}

package app.ui;

/**
 * What a header row of a contact list shows (a count, a section); subclasses carry the values.
 */
public class HeaderData {
}

package app.ui;

/**
 * The header row that opens the group list.
 */
public class GroupViewType extends HeaderData {
}

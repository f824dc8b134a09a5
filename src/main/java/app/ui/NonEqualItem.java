/*
 * A ContactListItem whose equals returns false for every object, even itself.
 */
package app.ui;

public class NonEqualItem extends ContactListItem {
    @Override
    public boolean equals(Object obj) {
        return false;
    }
}

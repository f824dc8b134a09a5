/*
 * Final fields pair a list of Segments with an expanded flag and a version number.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ResultSet {
    public final List<Segment> items;
    public final boolean expanded;
    public final int version;

    public  ResultSet(final List<Segment> items,int version,final boolean expanded) {
        // Copying means later changes to the caller's list do not show here, but getItems still
        // returns this internal list itself.
        this.items = new ArrayList<>(items);
        this.version=version;
        this.expanded = expanded;
    }

    public List<Segment> getItems() {
        return this.items;
    }
    public int getVersion() {
        return this.version;
    }
    public boolean sameItems(List<Segment> list) {
        return this.items.equals(list);
    }
    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ResultSet)) {
            return false;
        }

        final ResultSet otherResultSet = (ResultSet) other;

        // version takes no part in equality, so two sets that differ only in version are equal;
        // hashCode uses the same two fields, which keeps it consistent with equals.
        return items.equals(otherResultSet.getItems()) && this.expanded == otherResultSet.expanded;
    }

    @Override
    public int hashCode() {
        int result = this.items.hashCode();
        result ^= Boolean.valueOf(this.expanded).hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "{ " + this.items +" }";
    }
}

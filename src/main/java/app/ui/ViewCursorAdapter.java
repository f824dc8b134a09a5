/*
 * Abstract cursor adapter that creates item views by inflating layout resources. newView inflates
 * the normal layout and createView the drop-down layout; every constructor sets both to the same
 * id, and the setters change them separately. The inflater is fetched from the context once per
 * adapter and reused for each view.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewCursorAdapter extends ManagedCursorAdapter {
    public int dropDownLayoutResource;
    public LayoutInflater inflater;
    public int layoutResource;

    @Deprecated
    public ViewCursorAdapter(Context context, int i, Cursor cursor, boolean z) {
        super(context, cursor, z);
        this.layoutResource = i;
        this.dropDownLayoutResource = i;
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public ViewCursorAdapter(Context context, int i, Cursor cursor, int i2) {
        super(context, cursor, i2);
        this.layoutResource = i;
        this.dropDownLayoutResource = i;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Deprecated
    public ViewCursorAdapter(Context context, int i, Cursor cursor) {
        super(context, cursor);
        this.layoutResource = i;
        this.dropDownLayoutResource = i;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and the returned
        // view is added by the caller.
        return this.inflater.inflate(this.layoutResource, viewGroup, false);
    }

    @Override
    public View createView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.inflater.inflate(this.dropDownLayoutResource, viewGroup, false);
    }

    public void setLayoutResource(int i) {
        // Affects only views inflated after the call; existing views keep their layout.
        this.layoutResource = i;
    }

    public void setDropDownLayoutResource(int i) {
        this.dropDownLayoutResource = i;
    }
}

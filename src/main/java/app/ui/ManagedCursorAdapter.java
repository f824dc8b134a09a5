/*
 * List adapter backed by a database Cursor. init stores the cursor and reads its _id column, and
 * depending on the flags it creates a content observer and a data-set observer and registers them
 * on the cursor. swapCursor and changeCursor replace the cursor, moving those observers from the
 * old cursor to the new one and notifying the list. The observers in turn set dataValid and, when
 * auto-requery is on, requery the cursor. The count, item, id and view methods each check
 * dataValid before touching the shared cursor position, and filtering goes through a CursorFilter
 * that calls back into this adapter.
 */
package app.ui;

import android.widget.CursorFilter;
import androidx.annotation.RestrictTo;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.FilterQueryProvider;
import android.widget.Filterable;

public abstract class ManagedCursorAdapter extends BaseAdapter implements Filterable, CursorFilter.CursorFilterClient {

    /**
     * Bit 1 of the flags; when it is set, init also sets FLAG_REGISTER_CONTENT_OBSERVER.
     */
    @Deprecated
    public static final int FLAG_AUTO_REQUERY = 1;
    /**
     * Bit 2 of the flags: create both observers and register them on every cursor this adapter
     * holds.
     */
    public static final int FLAG_REGISTER_CONTENT_OBSERVER = 2;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public boolean autoRequery;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public Cursor cursor;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public CursorFilter cursorFilter;

    /**
     * True only while a cursor is held and has not been invalidated. When it is false, the read
     * methods return 0 or null, and getView throws.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public boolean dataValid;

    /**
     * Index of the _id column, or -1 while no cursor is held; getItemId reads row ids from this
     * column.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public int rowIdColumn;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public Context context = null;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public CursorContentObserver contentObserver = null;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public DataSetObserver dataSetObserver = null;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public FilterQueryProvider filterQueryProvider = null;

    public abstract void bindView(View t, Context context, Cursor cursor);

    public abstract View createView(Context context, Cursor cursor, ViewGroup viewGroup);

    /**
     * Passes flags 1, so auto-requery is on and, through init, both observers are registered.
     */
    @Deprecated
    public ManagedCursorAdapter(Context context, Cursor cursor) {
        init(context, cursor, 1);
    }

    /**
     * Creates drop-down views by delegating to createView; overriding this method changes
     * drop-down views without affecting getView.
     */
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return createView(context, cursor, parent);
    }

    /**
     * Used by the filter to render a row. A null cursor becomes an empty string; otherwise the
     * cursor's own toString is returned rather than a column value.
     */
    @Override
    public CharSequence convertToString(Cursor cursor) {
        if (cursor == null) {
            return "";
        }
        return cursor.toString();
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // The old cursor is closed only when swapCursor hands it back. Swapping in the same cursor
        // returns null, so that cursor stays open.
        Cursor old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // Without a provider, the filter receives the current cursor unfiltered.
        FilterQueryProvider filterQueryProvider = this.filterQueryProvider;
        if (filterQueryProvider != null) {
            return filterQueryProvider.runQuery(constraint);
        }
        return this.cursor;
    }

    @Override
    public Cursor getCursor() {
        return this.cursor;
    }

    public FilterQueryProvider getFilterQueryProvider() {
        return this.filterQueryProvider;
    }

    /**
     * Sets all adapter state from scratch; every constructor and initLegacy call it.
     */
    public void init(Context context, Cursor cursor, int flags) {
        boolean cursorPresent = false;
        // Auto-requery also requires the content observer to be registered
        if ((flags & 1) == 1) {
            flags |= 2;
            this.autoRequery = true;
        } else {
            this.autoRequery = false;
        }
        if (cursor != null) {
            cursorPresent = true;
        }
        this.cursor = cursor;
        this.dataValid = cursorPresent;
        this.context = context;
        // getColumnIndexOrThrow throws when the cursor has no _id column, so any cursor given here
        // must have one.
        this.rowIdColumn = cursorPresent ? cursor.getColumnIndexOrThrow("_id") : -1;
        if ((flags & 2) == 2) {
            // Both observers are created together under bit 2. The no-argument Handler inside the
            // content observer binds to the calling thread's Looper.
            CursorContentObserver cursorContentObserver = new CursorContentObserver();
            this.contentObserver = cursorContentObserver;
            this.dataSetObserver = new CursorDataSetObserver();
        } else {
            this.contentObserver = null;
            this.dataSetObserver = null;
        }
        // Observers are attached only to a non-null cursor; swapCursor attaches them to later
        // cursors.
        if (cursorPresent) {
            CursorContentObserver cursorContentObserver2 = this.contentObserver;
            if (cursorContentObserver2 != null) {
                cursor.registerContentObserver(cursorContentObserver2);
            }
            DataSetObserver dataSetObserver = this.dataSetObserver;
            if (dataSetObserver != null) {
                cursor.registerDataSetObserver(dataSetObserver);
            }
        }
    }

    @Deprecated
    public void initLegacy(Context context, Cursor cursor, boolean autoRequery) {
        // true maps to flags 1, which init widens to 3, and false maps to flags 2, so the
        // observers are registered either way.
        init(context, cursor, autoRequery ? 1 : 2);
    }

    /**
     * Called by the content observer. It requeries only when auto-requery is on and the cursor is
     * open, and dataValid takes requery's result, so a failed requery empties the list.
     */
    public void onContentChanged() {
        Cursor cursor;
        if (this.autoRequery && (cursor = this.cursor) != null && !cursor.isClosed()) {
            this.dataValid = this.cursor.requery();
        }
    }

    public void setFilterQueryProvider(FilterQueryProvider filterQueryProvider) {
        this.filterQueryProvider = filterQueryProvider;
    }

    /**
     * Replaces the cursor without closing the old one and returns it for the caller to handle.
     * When the new cursor is the same object as the current one, it does nothing and returns null.
     */
    public Cursor swapCursor(Cursor newCursor) {
        if (newCursor == this.cursor) {
            return null;
        }
        Cursor oldCursor = this.cursor;
        // Observers are unregistered from the old cursor before it is returned, so later changes
        // on it no longer reach this adapter.
        if (oldCursor != null) {
            CursorContentObserver cursorContentObserver = this.contentObserver;
            if (cursorContentObserver != null) {
                oldCursor.unregisterContentObserver(cursorContentObserver);
            }
            DataSetObserver dataSetObserver = this.dataSetObserver;
            if (dataSetObserver != null) {
                oldCursor.unregisterDataSetObserver(dataSetObserver);
            }
        }
        this.cursor = newCursor;
        if (newCursor != null) {
            CursorContentObserver cursorContentObserver2 = this.contentObserver;
            if (cursorContentObserver2 != null) {
                newCursor.registerContentObserver(cursorContentObserver2);
            }
            DataSetObserver dataSetObserver2 = this.dataSetObserver;
            if (dataSetObserver2 != null) {
                newCursor.registerDataSetObserver(dataSetObserver2);
            }
            // The new cursor must have an _id column; this lookup runs after the cursor has been
            // stored and the observers registered on it.
            this.rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            this.dataValid = true;
            notifyDataSetChanged();
        } else {
            // A null cursor resets the column to -1 and invalidates the list, whereas a real
            // cursor triggers notifyDataSetChanged.
            this.rowIdColumn = -1;
            this.dataValid = false;
            notifyDataSetInvalidated();
        }
        return oldCursor;
    }

    @Override
    public int getCount() {
        Cursor cursor;
        // Returns 0 for an invalidated or absent cursor instead of querying it.
        if (!this.dataValid || (cursor = this.cursor) == null) {
            return 0;
        }
        return cursor.getCount();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Unlike getView, this returns null instead of throwing when data is invalid, ignores the
        // result of moveToPosition, and builds views through newView.
        if (this.dataValid) {
            this.cursor.moveToPosition(position);
            if (convertView == null) {
                convertView = newView(this.context, this.cursor, parent);
            }
            bindView(convertView, this.context, this.cursor);
            return convertView;
        }
        return null;
    }

    @Override
    public Filter getFilter() {
        if (this.cursorFilter == null) {
            this.cursorFilter = new CursorFilter(this);
        }
        return this.cursorFilter;
    }

    @Override
    public Object getItem(int position) {
        Cursor cursor;
        if (!this.dataValid || (cursor = this.cursor) == null) {
            return null;
        }
        // The item is the shared cursor itself, moved to the requested row; it points at that row
        // only until the cursor is moved again.
        cursor.moveToPosition(position);
        return this.cursor;
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 when data is invalid, no cursor is held, or the position cannot be reached.
        if (this.dataValid && this.cursor != null && this.cursor.moveToPosition(position)) {
            return this.cursor.getLong(this.rowIdColumn);
        }
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Here both invalid data and an unreachable position throw, so callers must stay within
        // getCount.
        if (!this.dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!this.cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        if (convertView == null) {
            convertView = createView(this.context, this.cursor, parent);
        }
        bindView(convertView, this.context, this.cursor);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // The ids come from the _id column rather than from positions.
        return true;
    }

    /**
     * Uses the same true-to-1, false-to-2 flag mapping as initLegacy.
     */
    public ManagedCursorAdapter(Context context, Cursor cursor, boolean autoRequery) {
        init(context, cursor, autoRequery ? 1 : 2);
    }

    /**
     * flags combine bit 1 for auto-requery and bit 2 for observers, as interpreted by init.
     */
    public ManagedCursorAdapter(Context context, Cursor c, int flags) {
        init(context, c, flags);
    }

    /**
     * Registered on the cursor under bit 2. Because deliverSelfNotifications returns true, every
     * change notification, including ones the observer itself triggers, is forwarded to
     * onContentChanged.
     */
    public class CursorContentObserver extends ContentObserver {
        public CursorContentObserver() {
            super(new Handler());
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            ManagedCursorAdapter.this.onContentChanged();
        }
    }

    /**
     * Mirrors the cursor's data-set events: a change marks data valid and refreshes the list, and
     * an invalidation marks it invalid so the read methods return empty results.
     */
    public class CursorDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            ManagedCursorAdapter.this.dataValid = true;
            ManagedCursorAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            ManagedCursorAdapter.this.dataValid = false;
            ManagedCursorAdapter.this.notifyDataSetInvalidated();
        }
    }
}

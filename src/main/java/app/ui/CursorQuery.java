/*
 * Contract for turning a content Uri into a database Cursor.
 */
package app.ui;

import android.database.Cursor;
import android.net.Uri;

public interface CursorQuery {
    Cursor query(Uri uri);
}

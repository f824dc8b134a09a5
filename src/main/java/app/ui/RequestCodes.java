/*
 * Holds int request codes for capture and pick, marked for API 21 and up.
 */
package app.ui;


import androidx.annotation.RequiresApi;
@RequiresApi(21)
public final class RequestCodes {
    public static final int REQUEST_CAPTURE = 34;
    public static final int REQUEST_PICK = 33;
}

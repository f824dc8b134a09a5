/*
 * Checked exception that only forwards a message, a cause, or both to Exception, and adds no state
 * of its own.
 */
package app.ui;


import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;
@RequiresApi(21)
public class WrappedException2 extends Exception {
    public WrappedException2(@Nullable Throwable th) {
        super(th);
    }

    public WrappedException2(@Nullable String str) {
        super(str);
    }

    public WrappedException2(@Nullable String str, @Nullable Throwable th) {
        super(str, th);
    }
}

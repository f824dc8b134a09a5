package app.ui;

import androidx.annotation.RestrictTo;
import android.widget.ListView;

/**
 * A popup that shows a list view.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface ListPopup {

    void show();

    boolean isShowing();

    ListView getListView();

    void dismiss();
}

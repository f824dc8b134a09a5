package app.ui;

import android.content.Context;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

/** The pull-to-refresh header every refresh layout of the app gets by default: a spinner. */
public class AppRefreshHeader extends ProgressBar implements RefreshHeader {
    public AppRefreshHeader(Context context) {
        super(context);
    }
}

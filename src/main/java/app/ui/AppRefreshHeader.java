package app.ui;

import android.content.Context;

import com.scwang.smart.refresh.header.MaterialHeader;

/** The pull-to-refresh header every refresh layout of the app gets by default. */
public class AppRefreshHeader extends MaterialHeader {
    public AppRefreshHeader(Context context) {
        super(context);
    }
}

/*
 * Load-more footer view that only names its layout resource, load_more_layout, and passes the
 * context straight to BaseLoadMoreView.
 */
package app.ui;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import android.content.Context;

import com.solnorio.android.support.library.R;

public class LoadMoreView extends BaseLoadMoreView {
    public LoadMoreView(Context myContext) {
        super(myContext);
    }

    @Override
    public int getLoadMoreLayoutResource() {
        return R.layout.load_more_layout;
    }
}

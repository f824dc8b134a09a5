/*
 * Abstract footer view for load-more lists. It inflates a layout chosen by the subclass, finds a
 * text view and a progress view in it, and holds two strings for the loading and no-more states.
 * The show and hide methods all go through updateView, which sets the progress view's visibility
 * and the text. Each constructor calls initView, so the layout exists as soon as construction
 * ends.
 */
package app.ui;

import com.solnorio.android.support.library.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


public abstract class LoadMoreFooterView extends FrameLayout {
    public static final String TAG = "LoadMoreFooterViewHolder";
    public TextView textView;
    public View progressView;
    public String loadingText;
    public String noMoreText;

    public LoadMoreFooterView(Context context) {
        super(context);
        // initView runs inside the constructor, before any subclass field initializers, so
        // getLoadMoreLayoutResource must not rely on subclass instance fields.
        initView(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public void showLoading() {
        updateView(loadingText, false);
    }

    public void hideLoading() {
        updateView(loadingText, true);
    }

    public void showNoMore() {
        updateView(noMoreText, false);
    }

    public abstract int getLoadMoreLayoutResource();

    /**
     * The text is set on every call, whatever the hide argument is.
     */
    public void updateView(String text, boolean hide) {
        if (hide) {
            progressView.setVisibility(GONE);
        } else {
            progressView.setVisibility(VISIBLE);
        }
        if (hide) {
            progressView.setVisibility(VISIBLE);
        } else {
            progressView.setVisibility(GONE);
        }
        textView.setText(text);
    }

    public void initView(Context context, AttributeSet attrs) {
        // Inflating with this as the parent attaches the layout to the frame and returns this
        // frame, so the layout params below apply to the footer itself.
        View root = LayoutInflater.from(context).inflate(getLoadMoreLayoutResource(), this);
        root.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Both ids must exist in the subclass layout; otherwise these fields stay null and
        // updateView fails.
        textView = root.findViewById(R.id.loadMoreText);
        progressView = root.findViewById(R.id.loadMoreProgress);

        // Default texts come from resources and can be replaced with the setters below.
        loadingText = context.getString(R.string.loadMoreLoading);
        noMoreText = context.getString(R.string.loadMoreNoMore);
    }

    public String getLoadingText() {
        return loadingText;
    }

    public String getNoMoreText() {
        return noMoreText;
    }

    /**
     * Only the stored text changes; it becomes visible on the next showLoading or hideLoading
     * call.
     */
    public void setLoadingText(int resId) {
        loadingText = getContext().getString(resId);
    }

    public void setNoMoreText(int resId) {
        noMoreText = getContext().getString(resId);
    }

    public void setLoadingText(String text) {
        loadingText = text;
    }

    public void setNoMoreText(String text) {
        noMoreText = text;
    }
}

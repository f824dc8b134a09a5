/*
 * Splits a fragment's screen between a loading view and a content view, shown one at a time.
 * onCreateView inflates a shared container, fills its two stubs from getLoadingLayoutId and the
 * subclass's getContentLayoutId, hides the content, then calls onContentInflated with the
 * container root. showLoading and showContent later swap which view is visible. Both view fields
 * stay null until onCreateView has run, so the show methods must not be called before it.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;

import com.prilara.im.kit.R;

public abstract class BaseLoadingFragment extends Fragment {

    // ----- view -----
    public View contentView;
    public View loadingView;

    // ----- layout id -----

    public int getLoadingLayoutId() {
        return R.layout.loading_view;
    }

    public abstract int getContentLayoutId();

    public void onContentInflated(View rootView) {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loading_container, container, false);
        ViewStub loading = rootView.findViewById(R.id.loading_stub);
        ViewStub content = rootView.findViewById(R.id.content_stub);

        // init loading view
        loading.setLayoutResource(getLoadingLayoutId());
        loadingView = loading.inflate();

        // init content view
        content.setLayoutResource(getContentLayoutId());
        contentView = content.inflate();
        // Content starts hidden, so the loading layout is the only one shown until showContent is
        // called.
        contentView.setVisibility(View.GONE);
        onContentInflated(rootView);

        return rootView;
    }

    public void showLoading() {
        if (loadingView.getVisibility() == View.VISIBLE) {
            return;
        }

        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public void showContent() {
        if (contentView.getVisibility() == View.VISIBLE) {
            return;
        }

        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }
}

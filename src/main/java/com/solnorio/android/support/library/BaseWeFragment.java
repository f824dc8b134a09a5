/*
 * Base fragment that draws its empty and error states on a lazily inflated status layout and
 * forwards loading-dialog and keyboard calls to a hosting BaseWeActivity. It also builds fragments
 * with arguments through reflection and reads typed values from the arguments Bundle. Retry from
 * the error view runs reload, which by default calls the subclass's loadData.
 */
package com.solnorio.android.support.library;

import com.ixviria.qixunda.im.R;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solnorio.android.lifecycle.BaseWeLifecycleFragment;

public abstract class BaseWeFragment extends BaseWeLifecycleFragment {

    /**
     * Subclasses use this tag for their log lines as well.
     */
    public static final String TAG = "BaseWeFragment";

    public abstract void loadData();

    /**
     * Built by getContentView; while null, the status methods below do nothing and return null.
     */
    public View contentView;

    /**
     * The error state maps to the empty state.
     */
    public void showErrorState() {
        showEmptyState();
    }

    public View showEmptyState() {
        if (contentView != null) {
            // Shows the status text and hides retry.
            contentView.findViewById(R.id.status_text).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.retry_button).setVisibility(View.GONE);
        }
        return contentView;
    }

    public void setStatusBarColor(int statusBarColor) {
        Window window = getActivity().getWindow();
        // Drops the background flag only when the requested status color and the current
        // navigation bar color are both black; otherwise it adds it, since a status bar color only
        // shows while the window draws system bar backgrounds. getActivity() has to be non-null,
        // so the fragment must be attached.
        if (statusBarColor == Color.BLACK && window.getNavigationBarColor() == Color.BLACK) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        window.setStatusBarColor(statusBarColor);
    }

    public void showSoftInput2(View view) {
        // Each forwarding method here acts only when the host is a BaseWeActivity and the fragment
        // is added; otherwise the call does nothing. The dialog lives in the activity, so
        // fragments of one activity share it.
        if (getActivity() instanceof BaseWeActivity) {
            if (isAdded()) {
                ((BaseWeActivity) getActivity()).showSoftInput(view);
            }
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseWeActivity) {
            if (isAdded()) {
                ((BaseWeActivity) getActivity()).dismissLoading();
            }
        }
    }

    public void showCancelableLoadingWithDelay(boolean cancelable, long delayTime) {
        if (getActivity() instanceof BaseWeActivity) {
            if (isAdded()) {
                ((BaseWeActivity) getActivity()).showCancelableLoadingWithDelay(cancelable, delayTime);
            }
        }
    }

    public void showLoadingWithDelay(long delayTime) {
        if (getActivity() instanceof BaseWeActivity) {
            if (isAdded()) {
                ((BaseWeActivity) getActivity()).showLoadingWithDelay(delayTime);
            }
        }
    }

    public View showErrorView() {
        if (contentView != null) {
            // Starts from the empty state, then adds the error text and the retry button, whose
            // click runs this fragment's reload rather than the activity's.
            showErrorState();
            TextView empty = ((TextView) contentView.findViewById(R.id.status_text));
            empty.setText(R.string.error_text);
            empty.setVisibility(View.VISIBLE);
            TextView errorBtn = (TextView) contentView.findViewById(R.id.retry_button);
            errorBtn.setVisibility(View.VISIBLE);
            errorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload();
                }
            });
        }
        return contentView;
    }

    public void showCancelableLoadingDialog(boolean cancelable) {
        if (getActivity() instanceof BaseWeActivity) {
            if (isAdded()) {
                ((BaseWeActivity) getActivity()).showCancelableLoading(cancelable);
            }
        }
    }

    /**
     * Needs an accessible no-argument constructor; if either caught exception occurs the trace is
     * printed and null is returned, so callers need to check the result.
     */
    public static <T extends BaseWeFragment> T newFragment(Class<T> frgClass, Bundle extras){
        T fragment = null;
        try {
            fragment = frgClass.newInstance();
            fragment.setArguments(extras);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return  fragment;
    }

    /**
     * Null when there are no arguments or the key is absent; because the cast is unchecked, a
     * wrong T fails with ClassCastException where the result is used.
     */
    public <T> T getSerializableArgument(String key) {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(key)) {
            return (T) bundle.getSerializable(key);
        } else {
            return null;
        }
    }

    public View getContentView() {
        if (contentView == null) {
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.status_layout, null, false);
        }
        return contentView;
    }

    /**
     * Reads the arguments like getIntentExtra: missing numbers give -1, a missing boolean gives
     * false, and a missing or empty string gives null. Parcelable classes go through getParcelable
     * and the rest through getSerializable; no Bundle or any exception gives null.
     */
    public <T> T getArgumentValue(Class<T> clazz, String param) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                if (clazz.isAssignableFrom(Boolean.class)) {
                    return (T) Boolean.valueOf(bundle.getBoolean(param, false));
                } else if (clazz.isAssignableFrom(Integer.class)) {
                    return (T) Integer.valueOf(bundle.getInt(param, -1));
                } else if (clazz.isAssignableFrom(Long.class)) {
                    return (T) Long.valueOf(bundle.getLong(param, -1L));
                } else if (clazz.isAssignableFrom(Float.class)) {
                    return (T) Float.valueOf(bundle.getFloat(param, -1.0F));
                } else if (clazz.isAssignableFrom(Double.class)) {
                    return (T) Double.valueOf(bundle.getDouble(param, -1D));
                } else if (clazz.isAssignableFrom(String.class)) {
                    if (!TextUtils.isEmpty(bundle.getString(param))) {
                        return (T) String.valueOf(bundle.getString(param));
                    } else {
                        return null;
                    }
                } else if (Parcelable.class.isAssignableFrom(clazz)) {
                    return bundle.getParcelable(param);
                } else {
                    return (T) bundle.getSerializable(param);
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public void hideSoftInput() {
        if (getActivity() instanceof BaseWeActivity) {
            if (isAdded()) {
                ((BaseWeActivity) getActivity()).hideSoftInput();
            }
        }
    }

    public void reload() {
        loadData();
    }

    public void showLoading() {
        if (getActivity() instanceof BaseWeActivity) {
            if (isAdded()) {
                ((BaseWeActivity) getActivity()).showLoading();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }
}

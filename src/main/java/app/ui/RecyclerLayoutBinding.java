/*
 * Binds the recyclerLayout resource to a holder that exposes its root FrameLayout and the
 * RecyclerView inside it. The inflate overloads inflate the layout and pass the root to bind,
 * which finds the child by id. bind casts the root to FrameLayout.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerLayoutBinding(@NonNull FrameLayout rootView,
                                  @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; attaching happens
        // explicitly below when asked for, and the one-argument overload never attaches.
        View root = inflater.inflate(R.layout.recyclerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View rootView) {
        // Looks up the required RecyclerView; fails with its resource name when it is absent.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewLookup.getView(rootView, id);
            if (recyclerView != null) {
                return new RecyclerLayoutBinding((FrameLayout) rootView, recyclerView);
            }
            break missingId;
        }
        // Reached only when the lookup returned null; the id is turned into its resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

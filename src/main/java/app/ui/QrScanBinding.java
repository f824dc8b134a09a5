/*
 * View binding for the QR scan layout that holds its image, status bar placeholder, surface, title
 * and viewfinder views in final fields. Both inflate overloads end up inflating without attaching.
 * They add the root to the parent only on request and then delegate to bind. bind looks up each
 * required child by ID in a fixed order and throws if one is absent, so a binding is never built
 * with a missing view.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilara.im.kit.widget.QRViewfinderView;
import com.prilara.im.kit.widget.StatusBarViewPlaceHolder;

public final class QrScanBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final StatusBarViewPlaceHolder statusBarPlaceholder;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final QRViewfinderView viewfinderView;

    private QrScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView, @NonNull StatusBarViewPlaceHolder statusBarPlaceholder, @NonNull SurfaceView surfaceView, @NonNull TextView titleView, @NonNull QRViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.statusBarPlaceholder = statusBarPlaceholder;
        this.surfaceView = surfaceView;
        this.titleView = titleView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params generated from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attach false still lets the inflater build layout params from it,
        // while attachToParent alone decides attachment; when attachToParent is true, parent must
        // be non-null for addView to work.
        View root = inflater.inflate(R.layout.qrScanLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrScanBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so when a lookup fails it still names the view
        // that was not found.
        int id;
        id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.statusBarPlaceholder;
            StatusBarViewPlaceHolder statusBarPlaceholder = (StatusBarViewPlaceHolder) ViewBindings.findChildViewById(rootView, id);
            if (statusBarPlaceholder != null) {
                id = R.id.surfaceView;
                SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
                if (surfaceView != null) {
                    id = R.id.titleView;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = R.id.viewfinderView;
                        QRViewfinderView viewfinderView = (QRViewfinderView) ViewBindings.findChildViewById(rootView, id);
                        if (viewfinderView != null) {
                            // The root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            return new QrScanBinding((RelativeLayout) rootView, imageView, statusBarPlaceholder, surfaceView, titleView, viewfinderView);
                        }
                    }
                }
            }
        }
        // For example, if the title view is absent, id still holds R.id.titleView, and its
        // resource name ends up in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

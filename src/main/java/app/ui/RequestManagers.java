/*
 * Static overloads that forward to Glide.with for each kind of host. Each returns the
 * RequestManager that Glide ties to that host's lifecycle.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagers {
    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(View v) {
        return Glide.with(v);
    }

    /**
     * Java chooses this overload for any ViewGroup, because it is more specific than View. The
     * call then resolves to Glide's View overload.
     */
    public static RequestManager with(ViewGroup viewGroup) {
        return Glide.with(viewGroup);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}

package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Each overload ties Glide's image requests to the lifecycle of the host passed in.
 */
public class RequestManagers {
    public static ImageRequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static ImageRequestManager with(Context context) {
        return Glide.with(context);
    }

    public static ImageRequestManager with(View v) {
        return Glide.with(v);
    }

    public static ImageRequestManager with(ViewGroup viewGroup) {
        return Glide.with(viewGroup);
    }

    public static ImageRequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}

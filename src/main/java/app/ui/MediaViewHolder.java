/*
 * Shows a message item's media by loading its URL into the image view with Glide, and opens a
 * preview screen for that same URL from the hosting fragment's activity.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.mm.MMPreviewActivity;

/**
 * media holders
 */
public class MediaViewHolder extends MessageViewHolder {

    public ImageView image;

    public MediaViewHolder(@NonNull View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        // findViewById returns null when the layout has no view with this id, leaving image null.
        image = itemView.findViewById(com.prilara.im.kit.R.id.image);

    }

    @Override
    public void bind(Fragment fragment, MessageItem item) {
        super.bind(fragment, item);
        // Runs after the base bind, so the base class handles the item before the image load
        // starts.
        Glide.with(itemView).load(item.getUrl()).into(image);
    }

    @Override
    public void openPreview() {
        MMPreviewActivity.open(fragment.getActivity(), item.getUrl());
    }
}

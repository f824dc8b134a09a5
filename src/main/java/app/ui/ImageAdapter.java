/*
 * Shows a list of image source strings in a RecyclerView. Each row inflates the itemImage layout,
 * and its holder looks up the ImageView once. Binding hands the string at that row's position to
 * Glide and loads it into that view. The adapter stores the caller's list object itself, so
 * getItemCount reports the list's current size. The adapter does not notify RecyclerView of
 * changes itself, so whoever changes the list must do that.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.ResourceIds;

import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    @NotNull
    public final List<String> dataList;

    public ImageAdapter(@NotNull List<String> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NotNull ImageAdapter.ImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Glide.with(view) scopes the request to the lifecycle of whatever hosts the view.
        // ResourceIds.DrawableIds.defaultImage is passed through o0OOO0o. The cast to
        // ImageRequestBuilder2 gives access to o0000oOO, which takes the holder's view as the
        // target.
        ImageRequestBuilder2 request = (ImageRequestBuilder2) com.bumptech.glide.Glide.with(holder.getImageView()).load(this.dataList.get(position)).o0OOO0o(ResourceIds.DrawableIds.defaultImage);
        request.o0000oOO(holder.getImageView());
    }

    @Override
    @NotNull
    public ImageAdapter.ImageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches each row itself. Passing parent
        // still lets the item layout's parameters resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.ItemResourceIds.itemImage, parent, false);
        Intrinsics.checkNotNull(view);
        return new ImageAdapter.ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. The image view is resolved
     * once per holder rather than on every bind.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageView imageView;

        public ImageViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(ResourceIds.Id.image);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.imageView = (ImageView) view;
        }

        @NotNull
        public final ImageView getImageView() {
            return this.imageView;
        }
    }
}

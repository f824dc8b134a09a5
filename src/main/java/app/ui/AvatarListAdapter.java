/*
 * Shows a list of user avatars in a RecyclerView, one row per UserItem in items. Each row is
 * inflated from the avatar item layout, and bind loads the user's portrait through Glide with
 * shared request options that set a placeholder and two transforms.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class AvatarListAdapter extends RecyclerView.Adapter {

    public List<UserItem> items = new ArrayList<>();
    public ImageOptions requestOptions;

    public AvatarListAdapter() {
        this.requestOptions = ((ImageOptions) new ImageOptions()
            .placeholder(ResourceIds.DrawableIds.avatar_placeholder))
            .transform(new oOooO00o(), new RoundedCornersTransform(4));
    }

    public void addItem(UserItem item) {
        items.add(item);
        // notifyDataSetChanged rebinds every row, even when only one item was added.
        notifyDataSetChanged();
    }

    public void removeItem(UserItem item) {
        // List.remove drops the first equal item; an absent item changes nothing but still
        // triggers a full refresh.
        items.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns AvatarViewHolder.
        AvatarViewHolder viewHolder = (AvatarViewHolder) holder;
        viewHolder.bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.ItemResourceIds.item_avatar, parent, false);
        return new AvatarViewHolder(view);
    }

    /**
     * Non-static so bind can read the adapter's requestOptions.
     */
    public class AvatarViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;

        public AvatarViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(ResourceIds.Id.avatar_image);
        }

        public void bind(UserItem item) {
            Glide.with(avatarView)
                .load(item.getUserInfo().portrait)
                .apply(requestOptions)
                .into(avatarView);
        }
    }
}

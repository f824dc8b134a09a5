/*
 * Binds a list of user items to rows that each show one avatar image, loading the user's portrait
 * with Glide.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;

public class PortraitAdapter extends BaseRecyclerAdapter {

    public PortraitAdapter(AdapterContext context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PortraitViewHolder.
        PortraitViewHolder vh = (PortraitViewHolder) holder;
        UserItem userItem = items.get(position);
        vh.bind(userItem);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_portrait, parent, false);
        return new PortraitViewHolder(root);
    }


    public class PortraitViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;

        public PortraitViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.portrait_image);
        }

        public void bind(UserItem userItem) {
            // Loading into the same view makes Glide cancel any earlier load for a recycled row,
            // so a reused holder does not show the previous user's portrait.
            Glide.with(avatar)
                .load(userItem.getUserInfo().portrait)
                .OooO0O0(requestOptions)
                .into(avatar);
        }
    }
}

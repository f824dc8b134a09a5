/*
 * Shows a list of users in a RecyclerView, one row per UserInfo with its portrait image and
 * display name. The list is held by reference in items and set through setItems. getItemCount
 * reads it on each call, and onBindViewHolder reads the entry at the bound position.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.UserInfo;

import com.prilara.im.kit.R;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {
    public List<UserInfo> items;

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        private ImageView portraitView;
        private TextView nameView;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            portraitView = itemView.findViewById(R.id.portrait_image);
            nameView = itemView.findViewById(R.id.display_name_text);
        }
    }

    public List<UserInfo> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull UserListAdapter.UserViewHolder holder, int position) {
        UserInfo info = items.get(position);
        ImageView portraitView = holder.portraitView;
        // The portrait value goes to the image request chain tied to this view, which loads the
        // result into the same view.
        RequestManagers.with(portraitView)
            .load(info.portrait)
            .into(portraitView);
        holder.nameView.setText(info.displayName);
    }


    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show up on the next
     * count and bind.
     */
    public void setItems(List<UserInfo> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows before setItems is called.
        return items == null ? 0 : items.size();
    }
}

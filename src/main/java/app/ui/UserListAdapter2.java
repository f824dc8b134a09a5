/*
 * Shows users as avatar images in a RecyclerView. onCreateViewHolder inflates one row view and its
 * holder looks up the ImageView once; onBindViewHolder then has Glide load that user's portrait
 * into it, passing a default avatar resource to the request before into.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.UserInfo;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;

import java.util.List;

public final class UserListAdapter2 extends RecyclerView.Adapter<UserListAdapter2.ViewHolder> {

    @NotNull
    public final List<UserInfo> userList;

    public UserListAdapter2(@NotNull List<? extends UserInfo> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // The list is cast, not copied, so the adapter and the caller share it, and any change
        // must be followed by a notify call on the adapter.
        this.userList = (List<UserInfo>) dataList;
    }

    @NotNull
    public final List<UserInfo> getUserList() {
        return this.userList;
    }

    // 渲染列表项时绑定数据
    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie between 0 and size-1, as getItemCount reports; an out-of-range value
        // makes get throw.
        UserInfo user = this.userList.get(position);
        ((ImageRequestBuilder2) Glide.with(holder.getImageView())
                .load(user.portrait)
                .o0OOO0o(R.mipmap.avatar_def))
                .into(holder.getImageView());
    }

    // 创建 ViewHolder
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so the row comes back unattached and RecyclerView adds it to the
        // parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_portrait, parent, false);
        Intrinsics.checkNotNull(view);
        return new ViewHolder(view);
    }

    // 返回数据项总数
    @Override
    public int getItemCount() {
        return this.userList.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageView imageView;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The view is looked up once here so each bind reuses it; if the layout lacks this id,
            // findViewById returns null and binding fails.
            imageView = (ImageView) itemView.findViewById(R.id.portraitImageView);
        }

        @NotNull
        public final ImageView getImageView() {
            return this.imageView;
        }
    }
}

/*
 * Members fill the first members.size() positions, and the optional add and remove cells follow
 * them in that order. All cells share one layout and one holder type. onBindViewHolder tells them
 * apart by position alone, comparing it with members.size(). Taps go to the listener that is set
 * when the tap happens, so setListener may be called after binding.
 */
package app.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;

/**
 * The members' portraits and names in a grid, then an add cell and a remove cell when they are asked for.
 */
public class MemberGridAdapter extends RecyclerView.Adapter<MemberGridAdapter.CellHolder> {

    public interface OnMemberActionListener {
        void onMemberClick(UserInfo userInfo);

        void onAddMemberClick();

        void onRemoveMemberClick();
    }

    public final ConversationInfo conversationInfo;
    public final boolean showAddButton;
    public final boolean showRemoveButton;
    /**
     * Starts as an empty list so getItemCount works before setMembers. setMembers keeps the
     * caller's list itself, and a null list would throw in getItemCount.
     */
    public List<UserInfo> members = new ArrayList<>();
    public OnMemberActionListener listener;

    public MemberGridAdapter(ConversationInfo conversationInfo, boolean showAddButton, boolean showRemoveButton) {
        this.conversationInfo = conversationInfo;
        this.showAddButton = showAddButton;
        this.showRemoveButton = showRemoveButton;
    }

    public void setMembers(List<UserInfo> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    public void setListener(OnMemberActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 5 members with both buttons give 7 cells: 0 to 4 are members, 5 is add, 6
        // is remove.
        return members.size() + (showAddButton ? 1 : 0) + (showRemoveButton ? 1 : 0);
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.social_member_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        if (position < members.size()) {
            UserInfo user = members.get(position);
            // A non-empty group alias wins over the user's display name.
            holder.nameView.setText(TextUtils.isEmpty(user.groupAlias) ? UserItem.displayName(user) : user.groupAlias);
            Glide.with(holder.portraitView).load(user.portrait).placeholder(R.drawable.defaultPortrait).into(holder.portraitView);
            holder.itemView.setOnClickListener(v -> {
                // The listener field is read at tap time, so a listener set after binding still
                // gets the tap.
                if (listener != null) listener.onMemberClick(user);
            });
            return;
        }
        // With showAddButton false, the first cell after the members is the remove cell, so add is
        // false there. With both buttons, position members.size() is add and the next is remove.
        boolean add = showAddButton && position == members.size();
        holder.nameView.setText(add ? "+" : "\u2212");
        // Holders are recycled, so the portrait of a member once bound here has to be cleared for
        // a button cell.
        holder.portraitView.setImageDrawable(null);
        holder.itemView.setOnClickListener(v -> {
            if (listener == null) return;
            if (add) {
                listener.onAddMemberClick();
            } else {
                listener.onRemoveMemberClick();
            }
        });
    }

    public static class CellHolder extends RecyclerView.ViewHolder {
        public final ImageView portraitView;
        public final TextView nameView;

        public CellHolder(View itemView) {
            super(itemView);
            portraitView = itemView.findViewById(R.id.social_member_portrait);
            nameView = itemView.findViewById(R.id.social_member_name);
        }
    }
}

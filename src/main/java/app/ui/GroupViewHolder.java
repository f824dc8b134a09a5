/*
 * Holds one list row's views for a group and fills them from a GroupInfo. The constructor looks up
 * the portrait, name and checkbox once. bind then sets the checkbox from isChecked and shows the
 * remark, or the name when the remark is empty. It also loads the portrait with Glide, tied to the
 * given fragment, and shows a placeholder until the image arrives.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.GroupInfo;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;

/**
 * 群view。
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    public GroupInfo groupInfo;
    public Fragment fragment;

    public GroupViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        bindViews(itemView);
    }


    public ImageView portraitView;
    public TextView nameView;
    public CheckBox checkBox;

    private void bindViews(View itemView) {
        portraitView = itemView.findViewById(R.id.portraitImageView);
        nameView = itemView.findViewById(R.id.nameTextView);
        checkBox = itemView.findViewById(R.id.checkbox);
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    /**
     * Writes into the views found by bindViews, so it relies on the constructor having run. It
     * keeps groupInfo so that getGroupInfo returns the last group bound to this row.
     */
    public void bind(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        checkBox.setChecked(groupInfo.isChecked);

        String name = TextUtils.isEmpty(groupInfo.remark)?groupInfo.name:groupInfo.remark;
        nameView.setText(name);
        Glide.with(fragment)
            .load(this.groupInfo.portrait)
            .placeholder(R.drawable.group_avatar_placeholder)
            .into(portraitView);
    }
}

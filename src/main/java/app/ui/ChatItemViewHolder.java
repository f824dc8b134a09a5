/*
 * Holds the child views of one list row and fills them from a UserItem. The constructor looks up
 * the views once and, when the hosting fragment is a SearchResultsFragment, takes its keyword as
 * the highlight string. bind then sets the unread badge, the highlighted title, the optional
 * subtitle, the checkbox and the avatar, and keeps the item so getItem returns the row's current
 * data.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.ResourceIds;

public class ChatItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatarView;
    public View dividerView;
    public String highlight;
    public TextView subtitleView;
    public TextView titleView;
    public TextView unreadView;
    public CheckBox checkBox;
    public ImageView statusIcon;
    public UserItem item;

    public Fragment fragment;
    public ContactListAdapter callback;

    public ChatItemViewHolder(Fragment fragment, ContactListAdapter presenter, View view) {
        super(view);
        this.fragment = fragment;
        this.callback = presenter;
        bindViews(view);

        // The highlight is set only for search results; in other fragments it stays null until
        // setHighlight is called.
        if (fragment instanceof SearchResultsFragment) {
            this.highlight = ((SearchResultsFragment) fragment).keyword;
        }
    }

    private void bindViews(View view) {
        avatarView = (ImageView) view.findViewById(ResourceIds.Id.avatar_image);
        titleView = (TextView) view.findViewById(ResourceIds.Id.title_text);
        subtitleView = (TextView) view.findViewById(ResourceIds.Id.subtitle_text);
        unreadView = (TextView) view.findViewById(ResourceIds.Id.unread_text);
        statusIcon = (ImageView) view.findViewById(ResourceIds.Id.status_icon);
        dividerView = view.findViewById(ResourceIds.Id.divider);
        checkBox = (CheckBox) view.findViewById(ResourceIds.Id.check_box);
    }

    public UserItem getItem() {
       return item;
    }

    /**
     * Each branch below sets both visibility and content, because a recycled holder would
     * otherwise keep the previous row's badge or subtitle.
     */
    public void bind(UserItem item) {
        this.item = item;

        if (item.hasUnread()) {
            unreadView.setVisibility(View.VISIBLE);
            unreadView.setText(item.getUnreadText());
        } else {
            unreadView.setVisibility(View.GONE);
        }

        // name
        String name = androidx.lifecycle.ViewModelProviders.of(fragment).get(ChatUserViewModel.class).getUserDisplayName(item.getUserInfo());
        // The display name comes from a ChatUserViewModel scoped to the fragment, so all rows in
        // that fragment share one instance. Matches of highlight in the name are coloured with the
        // search highlight colour.
        TextHighlighter.Companion.setHighlightedText(titleView, name, highlight, fragment.getContext().getColor(ResourceIds.Color.search_highlight));

        // desc
        if (!TextUtils.isEmpty(item.getDesc())) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(item.getDesc());
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        // The check state is set on every bind so a recycled row never keeps the previous item's
        // check.
        checkBox.setChecked(item.isChecked());

        // Glide is tied to the fragment's lifecycle and shows the default avatar until the
        // portrait loads. The image is center-cropped first and then given rounded corners of
        // radius 10.
        Glide.with(fragment).load(item.getUserInfo().portrait).placeholder(ResourceIds.DrawableIds.default_avatar).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10)).into(avatarView);
    }

    /**
     * The new value is read only on the next bind, so the row must be rebound for it to show.
     */
    public void setHighlight(String str) {
        this.highlight = str;
    }
}

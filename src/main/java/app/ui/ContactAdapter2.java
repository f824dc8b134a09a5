/*
 * Renders UserItem rows into the CONTACT_ITEM layout and reports taps. Each bind goes through
 * bindContact, which picks one of three looks. A null item gets an empty title and the default
 * avatar. A special item gets a fixed tip string and a phone-contact icon. Any other item shows
 * its ChatManager display name, with its portrait loaded by Glide over a default placeholder. Taps
 * go through notifyContactClick to the single registered listener.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.View;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.prilara.im.kit.R;

public class ContactAdapter2 extends BaseAdapter2<UserItem, BaseViewHolder> {

  public interface ContactClickListener {
    void onContactClick(UserItem item);
  }

  public ContactClickListener clickListener;

  public ContactAdapter2() {
    super(R.layout.CONTACT_ITEM);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, UserItem item) {
    bindContact(holder, item);
  }

  public final void bindContact(BaseViewHolder holder, UserItem user) {
    View itemView = holder.getView(R.id.itemContactLinearlayout);
    // Set again on every bind because holders are reused, so the lambda must capture the current
    // item; a null item is still passed on to the listener.
    itemView.setOnClickListener(v -> notifyContactClick(user, v));
    ListItem5Binding binding = ListItem5Binding.bind(itemView);
    if (user == null) {
      binding.titleView.setText("");
      binding.avatarView.setImageResource(R.mipmap.avatar_def);
    } else if (user.isSpecial()) {
      binding.titleView.setText(R.string.fragment_contact_special_tip);
      binding.avatarView.setImageResource(R.mipmap.phone_contact);
    } else {
      UserInfo userInfo = user.getUserInfo();
      binding.titleView.setText(ChatManager.Instance().getUserDisplayName(userInfo));
      BaseImageOptions<ImageOptions> options = new ImageOptions();
      Glide.with(binding.avatarView).load(userInfo.portrait).apply(options.getOptions().placeholder(R.mipmap.avatar_def)).into(binding.avatarView);
    }
  }

  public final void notifyContactClick(UserItem item, View v) {
    if (clickListener != null) {
      clickListener.onContactClick(item);
    }
  }

  public void setContactClickListener(ContactClickListener listener) {
    this.clickListener = listener;
  }
}

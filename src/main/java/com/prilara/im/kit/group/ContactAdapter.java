/*
 * Shows a list of contacts, one row per ContactModel, inflated from item_contact and filled
 * through a ContactItemBinding bound to the row's root view. The quick-adapter base calls convert
 * for each row, and convert hands off to bindItem. A click on a row goes to the one
 * OnContactClickListener set through setOnItemClickListener, if there is one.
 */
package com.prilara.im.kit.group;

import android.view.View;

import androidx.annotation.NonNull;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilara.im.kit.R;
import com.prilara.im.kit.contact.model.ContactModel;
import app.ui.ContactItemBinding;

public class ContactAdapter extends BaseQuickAdapter<ContactModel, BaseViewHolder> {
  public interface OnContactClickListener {
    void onContactClick(ContactModel contactModel);
  }

  private OnContactClickListener listener;

  public ContactAdapter() {
    super(R.layout.item_contact);
  }

  private void bindItem(BaseViewHolder helper, ContactModel contactModel) {
    View containerView = helper.getView(R.id.root_view);
    // The click handler is set again on every bind, so it captures the model this reused row shows
    // now rather than one bound earlier.
    containerView.setOnClickListener(v -> onItemClick(contactModel, v));

    ContactItemBinding binding = ContactItemBinding.bind(containerView);

    // A null model still gets a complete row, with an empty name and the default portrait, instead
    // of showing what the view held before.
    if (contactModel == null) {
      binding.name.setText("");
      binding.portrait.setImageResource(R.drawable.default_portrait);
    } else {
      UserInfo userInfo = contactModel.getUserInfo();
      binding.name.setText(ChatManager.getInstance().getDisplayName(userInfo));
      // The portrait is center-cropped, and the default portrait shows while it loads.
      var options = new RequestOptions();
      Glide.with(binding.portrait)
          .load(userInfo.portrait)
          .apply(options.centerCrop().placeholder(R.drawable.default_portrait))
          .into(binding.portrait);
    }
  }

  private void onItemClick(ContactModel contactModel, View view) {
    if (listener != null) {
      listener.onContactClick(contactModel);
    }
  }

  /**
   * Only one listener is kept, so a later call replaces it, and passing null stops clicks from
   * being forwarded.
   */
  public void setOnItemClickListener(OnContactClickListener listener) {
    this.listener = listener;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, ContactModel item) {
    bindItem(helper, item);
  }
}

/*
 * Binds each UserItem row of the item_contact layout by loading the user's portrait URL into the
 * avatar ImageView, passing the default avatar resource to the image loader.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilara.im.kit.R;

public class ContactAdapter extends BaseQuickAdapter<UserItem, BaseViewHolder> {

    public ContactAdapter() {
        super(R.layout.item_contact);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, UserItem conversationInfo) {
        ImageView imageView = baseViewHolder.getView(R.id.avatar);
        // getUserInfo() is dereferenced without a check, so every item bound here must carry user
        // info.
        String url = conversationInfo.getUserInfo().portrait;
        ImageLoadUtils.loadImage(imageView.getContext(),url,imageView, R.mipmap.ic_avatar_def);
    }
}

/*
 * Binds collected sticker items into list rows with the sticker image (a placeholder drawable for
 * the placeholder file), a position number and an unchecked marker. In check mode a checked item
 * shows its position and hides the marker, and an unchecked item does the reverse; outside check
 * mode, or for the placeholder, both stay hidden.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.model.CollectStickerBean;

public final class CollectStickerAdapter extends BaseQuickAdapter<CollectStickerBean, BaseViewHolder> {
    public boolean checkMode;

    /**
     * 收藏贴图
     *
     * @param layoutResId 布局资源
     */
    public CollectStickerAdapter(boolean checkMode, int layoutResId) {
        super(layoutResId);
        this.checkMode = checkMode;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull CollectStickerBean collectStickerBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(collectStickerBean, "item");
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.sticker_image);
        TextView textView = (TextView) baseViewHolder.getView(R.id.sticker_position);
        View imageView2 = (AppCompatImageView) baseViewHolder.getView(R.id.sticker_unchecked);
        // The placeholder is recognised only by an exact file-name match; any other file is loaded
        // by Glide.
        if (TextUtils.equals(collectStickerBean.getFile().getName(), StickerManager.PLACEHOLDER_FILE_NAME)) {
            imageView.setImageResource(R.drawable.sticker_placeholder);
        } else {
            Glide.with(imageView).load(collectStickerBean.getFile()).into(imageView);
        }
        textView.setText(String.valueOf(collectStickerBean.getPosition()));
        // Returning here leaves both extra views GONE, so the checked-state logic below never runs
        // for the placeholder or outside check mode.
        if (!this.checkMode || Intrinsics.areEqual(collectStickerBean.getFile().getName(), StickerManager.PLACEHOLDER_FILE_NAME)) {
            textView.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
            return;
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so the position text and the marker always show
        // opposite states.
        textView.setVisibility(collectStickerBean.isCheck() ? 0 : 8);
        int visibility = 0;
        if (collectStickerBean.isCheck()) {
            visibility = 8;
        }
        imageView2.setVisibility(visibility);
    }

    public final boolean getCheckMode() {
        return this.checkMode;
    }

    public final void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }
}

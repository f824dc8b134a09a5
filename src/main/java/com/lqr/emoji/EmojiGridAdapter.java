/*
 * Adapts the emoji set to a grid whose cells are sized for 7 columns and 5 rows within the given
 * area. There is one cell per emoji plus a final delete cell. Each call to getView builds a new
 * cell holding an image centred and sized to the computed icon size.
 */
package com.lqr.emoji;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.EmojiManager;
import app.ui.EmojiKit;

public class EmojiGridAdapter extends BaseAdapter {

    public Context context;
    /**
     * Added to every position in getItemId, so ids stay distinct when several grids share one id
     * space.
     */
    public int itemIdOffset = 0;
    public int width;
    public int availableHeight;

    public final float cellWidth;
    public final float cellHeight;
    public final float iconSize;

    public EmojiGridAdapter(Context context, int width, int height, int offset) {
        this.context = context;
        itemIdOffset = offset;
        this.width = width;
        // The bottom 35 dp are excluded before the rows are sized.
        this.availableHeight = height - EmojiKit.dp2px(35.0F);
        this.cellWidth = ((float) this.width / 7f);
        this.cellHeight = ((float) this.availableHeight / 5f);
        // The icon is 60% of the smaller cell side. For width 700 and an available height of 300,
        // cells are 100 by 60 and the icon is 36.
        this.iconSize = Math.min(cellWidth * 0.6f, cellHeight * 0.6f);
    }

    @Override
    public int getCount() {
        // The extra cell, at index emojiCount, is the delete button.
        return EmojiManager.getEmojiCount() + 1;
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int index) {
        return itemIdOffset + index;
    }

    @Override
    public View getView(final int index, final View view, final ViewGroup parent) {

        RelativeLayout layout = new RelativeLayout(context);
        // Each cell fills the column width and is one fifth of the available height tall.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) cellHeight);
        layout.setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(context);
        int emojiCount = EmojiManager.getEmojiCount();
        // Indexes below emojiCount show that emoji's drawable; emojiCount shows the delete icon.
        if (index == emojiCount) {
            imageView.setBackgroundResource(R.drawable.ic_emoji_delete);
        } else if (index < emojiCount) {
            imageView.setBackground(EmojiManager.getDrawableForText(context, index));
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.width = (int) (iconSize);
        params.height = (int) (iconSize);
        imageView.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);
        layout.addView(imageView);

        return layout;
    }
}

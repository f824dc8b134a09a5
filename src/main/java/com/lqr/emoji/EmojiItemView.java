/*
 * Inflates a single emoji item layout into itself and fills its icon. It shows a fixed drawable
 * when no image URL is set, and otherwise hands the URL to the shared image loader.
 */
package com.lqr.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import shared.lib.EmojiUtils;

public class EmojiItemView extends RelativeLayout {
    public ImageView imageView;
    public int defaultIconRes;
    public String imageUrl;

    /**
     * imageUrl stays null here, so initView always shows defaultIconRes.
     */
    public EmojiItemView(Context context, int defaultIconRes) {
        super(context);
        this.defaultIconRes = defaultIconRes;
        initView(context);
    }

    /**
     * The default icon is used only if the URL turns out to be null or empty.
     */
    public EmojiItemView(Context context, String imageUrl){
        super(context);
        defaultIconRes = R.drawable.ic_emoji_default;
        this.imageUrl = imageUrl;
        initView(context);
    }

    /**
     * Reads defaultIconRes and imageUrl, so each constructor sets both before calling this.
     */
    public final void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_emoji_item, this);
        imageView = findViewById(R.id.iv_emoji_icon);

        if (TextUtils.isEmpty(imageUrl)){
            imageView.setImageResource(defaultIconRes);
        }else{
            EmojiUtils.getImageLoader().loadImage(context, imageUrl, imageView);
        }
    }
}

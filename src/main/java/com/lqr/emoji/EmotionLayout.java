package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.ui.EmojiManager;

/**
 * The emoji and sticker panel of the chat input: the emoji of EmojiManager's catalog in a grid, and the
 * StickerPanel of the collected stickers; a tab row shows one of them.
 */
public class EmotionLayout extends LinearLayout {
    /** The sticker panel last made, which the sticker manager refreshes when the stickers change. */
    public static StickerPanel OoooooO;
    public GridView emojiGrid;
    public StickerPanel stickerPanel;
    public EmotionListener listener;

    public interface EmotionListener {
        /** The text of the emoji picked: the Unicode character(s) its catalog tag stands for. */
        void onEmojiSelected(String emoji);

        void onStickerSelected(String path);

        /** The add tile of the sticker panel: the sticker manager. */
        void onStickerAdd();
    }

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());

        LinearLayout tabs = new LinearLayout(context);
        Button emojiTab = new Button(context);
        emojiTab.setText(R.string.emotion_emoji);
        emojiTab.setOnClickListener(v -> showStickers(false));
        Button stickerTab = new Button(context);
        stickerTab.setText(R.string.message_pick_sticker);
        stickerTab.setOnClickListener(v -> showStickers(true));
        tabs.addView(emojiTab);
        tabs.addView(stickerTab);
        addView(tabs);

        emojiGrid = new GridView(context);
        emojiGrid.setNumColumns(7);
        emojiGrid.setOnItemClickListener((parent, view, position, id) -> {
            String tag = EmojiManager.getEmojiText(position);
            if (listener != null && tag != null && !tag.isEmpty()) {
                listener.onEmojiSelected(new String(Character.toChars(Integer.decode(tag))));
            }
        });
        addView(emojiGrid, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        stickerPanel = new StickerPanel(context);
        stickerPanel.listener = new StickerPanel.StickerListener() {
            @Override
            public void onStickerSelected(String path) {
                if (listener != null) {
                    listener.onStickerSelected(path);
                }
            }

            @Override
            public void onAddClick() {
                if (listener != null) {
                    listener.onStickerAdd();
                }
            }
        };
        addView(stickerPanel, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        OoooooO = stickerPanel;
        showStickers(false);
    }

    /** Shown, the panel fills the emoji grid from EmojiManager's catalog (once) and reads the stickers again. */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE) {
            if (emojiGrid.getAdapter() == null) {
                emojiGrid.setAdapter(new EmojiGridAdapter(getContext(), getResources().getDisplayMetrics().widthPixels, emojiGrid.getLayoutParams().height, 0));
            }
            stickerPanel.refresh();
        }
        super.setVisibility(visibility);
    }

    public void setEmotionListener(EmotionListener listener) {
        this.listener = listener;
    }

    /** Shows the sticker panel or the emoji grid. */
    public void showStickers(boolean stickers) {
        if (stickers) {
            stickerPanel.refresh();
        }
        stickerPanel.setVisibility(stickers ? VISIBLE : GONE);
        emojiGrid.setVisibility(stickers ? GONE : VISIBLE);
    }
}

/*
 * Feeds a RecyclerView of stickers, optionally preceded by a collect section filled from recent
 * stickers. When collectStore has n stickers, position 0 is an add button, positions 1 to n are
 * the collect items, position n+1 is a header and the stickerStore items follow; otherwise there
 * are only stickerStore items. View holders forward taps to the shared holderListener, which maps
 * the adapter position back to a StickerItem using the same layout and passes it on to the
 * StickerClickListener. Mutators edit the stores' lists in place and then issue the matching
 * notify call, and rename and remove also update the recent-sticker store.
 */
package com.lqr.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lqr.emoji.model.StickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.ui.CenterCrop;
import app.ui.DebugLog;
import app.ui.DensityUtils;
import app.ui.EmojiStickerStore;
import shared.lib.EmojiUtils;
import shared.lib.GlideRequest;
import app.ui.RoundedCornersTransform;
import app.ui.StickerClickListener;
import app.ui.StickerGroup;
import app.ui.StickerManager;
import app.ui.StickerStore;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * With collect items shown, only position 0 is VIEW_TYPE_ADD and only position n+1 is
     * VIEW_TYPE_HEADER; every other row is a sticker.
     */
    public static final int VIEW_TYPE_ADD = 0;
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_STICKER = 2;
    public Context context;
    public final StickerClickListener stickerClickListener;
    public StickerStore stickerStore;
    public StickerGroup collectStore;

    public StickerAdapter(Context context, StickerClickListener stickerClickListener, StickerStore stickerStore, StickerGroup collectStore) {
        this.context = context;
        this.stickerClickListener = stickerClickListener;
        this.stickerStore = stickerStore;
        this.collectStore = collectStore;
        // sortStickers reads the stickerStore field, so it must run after the fields are assigned.
        sortStickers(context, stickerStore.getStickers());
    }

    /**
     * Adds the add button, the collect items and the header when the collect section is shown.
     * With 3 collect items, 0 maps to 5.
     */
    public int toAdapterPosition(int collectPosition) {
        if (isCollectShown()) {
            return collectPosition + collectStore.getStickerCount() + 2;
        }
        return collectPosition;
    }

    public List<StickerItem> getCollectItems() {
        return collectStore.getStickers();
    }

    public boolean isCollectShown() {
        return collectStore.hasStickers();
    }

    public List<StickerItem> getStickerItems() {
        return stickerStore.getStickers();
    }

    public void renameCollectItem(StickerItem oldItem, StickerItem newItem) {
        if (collectStore.hasStickers()) {
            // A sticker not found in the collect list is ignored and nothing is notified.
            int index = collectStore.getStickers().indexOf(oldItem);
            if (index == -1) {
                return;
            }
            // Only the name is copied; the existing item object stays in the list.
            collectStore.getStickers().get(index).setName(newItem.getName());
            try {
                // 加上添加按钮的偏移
                notifyItemChanged(index + 1);
            } catch (Exception e) {
            }
            EmojiStickerStore.replaceRecentSticker(context, oldItem, newItem);
        }
    }

    public void loadCollectFiles() {
        // listFiles returns null when the directory is missing or unreadable; that gives an empty
        // list, and the store is then cleared.
        File[] listedFiles = new File(EmojiUtils.getCollectPath(context)).listFiles();
        List<File> files = new ArrayList<>();
        if (listedFiles != null) {
            files.addAll(Arrays.asList(listedFiles));
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file, File t1) {
                return file.getName().compareTo(t1.getName());
            }
        });
        // Sorting by name and reversing leaves the files in descending name order.
        Collections.reverse(files);

        List<StickerItem> stickerItems = new ArrayList<>();
        for (File item : files) {
            StickerItem stickerItem = new StickerItem("Collect", item.getName());
            stickerItems.add(stickerItem);
            DebugLog.d("fileName", item.getName());
        }
        // The store's own list is cleared and refilled, so anything holding that list reference
        // sees the new items.
        stickerStore.getStickers().clear();
        stickerStore.getStickers().addAll(stickerItems);
        notifyDataSetChanged();
    }

    public void refreshCollect() {
        // Replaces the collect items with the current recent stickers, which can add or remove the
        // add button and header, hence a full refresh.
        collectStore.setStickers(EmojiStickerStore.getRecentStickers(context));
        notifyDataSetChanged();
    }

    public void removeCollectItem(StickerItem sticker) {
        if (collectStore.hasStickers()) {
            int index = collectStore.getStickers().indexOf(sticker);
            if (index == -1) {
                return;
            }
            // The index is taken before removal so the right row can be notified.
            collectStore.getStickers().remove(sticker);
            try {
                if (collectStore.hasStickers()) {
                    // 加上添加按钮的偏移
                    notifyItemRemoved(index + 1);
                } else {
                    // After the last collect item is removed, rows 0 to 2 (add button, that item
                    // and header) disappear together, since the section is no longer shown.
                    notifyItemRangeRemoved(0, 3);
                }
            } catch (Exception e) {
                // If the targeted notification fails, a full refresh keeps the list consistent.
                notifyDataSetChanged();
            }
            EmojiStickerStore.removeRecentSticker(context, sticker);
        }
    }

    /**
     * Names are resolved inside the collect directory. Directories order before files; otherwise,
     * including when neither path exists, names are compared.
     */
    public static int compareCollectFiles(Context context, StickerItem sticker1, StickerItem sticker2) {
        File file1 = new File(EmojiUtils.getCollectPath(context), sticker1.getName());
        File file2 = new File(EmojiUtils.getCollectPath(context), sticker2.getName());

        if (file1.isDirectory() && file2.isFile()) {
            return -1;
        } else if (file1.isFile() && file2.isDirectory()) {
            return 1;
        }
        return file1.getName().compareTo(file2.getName());
    }

    public void sortStickers(Context context, List<StickerItem> stickers) {
        // Only the Collect category is reordered; other stores keep their given order.
        if (!TextUtils.equals(stickerStore.getCategory(), "Collect")) {
            return;
        }

        Collections.sort(stickers, (item1, item2) -> {
            return compareCollectFiles(context, item1, item2);
        });

        // After reversing, files come first in descending name order, followed by directories in
        // descending name order.
        Collections.reverse(stickers);
    }

    @Override
    public int getItemCount() {
        // With 3 collect items and 10 stickers the count is 15: the add button, 3 items, the
        // header and 10 stickers.
        if (collectStore.hasStickers()) {
            return collectStore.getStickerCount() + stickerStore.getCount() + 2;
        }
        return stickerStore.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (collectStore.hasStickers()) {
            if (position == 0) {
                return VIEW_TYPE_ADD;
            } else if (position == collectStore.getStickerCount() + 1) {
                return VIEW_TYPE_HEADER;
            }
        } else {
            return VIEW_TYPE_STICKER;
        }
        return VIEW_TYPE_STICKER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ADD) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
        } else if (viewType == VIEW_TYPE_HEADER) {
        } else {
            StickerViewHolder stickerHolder = (StickerViewHolder) holder;
            int index;
            StickerItem item;
            // With 3 collect items, positions 1 to 3 read collect index 0 to 2 and position 5
            // reads sticker index 0. Position 0 never reaches here because it is the add view
            // type.
            if (collectStore.hasStickers()) {
                // 多加1是列表前面的添加按钮
                if (position <= collectStore.getStickerCount()) {
                    item = collectStore.getSticker(position - 1);
                } else {
                    index = position - collectStore.getStickerCount() - 2;
                    item = stickerStore.getSticker(index);
                }
            } else {
                item = stickerStore.getSticker(position);
            }
            if (item == null) {
                return;
            }
            // The action entry shows a fixed icon instead of loading an image.
            if (TextUtils.equals(item.getName(), StickerManager.ACTION_ITEM_NAME)) {
                stickerHolder.image.setImageResource(R.drawable.ic_sticker_action);
                return;
            }
            String url = StickerManager.getInstance().getStickerUrl(item.getCategory(), item.getName());
            // The image is centre-cropped, then given 8 dp rounded corners, with a placeholder
            // shown while it loads.
            GlideRequest glideRequest = (GlideRequest) com.bumptech.glide.Glide.with(context)
                    .load(url).placeholder(R.mipmap.ic_sticker_placeholder);
            ((GlideRequest) glideRequest.transform(new CenterCrop(),
                            new RoundedCornersTransform(DensityUtils.Companion.dp2px(8.0F))))
                    .into(stickerHolder.image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The add and sticker holders share holderListener; the header holder takes no listener.
        if (viewType == VIEW_TYPE_ADD) {
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.item_sticker_add, parent, false);
            return new AddViewHolder(view, holderListener);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sticker_header, parent, false);
            return new HeaderViewHolder(view);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        return new StickerViewHolder(view, holderListener);
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public final StickerEventListener listener;

        public StickerViewHolder(View itemView, StickerEventListener listener) {
            super(itemView);
            this.listener = listener;
            image = itemView.findViewById(R.id.iv_sticker);
            itemView.setOnClickListener(view -> onItemClick(view));
            itemView.setOnLongClickListener(v -> onItemLongClick(itemView, v));
        }

        private void onItemClick(View view) {
            if (listener != null) {
                // getBindingAdapterPosition is the position as this adapter currently sees it, so
                // holderListener can map it with the same layout as binding.
                listener.onItemClick(getBindingAdapterPosition());
            }
        }

        public final boolean onItemLongClick(View view, View v) {
            if (listener != null) {
                listener.onItemLongClick(getBindingAdapterPosition(), view);
                // Returning true marks the long press as consumed when a listener is present.
                return true;
            }
            return false;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public final StickerEventListener listener;

        public AddViewHolder(View itemView, StickerEventListener listener) {
            super(itemView);
            this.listener = listener;
            // 添加sticker按钮
            itemView.findViewById(R.id.btn_add_sticker).setOnClickListener(v -> onAddClick(v));
        }

        public final void onAddClick(View view) {
            if (listener != null) {
                listener.onAddClick();
            }
        }
    }

    /**
     * Mirrors the position layout of onBindViewHolder to find the tapped item, then routes it to
     * stickerClickListener.
     */
    public StickerEventListener holderListener = new StickerEventListener() {
        @Override
        public void onItemClick(int position) {
            StickerItem item;
            if (collectStore.hasStickers()) {
                if (position <= collectStore.getStickerCount()) {
                    item = collectStore.getSticker(position - 1);
                } else {
                    int index = position - collectStore.getStickerCount() - 2;
                    item = stickerStore.getSticker(index);
                }
            } else {
                item = stickerStore.getSticker(position);
            }
            if (item == null) {
                return;
            }
            if (stickerClickListener != null) {
                // The action entry triggers onActionItemClick instead of a selection.
                if (TextUtils.equals(item.getName(), StickerManager.ACTION_ITEM_NAME)) {
                    stickerClickListener.onActionItemClick();
                    return;
                }
                // Items whose category the manager does not know are ignored.
                if (StickerManager.getInstance().getCategory(item.getCategory()) == null) {
                    return;
                }
                stickerClickListener.onStickerSelected(item.getCategory(), item.getName(), StickerManager
                        .getInstance().getStickerPath(item.getCategory(), item.getName()));
            }
        }

        @Override
        public void onAddClick() {
            if (stickerClickListener != null) {
                stickerClickListener.onAddClick();
            }
        }

        @Override
        public void onItemLongClick(int position, View imageView) {
            StickerItem item;
            if (collectStore.hasStickers()) {
                // Long presses on the add button, collect items or header give no item and are
                // ignored. For a sticker row, position is rebased to its stickerStore index before
                // being passed on.
                if (position >= collectStore.getStickerCount() + 2) {
                    position = position - collectStore.getStickerCount() - 2;
                    item = stickerStore.getSticker(position);
                } else {
                    item = null;
                }
            } else {
                item = stickerStore.getSticker(position);
            }
            if (item == null) {
                return;
            }
            if (stickerClickListener != null) {
                if (TextUtils.equals(item.getName(), StickerManager.ACTION_ITEM_NAME)) {
                    return;
                }
                if (StickerManager.getInstance().getCategory(item.getCategory()) == null) {
                    return;
                }
                stickerClickListener.onStickerLongClick(item, position, imageView);
            }
        }
    };

    /**
     * Positions passed to these callbacks are adapter positions, including the add button and
     * header offsets when collect items are shown.
     */
    public interface StickerEventListener {

        void onItemLongClick(int position, View view);

        void onAddClick();

        void onItemClick(int position);
    }
}

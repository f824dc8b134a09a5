/*
 * Shows a four-column grid whose adapter position 0 is the add tile and whose position n (from 1)
 * is stickers[n - 1]. The adapter's own data observer calls readStickers, so each
 * notifyDataSetChanged refills stickers from the folder before the grid rebinds in its next
 * layout. Until the first such change, stickers stays empty and only the add tile shows. Clicks
 * read listener at tap time, so it may be set after construction or left null.
 */
package com.lqr.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.ui.EmojiKit;

/**
 * The add tile, then the collected stickers (the Collect folder of EmojiKit), newest first as their names
 * are the times they were kept; a tap picks one, the add tile opens the sticker manager.
 */
public class StickerPanel extends RecyclerView {
    public static final int VIEW_TYPE_ADD = 0;
    public static final int VIEW_TYPE_STICKER = 1;
    public List<File> stickers = new ArrayList<>();
    public StickerListener listener;
    public Adapter<ViewHolder> adapter;

    public interface StickerListener {
        void onStickerSelected(String path);

        void onAddClick();
    }

    public StickerPanel(Context context) {
        super(context);
        setLayoutManager(new GridLayoutManager(context, 4));
        // 64 dp in pixels for this screen, truncated to an int: at density 2.0 that is 128 px, and
        // each sticker cell is size by size.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        adapter = new Adapter<ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Position 0 is always the add tile, so every sticker index below is shifted by
                // one.
                return position == 0 ? VIEW_TYPE_ADD : VIEW_TYPE_STICKER;
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == VIEW_TYPE_ADD) {
                    View add = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_add, parent, false);
                    add.findViewById(R.id.btn_add_sticker).setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onAddClick();
                        }
                    });
                    // ViewHolder is abstract, hence the empty anonymous subclass here and below.
                    return new ViewHolder(add) {
                    };
                }
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // The add tile carries no data, and its click was wired once in
                // onCreateViewHolder.
                if (position == 0) {
                    return;
                }
                File sticker = stickers.get(position - 1);
                ImageView image = (ImageView) holder.itemView;
                // Decodes at bind time; decodeFile returns null for a file it cannot read or
                // decode, and that case shows the placeholder instead.
                Bitmap bitmap = BitmapFactory.decodeFile(sticker.getPath());
                if (bitmap == null) {
                    image.setImageResource(R.mipmap.ic_sticker_placeholder);
                } else {
                    image.setImageBitmap(bitmap);
                }
                // Set on every bind, so a recycled view reports the sticker it now shows, not the
                // one it first showed.
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onStickerSelected(sticker.getPath());
                    }
                });
            }

            @Override
            public int getItemCount() {
                // One more than the stickers, for the add tile: an empty or missing folder still
                // gives a count of 1.
                return stickers.size() + 1;
            }
        };
        setAdapter(adapter);
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                readStickers();
            }
        });
    }

    /** Reads the collected stickers again, as does every notifyDataSetChanged of the adapter (the sticker manager's too). */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void readStickers() {
        // Only plain files count. listFiles returns null when the folder is missing or cannot be
        // listed, and that gives an empty list.
        File[] files = new File(EmojiKit.getCollectPath(getContext())).listFiles(File::isFile);
        stickers = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        // Sorted by name as text, descending: "20.png" comes before "100.png" because '2' sorts
        // after '1', so only names of equal length order as numbers.
        stickers.sort(Comparator.comparing(File::getName).reversed());
    }
}

package com.lqr.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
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

import app.ui.StickerManager2;

/**
 * The collected stickers (the Collect folder of StickerManager2), newest first as their names are the times
 * they were kept; a tap picks one.
 */
public class StickerPanel extends RecyclerView {
    public List<File> stickers = new ArrayList<>();
    public StickerListener listener;
    public Adapter<ViewHolder> adapter;

    public interface StickerListener {
        void onStickerSelected(String path);
    }

    public StickerPanel(Context context) {
        super(context);
        setLayoutManager(new GridLayoutManager(context, 4));
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        adapter = new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                File sticker = stickers.get(position);
                ImageView image = (ImageView) holder.itemView;
                Bitmap bitmap = BitmapFactory.decodeFile(sticker.getPath());
                if (bitmap == null) {
                    image.setImageResource(R.mipmap.ic_sticker_placeholder);
                } else {
                    image.setImageBitmap(bitmap);
                }
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onStickerSelected(sticker.getPath());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return stickers.size();
            }
        };
        setAdapter(adapter);
    }

    /** Reads the collected stickers again. */
    public void refresh() {
        File[] files = new File(StickerManager2.getCollectPath(getContext())).listFiles(File::isFile);
        stickers = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        stickers.sort(Comparator.comparing(File::getName).reversed());
        adapter.notifyDataSetChanged();
    }
}

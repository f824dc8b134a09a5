// Stand-in (stubs/) for the com.draggable image viewer (not served): a full-screen pager of zoomable images with an index.
package com.draggable.library.extension;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import app.ui.DraggableImageInfo;

public class ImagesViewerActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_INDEX = "index";
    /** The opener (the library's companion object). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, List<DraggableImageInfo> images, int index) {
            Intent intent = new Intent(context, ImagesViewerActivity.class)
                    .putExtra(EXTRA_IMAGES, new ArrayList<>(images))
                    .putExtra(EXTRA_INDEX, index);
            if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public ViewPager2 pager;
    public TextView indexText;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<DraggableImageInfo> images = (List<DraggableImageInfo>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        if (images == null) images = new ArrayList<>();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager2(this);
        indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        root.addView(indexText, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        final List<DraggableImageInfo> items = images;
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Pages are plain PhotoViews: there is no drag-to-dismiss or enter and exit
                // transition as in the draggable viewer library. A tap simply finishes the
                // activity.
                PhotoView view = new PhotoView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                view.setOnClickListener(v -> finish());
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                DraggableImageInfo info = items.get(position);
                Glide.with(holder.itemView).load(info.getOriginImg())
                        .thumbnail(Glide.with(holder.itemView).load(info.getThumbnailImg()))
                        .into((PhotoView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indexText.setText(items.size() > 1 ? (position + 1) + "/" + items.size() : "");
            }
        });
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        pager.setCurrentItem(Math.max(0, Math.min(index, items.size() - 1)), false);
    }
}

/*
 * Shows a pager of media entries passed in the intent, one page per entry, starting at the
 * requested index. Images load straight into the photo view; videos show their thumbnail with a
 * play overlay and switch to a VideoView when it is tapped. The activity keeps track of the page
 * that is playing and resets it whenever another page is selected.
 */
package com.prilara.im.kit.mm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.MediaPreviewBinding;
import app.ui.MediaPreviewBinding2;
import app.ui.PreviewEntry;

/** Full-screen preview of images and videos: one page each, swiped through, dragged down or closed to leave. */
public class MMPreviewActivity extends AppCompatActivity {
    public static final String EXTRA_ENTRIES = "entries";
    public static final String EXTRA_INDEX = "index";
    public HackyViewPager pager;
    public List<PreviewEntry> entries;
    private MediaPreviewBinding playing;

    /** Opens the preview at entries[index]; secret is for a secret chat's media, which this build does not hold. */
    public static void previewMedia(Context context, List<PreviewEntry> entries, int index, boolean secret) {
        // The list is copied into an ArrayList so it travels as a Serializable extra; onCreate
        // reads it back with getSerializableExtra.
        Intent intent = new Intent(context, MMPreviewActivity.class)
                .putExtra(EXTRA_ENTRIES, new ArrayList<>(entries))
                .putExtra(EXTRA_INDEX, index);
        // Starting an activity from a context that is not an Activity, such as the Application,
        // requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void previewImage(Context context, String url) {
        // An image entry uses the URL as both media and thumbnail and opens at index 0.
        previewMedia(context, Collections.singletonList(entry(PreviewEntry.TYPE_IMAGE, url, url)), 0, false);
    }

    public static void previewVideo(Context context, String url, String thumbnailUrl) {
        previewMedia(context, Collections.singletonList(entry(PreviewEntry.TYPE_VIDEO, url, thumbnailUrl)), 0, false);
    }

    public static void open(Activity activity, String url) {
        previewImage(activity, url);
    }

    public static PreviewEntry entry(int type, String url, String thumbnailUrl) {
        PreviewEntry entry = new PreviewEntry();
        entry.setType(type);
        entry.setMediaUrl(url);
        entry.setThumbnailUrl(thumbnailUrl);
        return entry;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing list becomes an empty one, which leaves the pager with no pages.
        entries = (List<PreviewEntry>) getIntent().getSerializableExtra(EXTRA_ENTRIES);
        if (entries == null) {
            entries = new ArrayList<>();
        }
        MediaPreviewBinding2 binding = MediaPreviewBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeButton.setOnClickListener(v -> finish());
        pager = binding.viewPager;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return entries.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are built on demand; the root view doubles as the key that
                // isViewFromObject compares and destroyItem removes.
                MediaPreviewBinding page = MediaPreviewBinding.inflate(getLayoutInflater(), container, false);
                bind(page, entries.get(position), position);
                container.addView(page.getRoot());
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Leaving a page stops its video and brings back the thumbnail and play overlay,
                // so the page shows its cover again.
                if (playing != null) {
                    playing.videoView.stopPlayback();
                    playing.videoView.setVisibility(View.GONE);
                    playing.photoView.setVisibility(View.VISIBLE);
                    playing.overlayImage.setVisibility(View.VISIBLE);
                    playing = null;
                }
            }
        });
        // The index is clamped into range: 5 with three entries opens the last page, a negative
        // index opens the first, and an empty list gives 0.
        pager.setCurrentItem(Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), entries.size() - 1)), false);
    }

    /** One page: an image zooms; a video shows its thumbnail and plays when its button is tapped. */
    public void bind(MediaPreviewBinding binding, PreviewEntry entry, int position) {
        // Example: the third of five entries reads "3/5"; a single entry shows no counter.
        binding.counterText.setText(entries.size() > 1 ? (position + 1) + "/" + entries.size() : "");
        binding.photoView.setOnClickListener(v -> finish());
        boolean video = entry.getType() == PreviewEntry.TYPE_VIDEO;
        // A video's page shows its thumbnail here until it is played.
        Glide.with(binding.photoView).load(video ? entry.getThumbnailUrl() : entry.getMediaUrl()).into(binding.photoView);
        binding.overlayImage.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.overlayImage.setOnClickListener(v -> {
            binding.overlayImage.setVisibility(View.GONE);
            binding.photoView.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.VISIBLE);
            binding.videoView.setVideoURI(Uri.parse(entry.getMediaUrl()));
            binding.videoView.start();
            // Stored so onPageSelected can stop this video when the user swipes away.
            playing = binding;
        });
    }
}

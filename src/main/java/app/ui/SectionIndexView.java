/*
 * Draws a column of section labels centred in the view and turns touches on it into a section
 * index. onDraw lays out the labels and records sectionHeight and totalHeight, and getSectionIndex
 * later uses them to map a touch y back to a label, so touches follow the last drawn layout. A
 * touch tints the background, shows floatView with the touched label and reports the index to the
 * listener. Lifting or cancelling clears the tint and hides floatView after a short delay.
 * floatView must be set before the first touch while sections exist.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧索引
 *
 */
public class SectionIndexView extends View {

    public static final int HIGHLIGHT_COLOR = 0x40000000;
    public static final int TEXT_SIZE_SP = 14;
    public static final int TEXT_COLOR = 0xFF444444;
    public static final int SECTION_DIVISOR = 30;

    public Paint paint;
    public float textSizePx;

    public TextView floatView;
    public OnSectionClickListener onSectionClickListener;
    /**
     * List owned by this view and created in init. setSections replaces its contents, not the
     * reference, so it is never null after construction.
     */
    public List<String> sections;
    public float sectionHeight;
    public float totalHeight;

    public SectionIndexView(Context context) {
        super(context);
        init(context, null);
    }

    public SectionIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SectionIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public SectionIndexView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Subtracts the top margin of the centred label block, then divides by the slot height.
     * Example: a height of 600 gives slots of 20, 26 sections fill 520, the margin is 40, and y =
     * 85 maps to index 2. Touches above or below the block clamp to the first or last index.
     */
    public final int getSectionIndex(float touchedY) {
        int index = (int) ((touchedY - (getHeight() - totalHeight) / 2)
                / sectionHeight);
        if (index <= 0) {
            index = 0;
        } else if (index >= sections.size()) {
            index = sections.size() - 1;
        }
        return index;
    }

    public final void hideFloatViewDelayed() {
        // 延迟一点,这样体验更好一点
        postDelayed(new Runnable() {
            @Override
            public void run() {
                floatView.setVisibility(View.INVISIBLE);
            }
        }, 300);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Pixel size rounded to a whole number, also used in onDraw to centre the baselines.
        textSizePx = spToPx(context, TEXT_SIZE_SP);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(TEXT_COLOR);
        paint.setTextSize(textSizePx);

        sections = new ArrayList<String>();
    }

    public final int spToPx(Context context, float sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds to the nearest pixel: 14 sp at a scaled density of
        // 2.75 gives 38.5, which becomes 39.
        return (int) (sp * scale + 0.5f);
    }

    public final void selectSection(MotionEvent event) {
        int sectionIndex = getSectionIndex(event.getY());
        if (sections != null) {
            // Guards the list lookup; when the list is non-empty, getSectionIndex already clamps
            // the index into range.
            if (sections.size() < 1 || sectionIndex >= sections.size()) {
                return;
            }
            String section = sections.get(sectionIndex);
            floatView.setText(section);
            if (onSectionClickListener != null) {
                onSectionClickListener.onSectionClick(sectionIndex);
            }
        }
    }


    /**
     * Returns the {@code TextView} object used to display the currently
     * selected section when a section is selected.
     *
     * @return <code>TextView</code> used to display the section when selected.
     */
    public TextView getFloatView() {
        return floatView;
    }

    public OnSectionClickListener getOnClickSectionListener() {
        return onSectionClickListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();
        final int halfWidth = width / 2;

        // Integer division, so a 600 px tall view gets slots of exactly 20 px whatever the number
        // of sections, and 30 labels fill the whole height.
        sectionHeight = height / SECTION_DIVISOR;

        if (sections.size() > 0) {
            totalHeight = sectionHeight * sections.size();

            // The first baseline is the centre of the first slot moved down by half the text size,
            // so the letters sit roughly centred in their slots.
            float y = height / 2 - totalHeight / 2.0F + sectionHeight / 2.0F
                    + textSizePx / 2.0F;
            for (int sectionIdx = 0; sectionIdx < sections.size(); sectionIdx++) {
                canvas.drawText(sections.get(sectionIdx), halfWidth,
                        y + sectionHeight * sectionIdx, paint);
            }
        } else {
            // Reset while the list is empty. onTouchEvent then skips selection, so these zeros are
            // not used for a lookup.
            sectionHeight = 0;
            totalHeight = 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sections == null || sections.size() < 1) {
            return super.onTouchEvent(event);
        }

        // Returning true for ACTION_DOWN keeps MOVE, UP and CANCEL coming to this view for the
        // rest of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(HIGHLIGHT_COLOR);
                floatView.setVisibility(View.VISIBLE);
                selectSection(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                selectSection(event);
                return true;
            case MotionEvent.ACTION_UP:
                setBackgroundColor(Color.TRANSPARENT);
                // The tint goes at once, while floatView stays visible for another 300 ms.
                hideFloatViewDelayed();
                return true;
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                hideFloatViewDelayed();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * @param floatView The {@code TextView} used to display the selected
     *                   section.
     */
    public void setFloatView(TextView floatView) {
        this.floatView = floatView;
    }

    /**
     * @param onSectionClickListener The {@code OnSectionClickListener} to set.
     */
    public void setOnClickSectionListener(OnSectionClickListener onSectionClickListener) {
        this.onSectionClickListener = onSectionClickListener;
    }

    /**
     * @param sections A {@code List<String>} containing section titles, such as the
     *                 letters of the alphabet; not null.
     */
    public void setSections(List<String> sections) {
        // Copies the given titles into the owned list, so later changes to the caller's list do
        // not reach the view.
        this.sections.clear();
        this.sections.addAll(sections);
    }

    public interface OnSectionClickListener {
        void onSectionClick(int sectionIndex);

    }

}

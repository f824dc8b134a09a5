/*
 * Adds the same pixel gap on all four sides of every RecyclerView item. Two neighbours therefore
 * end up twice the gap apart, while edge items sit one gap from the list edge.
 */
package app.ui;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;


    public SpacingItemDecoration(@NonNull Context context, @DimenRes int dimenId) {
        // getDimensionPixelSize rounds the dimension to whole pixels.
        this(context.getResources().getDimensionPixelSize(dimenId));
    }

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //按块设置间距
        outRect.set(spacing, spacing, spacing, spacing);
    }


}

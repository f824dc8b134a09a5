package divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for a divider library that no registry serves: a one-pixel line under each row but the last, in
 * the given colour, inset by the left and right paddings.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private int leftPadding;
    private int rightPadding;

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft() + leftPadding, child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight() - rightPadding, child.getBottom() + 1, paint);
        }
    }
}

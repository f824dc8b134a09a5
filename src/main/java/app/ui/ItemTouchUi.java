/*
 * Declares four callbacks on a RecyclerView item view: two take only the view, and two drawing
 * passes add the canvas, the offsets dX and dY, and the gesture state.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchUi {
    void onClear(View itemView);

    void onDraw(Canvas canvas, RecyclerView recyclerView, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive);

    void onDrawOver(Canvas canvas, RecyclerView recyclerView, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive);

    void onSelected(View itemView);
}

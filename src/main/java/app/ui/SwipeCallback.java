/*
 * Callback contract for RecyclerView item gestures: swipe, move, selection and custom child
 * drawing.
 */
package app.ui;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeCallback {
    public void onSwiped(RecyclerView.ViewHolder p0 ,int p1);
    public void onMoved(RecyclerView.ViewHolder p0, int p1);
    public  void onSelected(RecyclerView.ViewHolder p0, int p1);
    public void onChildDraw(Canvas p0, RecyclerView.ViewHolder p1, float p2, float p3, boolean p4);


}

/*
 * Single-method interface that builds an android Rect from four float edge values.
 */
package app.ui;


import android.graphics.Rect;
public interface RectFactory
{
    Rect createRect(float left, float top, float right, float bottom);
}

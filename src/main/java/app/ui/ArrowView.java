/*
 * Draws a three-point arrow in one of four directions, either as a round-capped stroked chevron or
 * as a filled triangle. The constructor reads color, width, direction and fill from XML attributes
 * through the same setters used at runtime. Width and fill are pushed into a lazily built Paint,
 * while color is looked up against the drawable state on each drawArrow call, and each setter
 * invalidates the view so the next draw picks up the change.
 */
package app.ui;

import androidx.annotation.ColorRes;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.prilara.im.base.R;

public final class ArrowView extends ShapeView {
   @NotNull
   public final ColorStateList defaultArrowColor;
   @NotNull
   public ColorStateList arrowColor;
   public float arrowWidth;
   public int arrowDirection;
   public boolean arrowFull;
   @NotNull
   public final LazyValue paint$delegate;

   @CallableOnly
   public ArrowView(@NotNull Context context) {
      this(context, null, 0);
   }

   @CallableOnly
   public ArrowView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   @CallableOnly
   public ArrowView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      final ColorStateList defaultColor = ColorStateList.valueOf(Color.parseColor("#9b9b9b"));
      this.defaultArrowColor = defaultColor;
      // Assigned before the attribute setters below, because setArrowWidth and setArrowFull call
      // getPaint and would otherwise read a null delegate.
      this.paint$delegate = LazyValues.create(() -> {
         // Flag 1 is anti-aliasing; the stroke width is read only once here, so later width
         // changes reach the paint only through setArrowWidth.
         final Paint paint = new Paint(1);
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(this.getArrowWidth());
         paint.setStrokeCap(Paint.Cap.ROUND);
         return paint;
      });
      this.arrowColor = this.defaultArrowColor;
      // Converts 1.5 dp to pixels, for example 3.0 px at density 2.0, so the paint gets a real
      // width even if it is built early.
      this.arrowWidth = TypedValue.applyDimension(1, 1.5F, this.getResources().getDisplayMetrics());
      TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ArrowView);
      ColorStateList colorStateList = attributes.getColorStateList(R.styleable.ArrowView_arrowColor);
      this.setArrowColor(colorStateList != null ? colorStateList : defaultColor);
      this.setArrowWidth(attributes.getDimension(R.styleable.ArrowView_arrowWidth, TypedValue.applyDimension(1, 1.5F, this.getResources().getDisplayMetrics())));
      // The default 0 matches none of the named directions and so draws a left-pointing arrow.
      this.setArrowDirection(attributes.getInt(R.styleable.ArrowView_arrowDirection, 0));
      this.setArrowFull(attributes.getBoolean(R.styleable.ArrowView_arrowFull, false));
      // Returns the TypedArray to its pool, so it has to come after every attribute read.
      attributes.recycle();
   }

   private Paint getPaint() {
      return (Paint)this.paint$delegate.getValue();
   }

   @Override
   public void drawArrow(@NotNull Canvas canvas, int width, int height) {
      // Resolves the color for the current drawable state on every draw, so state changes need no
      // setter call; a list with no entry for the state yields the fixed fallback color.
      this.getPaint().setColor(this.arrowColor.getColorForState(this.getDrawableState(), Color.parseColor("#9b9b9b")));
      float strokeWidth = this.arrowWidth;
      // a stroked arrow is inset by half its stroke on every side so it is not clipped
      float inset;
      if (this.arrowFull) {
         inset = (float)0;
      } else {
         inset = strokeWidth;
      }

      // Example: width 20 and stroke 3 give spanX 17 and left at padding plus 1.5, so both stroke
      // edges land exactly on the ends of the 20-pixel box.
      float spanX = (float)width - inset;
      float spanY = (float)height - inset;
      float left = (float)this.getPaddingLeft() + inset / (float)2;
      float top = (float)this.getPaddingTop() + inset / (float)2;
      float centerY = top + spanY / (float)2;
      float centerX = left + spanX / (float)2;
      int direction = this.arrowDirection;
      // 1 points right, 2 up, 3 down, anything else left
      Path path;
      if (direction != 1) {
         if (direction != 2) {
            if (direction != 3) {
               path = new Path();
               // Starts top-right, meets the left edge at mid-height and ends bottom-right; with
               // FILL style this open path is filled as a closed triangle.
               path.moveTo(left + spanX, top);
               path.lineTo(left, centerY);
               path.lineTo(left + spanX, top + spanY);
            } else {
               path = new Path();
               path.moveTo(left, top);
               path.lineTo(centerX, top + spanY);
               path.lineTo(left + spanX, top);
            }
         } else {
            path = new Path();
            path.moveTo(left, top + spanY);
            path.lineTo(centerX, top);
            path.lineTo(left + spanX, top + spanY);
         }
      } else {
         path = new Path();
         path.moveTo(left, top);
         path.lineTo(left + spanX, centerY);
         path.lineTo(left, top + spanY);
      }

      // A new Path is built on every draw, so nothing needs resetting when size or direction
      // changes.
      canvas.drawPath(path, this.getPaint());
   }

   @NotNull
   public final ColorStateList getArrowColor() {
      return this.arrowColor;
   }

   public final int getArrowDirection() {
      return this.arrowDirection;
   }

   public final boolean getArrowFull() {
      return this.arrowFull;
   }

   public final float getArrowWidth() {
      return this.arrowWidth;
   }

   /**
    * The resource is resolved to a color and passed to ColorStateList.valueOf, giving one color for
    * every state.
    */
   public final void setArrowColor(@ColorRes int colorRes) {
      final ColorStateList colorStateList = ColorStateList.valueOf(this.getResources().getColor(colorRes));
      this.setArrowColor(colorStateList);
   }

   public final void setArrowColor(@NotNull ColorStateList value) {
      // Only stored here; the color reaches the paint at the next draw.
      this.arrowColor = value;
      this.invalidate();
   }

   public final void setArrowDirection(int arrowDirection) {
      this.arrowDirection = arrowDirection;
      this.invalidate();
   }

   public final void setArrowFull(boolean arrowFull) {
      this.arrowFull = arrowFull;
      // FILL turns the three points into a solid triangle and STROKE into an open chevron.
      this.getPaint().setStyle(arrowFull ? Paint.Style.FILL : Paint.Style.STROKE);
      this.invalidate();
   }

   public final void setArrowWidth(float arrowWidth) {
      this.arrowWidth = arrowWidth;
      // Kept in step with the paint because the lazy initializer read the width only once.
      this.getPaint().setStrokeWidth(arrowWidth);
      this.invalidate();
   }
}

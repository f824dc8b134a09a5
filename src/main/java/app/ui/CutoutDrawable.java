/*
 * Draws a shaped background from TintedBackground with a rectangular hole, the cutout, whose
 * bounds live in a RectF inside CutoutState. All factory methods go through createDrawable and
 * produce a ClipCutoutDrawable, which leaves out the hole by clipping the canvas.
 * CutoutLayerDrawable instead draws the shape and then erases the hole with a DST_OUT paint inside
 * an offscreen layer. Bounds change only through setCutoutBounds, which edits the RectF in place
 * and invalidates only when an edge differs. An empty rectangle means there is no cutout.
 */
package app.ui;

import okhttp3.Callback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class CutoutDrawable extends TintedBackground {
    @NonNull
    public CutoutState state;

    public CutoutDrawable(@NonNull CutoutState drawableState) {
        super(drawableState);
        this.state = drawableState;
    }

    // 从 CutoutState 创建 CutoutDrawable
    public static CutoutDrawable createFromState(CutoutState cutoutState) {
        return createDrawable(cutoutState);
    }

    // 创建带有形状外观的 CutoutDrawable 实例
    public static CutoutDrawable create(
            @Nullable ShapeAppearance shapeAppearance) {
        // A null appearance is replaced with a default ShapeAppearance, so the state always has
        // one.
        if (shapeAppearance == null) {
            shapeAppearance = new ShapeAppearance();
        }
        // new RectF() is all zeros and therefore empty, so a new drawable starts with no cutout.
        return createDrawable(
                new CutoutState(shapeAppearance, new RectF()));
    }

    // 根据 CutoutState 创建通过裁剪画布实现 cutout 的 ClipCutoutDrawable
    public static CutoutDrawable createDrawable(
            @NonNull CutoutState cutoutState) {
        // createFromState and create both route through here, so callers of those factories always
        // get the clipping subclass.
        return new ClipCutoutDrawable(cutoutState);
    }

    // 复制当前状态后返回自身
    @NonNull
    @Override
    public Drawable mutate() {
        // Replaces state with a new CutoutState built from the current one and returns this same
        // drawable.
        state = new CutoutState(state);
        return this;
    }

    // 根据提供的 RectF 设置 cutout 的边界
    public void setCutout(@NonNull RectF cutoutBounds) {
        setCutoutBounds(cutoutBounds.left, cutoutBounds.top, cutoutBounds.right, cutoutBounds.bottom);
    }

    // 检查是否存在 cutout
    public boolean hasCutout() {
        // RectF.isEmpty is true when left >= right or top >= bottom. For example, (10, 10, 10, 40)
        // has zero width and counts as no cutout.
        return !CutoutState.getCutout(state).isEmpty();
    }

    // 清除 cutout
    public void clearCutout() {
        // All-zero bounds make the rectangle empty, so hasCutout then returns false and drawShape
        // skips clipping.
        setCutoutBounds(0, 0, 0, 0);
    }

    // 设置 cutout 的边界，并在必要时调用 invalidateSelf
    public void setCutoutBounds(float left, float top, float right, float bottom) {
        // Each edge is compared separately so that repeated calls with the same bounds do not
        // trigger a redraw. Setting (0, 0, 50, 50) twice invalidates only once.
        if (left != CutoutState.getCutout(state).left
                || top != CutoutState.getCutout(state).top
                || right != CutoutState.getCutout(state).right
                || bottom != CutoutState.getCutout(state).bottom) {
            // The RectF held by the state is edited in place rather than replaced.
            CutoutState.getCutout(state).set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    // CutoutDrawable 的状态，额外保存 cutout 的边界
    public static final class CutoutState extends TintedBackground.ShapeState {

        @NonNull
        public final RectF cutoutBounds;

        // 从 CutoutState 创建一个新实例的构造函数
        public CutoutState(@NonNull CutoutState previous) {
            super(previous);
            cutoutBounds = previous.cutoutBounds;
        }

        // 使用提供的形状外观和 cutout 边界初始化 CutoutState 的新实例
        public CutoutState(
                @NonNull ShapeAppearance shapeAppearance,
                @NonNull RectF cutoutBounds) {
            // The second argument to the super constructor is null here.
            super(shapeAppearance, null);
            this.cutoutBounds = cutoutBounds;
        }

        public static RectF getCutout(CutoutState state) {
            return state.cutoutBounds;
        }

        // 返回 CutoutDrawable 的 Drawable 实例
        @NonNull
        @Override
        public Drawable newDrawable() {
            // Builds the drawable through createFromState, so drawables created from this state
            // are ClipCutoutDrawable instances.
            CutoutDrawable drawable = CutoutDrawable.createFromState(this);
            drawable.invalidateSelf();
            return drawable;
        }
    }

    // 通过裁剪画布排除 cutout 区域的 CutoutDrawable 子类
    @TargetApi(18)
    public static class ClipCutoutDrawable extends CutoutDrawable {

        public ClipCutoutDrawable(@NonNull CutoutState state) {
            super(state);
        }

        @Override
        public void drawShape(@NonNull Canvas canvas) {
            // With an empty cutout the shape is drawn plainly, with no save, clip or restore.
            if (CutoutState.getCutout(this.state).isEmpty()) {
                super.drawShape(canvas);
            } else {
                // The save and restore pair around the clip confines it to this shape, so later
                // drawing on the same canvas is not clipped.
                canvas.save();
                // clipOutRect exists from API 26 (O). Older versions get the same exclusion from
                // clipRect with Region.Op.DIFFERENCE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canvas.clipOutRect(CutoutState.getCutout(state));
                } else {
                    canvas.clipRect(CutoutState.getCutout(state), Region.Op.DIFFERENCE);
                }
                super.drawShape(canvas);
                canvas.restore();
            }
        }
    }

    // 用于绘制带有 cutout 的 CutoutDrawable 子类
    public static class CutoutLayerDrawable extends CutoutDrawable {

        public Paint overlayPaint;
        public int saveCount;

        public CutoutLayerDrawable(@NonNull CutoutState cutoutState) {
            super(cutoutState);
        }

        @Override
        public void drawShape(@NonNull Canvas canvas) {
            // The shape is drawn first and then the cutout rectangle is painted over it. Because
            // of the DST_OUT mode, that paint erases pixels instead of adding them.
            super.drawShape(canvas);
            canvas.drawRect(CutoutState.getCutout(state), getOverlayPaint());
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // The layer must exist before drawing and be restored afterwards; otherwise DST_OUT
            // would erase whatever is already under the drawable.
            setupLayer(canvas);
            super.draw(canvas);
            restoreCanvas(canvas);
        }

        public final void restoreCanvas(@NonNull Canvas canvas) {
            // Restores only when saveLayer was used, meaning the callback is not a View. A View
            // host gets a hardware layer instead and has nothing to restore.
            if (!isHostView(getCallback())) {
                canvas.restoreToCount(saveCount);
            }
        }

        public final Paint getOverlayPaint() {
            if (overlayPaint == null) {
                // With DST_OUT only the paint's alpha counts: a fully opaque colour clears the
                // covered destination completely, and the RGB value has no effect.
                overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                overlayPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                overlayPaint.setColor(0xFFFFFFFF);
                overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            }
            return overlayPaint;
        }

        public final void setupLayer(@NonNull Canvas canvas) {
            Callback callback = getCallback();
            // When the host is a View, switching it to a hardware layer supplies the offscreen
            // buffer, so no canvas layer is saved.
            if (isHostView(callback)) {
                View hostView = (View) callback;
                if (hostView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    hostView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            } else {
                saveLayer(canvas);
            }
        }

        public final void saveLayer(@NonNull Canvas canvas) {
            // Saves a layer covering the whole canvas with a null paint and keeps the returned
            // count for restoreCanvas.
            saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        }

        public final boolean isHostView(Callback callback) {
            return callback instanceof View;
        }
    }
}

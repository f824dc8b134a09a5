/*
 * Adapts a FrameDrawable to BaseDrawableResource. Its size comes from the drawable, recycling
 * stops the drawable before recycling it, and completion prepares the first frame for drawing.
 */
package app.ui;


import androidx.annotation.NonNull;
public class RendererAdapter extends BaseDrawableResource<FrameDrawable> implements CompletionListener {
    public RendererAdapter(FrameDrawable frameDrawable) {
        super(frameDrawable);
    }

    @Override
    @NonNull
    public Class<FrameDrawable> getResourceClass() {
        return FrameDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public void onComplete() {
        drawable.getFirstFrame().prepareToDraw();
    }
}

/*
 * Draws extra views and drawables above a view, inside its window's content root. getOverlay finds
 * the android.R.id.content ancestor and either reuses the helper of an overlay layer already there
 * or creates a new one. The helper adds an OverlayLayout to that root and routes drawables that
 * are shown or hidden through it. The layout draws its children and then its drawables, shifted to
 * the requesting view's screen offset and clipped to its size. It ignores touches, and once it
 * holds nothing it removes itself from the host and becomes unusable.
 */
package app.ui;

import androidx.core.view.ViewCompat;
import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ViewOverlayHelper implements DrawableCallback {

    /**
     * Building a helper immediately adds a new overlay layer to hostView as a child.
     */
    public ViewOverlayHelper(Context context, ViewGroup hostView, View requestingView) {
        overlay = new OverlayLayout(context, hostView, requestingView, this);
    }

    public OverlayLayout overlay;


    @Override
    public void onDrawableShown(@NonNull Drawable drawable) {
        overlay.addDrawable(drawable);
    }

    @Override
    public void onDrawableHidden(@NonNull Drawable drawable) {
        overlay.removeDrawable(drawable);
    }


    public static class OverlayLayout
            extends ViewGroup {


        public ViewGroup hostView;


        /**
         * Created lazily by addDrawable; null and empty both count as holding no drawables.
         */
        public ArrayList<Drawable> drawables = null;

        /**
         * The view whose screen position and size define where the overlay draws.
         */
        public View ownerView;
        /**
         * Set once the layer removes itself from the host; after that, addDrawable and
         * addViewCompat throw.
         */
        public boolean disposed;




        /**
         * Reflected handle to a hidden ViewGroup method; it stays null if the lookup fails, and
         * then invalidateChildInParentFast does nothing.
         */
        public static Method invalidateChildMethod;






        static {
            try {
                invalidateChildMethod =
                        ViewGroup.class.getDeclaredMethod("invalidateChildInParentFast",
                                int.class, int.class, Rect.class);
            } catch (NoSuchMethodException e) {
                // Without the hidden method, fast invalidation is skipped
            }
        }

        /**
         * Links the layer back to its helper, so getOverlay can return the existing helper.
         */
        public ViewOverlayHelper owner;

        public OverlayLayout(Context context, ViewGroup hostView, View requestingView, ViewOverlayHelper owner) {
            super(context);
            this.hostView = hostView;
            this.ownerView = requestingView;
            // Bounds copy the host's current width and height; they are zero if the host has not
            // been laid out yet.
            this.setRight(hostView.getWidth());
            this.setBottom(hostView.getHeight());
            hostView.addView(this);
            this.owner = owner;
        }

        public void addDrawable(Drawable drawable) {
            ensureNotDisposed();
            if (drawables == null) {
                drawables = new ArrayList<>();
            }
            // Duplicate adds are ignored. A new drawable invalidates its bounds and takes this
            // layout as its callback, so its own invalidations reach invalidateDrawable.
            if (!drawables.contains(drawable)) {
                drawables.add(drawable);
                invalidate(drawable.getBounds());
                drawable.setCallback(this);
            }
        }

        public void addViewCompat(View view) {
            ensureNotDisposed();
            if (view.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view.getParent();
                // When the view sits in another attached parent, it is shifted by that parent's
                // screen offset from the host. For example, a parent at (100, 300) and a host at
                // (0, 50) move the view by (100, 250).
                if (parent != hostView &&

                        parent.getParent() != null &&
                        ViewCompat.isAttachedToWindow(parent)) {

                    int[] parentLocation = new int[2];
                    int[] hostViewLocation = new int[2];
                    parent.getLocationOnScreen(parentLocation);
                    hostView.getLocationOnScreen(hostViewLocation);
                    ViewCompat.offsetLeftAndRight(view, parentLocation[0] - hostViewLocation[0]);
                    ViewCompat.offsetTopAndBottom(view, parentLocation[1] - hostViewLocation[1]);
                }
                parent.removeView(view);
                if (view.getParent() != null) {
                    parent.removeView(view);
                }
            }
            super.addView(view);
        }

        public final void ensureNotDisposed() {
            if (disposed) {
                throw new IllegalStateException("This overlay was disposed already. Please use a new one via ViewGroupUtils.getOverlay()");
            }
        }

        /**
         * Leaves the host only when there are no child views and no drawables, and marks the layer
         * disposed so it cannot be reused.
         */
        public final void removeIfEmpty() {
            if (getChildCount() == 0) {
                if (drawables == null || drawables.size() == 0) {
                    disposed = true;
                    hostView.removeView(this);
                }
            }
        }

        /**
         * Clears the drawable's callback and may dispose the layer; a drawable not in the list
         * still triggers invalidation and the empty check.
         */
        public void removeDrawable(Drawable drawable) {
            if (drawables != null) {
                drawables.remove(drawable);
                invalidate(drawable.getBounds());
                drawable.setCallback(null);
                removeIfEmpty();
            }
        }




        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
        public ViewParent invalidateChildInParentFast(final int left, final int top, final Rect dirty) {
            if (hostView != null && invalidateChildMethod != null) {
                try {
                    int[] values = new int[2];
                    getOffsetLocation(values);
                    invalidateChildMethod.invoke(hostView, left, top, dirty);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Returning false leaves touches unconsumed, so they reach the views beneath the
            // overlay.
            return false;
        }

        public void removeViewSafely(View view) {
            super.removeView(view);
            // Removing the last child, with no drawables left, disposes the layer.
            removeIfEmpty();
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        }

        @Override
        public void dispatchDraw(Canvas canvas) {
            // Shifts the canvas to the owner's offset within the host. For example, an owner at
            // (40, 200) and a host at (0, 80) translate the canvas by (40, 120).
            int[] hostViewLocation = new int[2];
            int[] requestingLocation = new int[2];
            hostView.getLocationOnScreen(hostViewLocation);
            ownerView.getLocationOnScreen(requestingLocation);
            canvas.translate(requestingLocation[0] - hostViewLocation[0],
                    requestingLocation[1] - hostViewLocation[1]);

            // Clipping to the owner's size keeps children and drawables inside that view's area.
            canvas.clipRect(new Rect(0, 0, ownerView.getWidth(), ownerView.getHeight()));
            super.dispatchDraw(canvas);
            // Drawables are drawn after the child views, so they appear on top.
            int numDrawables = (drawables == null) ? 0 : drawables.size();
            for (int i = 0; i < numDrawables; ++i) {
                drawables.get(i).draw(canvas);
            }
        }

        @Override
        public ViewParent invalidateChildInParent(final int[] location, final Rect dirty) {
            if (hostView != null) {

                dirty.offset(location[0], location[1]);
                if (hostView != null) {

                    location[0] = 0;
                    location[1] = 0;
                    int[] offsetLocation = new int[2];
                    getOffsetLocation(offsetLocation);
                    dirty.offset(offsetLocation[0], offsetLocation[1]);
                    return super.invalidateChildInParent(location, dirty);
                } else {

                    invalidate(dirty);
                }
            }
            return null;
        }


        @Override
        public void invalidateDrawable(@NonNull Drawable drawable) {
            invalidate(drawable.getBounds());
        }

        /**
         * Writes the owner's screen position minus the host's, which is the same offset
         * dispatchDraw applies.
         */
        public final void getOffsetLocation(int[] offsetLocation) {
            int[] hostViewLocation = new int[2];
            int[] ownerViewLocation = new int[2];
            hostView.getLocationOnScreen(hostViewLocation);
            ownerView.getLocationOnScreen(ownerViewLocation);
            offsetLocation[0] = ownerViewLocation[0] - hostViewLocation[0];
            offsetLocation[1] = ownerViewLocation[1] - hostViewLocation[1];
        }



        @Override
        public boolean verifyDrawable(@NonNull Drawable who) {
            // Accepting listed drawables lets their invalidation requests take effect on this
            // view.
            return super.verifyDrawable(who) ||
                    (drawables != null && drawables.contains(who));
        }
    }


    /**
     * Walks up from the view itself to the nearest ViewGroup with the android.R.id.content id,
     * returning null if the parent chain ends without one.
     */
    public static ViewGroup findContentRoot(View view) {
        while (view != null) {
            if (view.getId() == android.R.id.content &&
                    view instanceof ViewGroup) {

                return (ViewGroup) view;
            }
            if (view.getParent() instanceof ViewGroup) {
                view = (ViewGroup) view.getParent();
            } else {
                break;
            }
        }
        return null;
    }


    /**
     * Reuses the first overlay layer already in the content root, so several callers share one
     * helper; otherwise it builds a ViewOverlayImpl. Returns null when the view has no content
     * root.
     */
    public static ViewOverlayHelper getOverlay(View view) {
        ViewGroup contentRoot = findContentRoot(view);
        if (contentRoot != null) {
            final int numChildren = contentRoot.getChildCount();
            for (int i = 0; i < numChildren; ++i) {
                View child = contentRoot.getChildAt(i);
                if (child instanceof OverlayLayout) {
                    return ((OverlayLayout) child).owner;
                }
            }
            ViewOverlayHelper overlay = new ViewOverlayImpl(contentRoot.getContext(), contentRoot, view);
            return overlay;
        }
        return null;
    }
}

/*
 * Builds an outline Path for a rectangle whose four corners and four edges each come from
 * treatments in a ShapeAppearance. Indices run clockwise from the top-right corner (0) to the
 * top-left (3), and edge i joins corner i to corner i+1. buildPath first lets each corner
 * treatment fill a ShapePath and places it with a corner matrix, then derives each edge's matrix,
 * and only then walks the corners and edges into the target path. All working Paths, matrices and
 * arrays are instance fields reused between calls, so builds on one instance cannot overlap.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.annotation.UiThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class ShapePathBuilder {

    /**
     * Entry i holds the ShapePath written by the treatment for corner i, in that corner's local
     * coordinates.
     */
    public final ShapePath[] edgePaths = new ShapePath[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    /**
     * Entry i places edge i: translated to the end point of corner i and rotated by
     * getEdgeAngle(i).
     */
    public final Matrix[] edgeMatrices = new Matrix[4];

    public final PointF tempPoint = new PointF();
    /**
     * cornerPath collects edges drawn apart from the main contour and is unioned into the result
     * by buildPath; rectPath holds the bounds rectangle subtracted from clipPath.
     */
    public final Path cornerPath = new Path();
    public final Path rectPath = new Path();

    public final ShapePath tempEdge = new ShapePath();
    public final float[] tempPoints = new float[2];
    public final float[] nextPoints = new float[2];

    public final Path clipPath = new Path();
    public final Path edgeInteriorPath = new Path();

    public boolean shadowEnabled = true;

    public static class Holder {
        /**
         * Created on first access to Holder, so the shared builder is made lazily and once by
         * class initialisation.
         */
        public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @UiThread
    public static @NonNull
    ShapePathBuilder getInstance() {
        return Holder.INSTANCE;
    }

    public ShapePathBuilder() {
        for (int i = 0; i < 4; i++) {
            edgePaths[i] = new ShapePath();
            cornerMatrices[i] = new Matrix();
            edgeMatrices[i] = new Matrix();
        }
    }

    /**
     * Maps the stored point of corner edgeIndex's ShapePath through its corner matrix and returns
     * its distance from the centre of bounds: horizontal for indices 1 and 3, vertical for 0 and
     * 2.
     */
    public final float getEdgeDistance(@NonNull RectF bounds, int edgeIndex) {
        tempPoints[0] = edgePaths[edgeIndex].OooO0OO;
        tempPoints[1] = edgePaths[edgeIndex].OooO0Oo;
        cornerMatrices[edgeIndex].mapPoints(tempPoints);
        if (edgeIndex == 1 || edgeIndex == 3) {
            return Math.abs(bounds.centerX() - tempPoints[0]);
        } else {
            return Math.abs(bounds.centerY() - tempPoints[1]);
        }
    }

    public final float getEdgeAngle(int edgeIndex) {
        // Gives 90, 180, 270 and 0 degrees for indices 0, 1, 2 and 3.
        return (edgeIndex + 1) % 4 * 90;
    }

    public final void appendEdge(@NonNull PathState pathState, int edgeIndex) {
        tempPoints[0] = edgePaths[edgeIndex].OooOO0o();
        tempPoints[1] = edgePaths[edgeIndex].OooOOO0();
        cornerMatrices[edgeIndex].mapPoints(tempPoints);
        // Index 0 opens the contour; later corners are joined to the previous end point by a
        // straight line.
        if (edgeIndex == 0) {
            pathState.path.moveTo(tempPoints[0], tempPoints[1]);
        } else {
            pathState.path.lineTo(tempPoints[0], tempPoints[1]);
        }
        edgePaths[edgeIndex].OooO0Oo(cornerMatrices[edgeIndex], pathState.path);
        if (pathState.callback != null) {
            pathState.callback.onCornerPathCreated(edgePaths[edgeIndex], cornerMatrices[edgeIndex],
                    edgeIndex);
        }
    }

    public final void appendEdgeClipped(@NonNull PathState pathState, int edgeIndex) {
        int nextIndex = (edgeIndex + 1) % 4;
        tempPoints[0] = edgePaths[edgeIndex].OooOO0();
        tempPoints[1] = edgePaths[edgeIndex].OooOO0O();
        cornerMatrices[edgeIndex].mapPoints(tempPoints);
        nextPoints[0] = edgePaths[nextIndex].OooOO0o();
        nextPoints[1] = edgePaths[nextIndex].OooOOO0();
        cornerMatrices[nextIndex].mapPoints(nextPoints);
        // Edge length is the straight distance from the point used as edge i's origin to the point
        // where corner i+1 begins, shortened by 0.001 and clamped at zero: points 50 apart give
        // 49.999, overlapping points give 0.
        float edgeLength =
                (float) Math.hypot(tempPoints[0] - nextPoints[0], tempPoints[1] - nextPoints[1]);
        edgeLength = Math.max(edgeLength - 0.001f, 0);
        float edgeDistance = getEdgeDistance(pathState.bounds, edgeIndex);
        // tempEdge is shared by all four edges and is passed (0, 0) through OooOOo0 before the
        // treatment writes this edge into it.
        tempEdge.OooOOo0(0, 0);
        EdgeTreatment edgeTreatment = getEdgeTreatment(edgeIndex, pathState.shapeAppearance);
        edgeTreatment.OooO0OO(edgeLength, edgeDistance, pathState.interpolation, tempEdge);
        clipPath.reset();
        tempEdge.OooO0Oo(edgeMatrices[edgeIndex], clipPath);
        // The edge joins the main contour directly when shadows are off, or when the treatment's
        // OooO0O0 check is false and its outline meets neither neighbouring corner; otherwise it
        // is drawn as a separate subpath in cornerPath.
        if (!shadowEnabled || (!edgeTreatment.OooO0O0() && !intersectsEdge(clipPath,
                edgeIndex) && !intersectsEdge(clipPath, nextIndex))) {
            tempEdge.OooO0Oo(edgeMatrices[edgeIndex], pathState.path);
        } else {
            clipPath.op(clipPath, rectPath, Path.Op.DIFFERENCE);
            tempPoints[0] = tempEdge.OooOO0o();
            tempPoints[1] = tempEdge.OooOOO0();
            edgeMatrices[edgeIndex].mapPoints(tempPoints);
            // Starting a new subpath at the edge's first point keeps it from being joined to
            // earlier segments in cornerPath.
            cornerPath.moveTo(tempPoints[0], tempPoints[1]);
            tempEdge.OooO0Oo(edgeMatrices[edgeIndex], cornerPath);
        }
        // The listener receives the shared tempEdge and edgeMatrices entry, which the next edge
        // overwrites.
        if (pathState.callback != null) {
            pathState.callback.onEdgePathCreated(tempEdge, edgeMatrices[edgeIndex], edgeIndex);
        }
    }

    /**
     * Compute the ShapePath for the CornerTreatment and EdgeTreatment.
     *
     * @param shapeAppearance The shape appearance that defines the target shape
     * @param interpolation   The interpolation passed to the corner and edge treatments
     * @param bounds          The bounds of the target shape
     * @param path            The target shape path
     */
    public void computePath(ShapeAppearance shapeAppearance, float interpolation, RectF bounds,
            @NonNull Path path) {
        buildPath(shapeAppearance, interpolation, bounds, null, path);
    }

    public final void getCornerPosition(int index, @NonNull RectF bounds, @NonNull PointF pointF) {
        switch (index) {
            case 1:
                pointF.set(bounds.right, bounds.bottom);
                break;
            case 2:
                pointF.set(bounds.left, bounds.bottom);
                break;
            case 3:
                pointF.set(bounds.left, bounds.top);
                break;
            case 0:
            default:
                pointF.set(bounds.right, bounds.top);
                break;
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void buildPath(ShapeAppearance shapeAppearance, float interpolation, RectF bounds,
            PathListener callback, @NonNull Path path) {
        // All three paths are rewound so nothing from a previous build remains.
        path.rewind();
        cornerPath.rewind();
        rectPath.rewind();
        rectPath.addRect(bounds, Path.Direction.CW);
        PathState pathState = new PathState(shapeAppearance, interpolation, bounds, callback, path);
        // All corners are placed before any edge, because appendEdgeClipped reads corner i+1;
        // computeEdgeMatrix follows appendCornerPath since it maps through the freshly set corner
        // matrix.
        for (int i = 0; i < 4; i++) {
            appendCornerPath(pathState, i);
            computeEdgeMatrix(i);
        }
        for (int i = 0; i < 4; i++) {
            appendEdge(pathState, i);
            appendEdgeClipped(pathState, i);
        }
        path.close();
        cornerPath.close();
        // Edges drawn apart from the contour are merged with a union, skipped when there are none.
        if (!cornerPath.isEmpty()) {
            path.op(cornerPath, Path.Op.UNION);
        }
    }

    public final CornerSize getCornerSize(int edgeIndex,
            @NonNull ShapeAppearance shapeAppearance) {
        // Unknown indices fall back to the index 0 entry, as in the two lookups below.
        switch (edgeIndex) {
            case 0:
                return shapeAppearance.OooOo00();
            case 1:
                return shapeAppearance.OooOO0o();
            case 2:
                return shapeAppearance.OooOO0();
            case 3:
                return shapeAppearance.OooOOo();
            default:
                return shapeAppearance.OooOo00();
        }
    }

    public final CornerTreatment getCornerTreatment(int edgeIndex,
            @NonNull ShapeAppearance shapeAppearance) {
        switch (edgeIndex) {
            case 0:
                return shapeAppearance.OooOOoo();
            case 1:
                return shapeAppearance.OooOO0O();
            case 2:
                return shapeAppearance.OooO();
            case 3:
                return shapeAppearance.OooOOo0();
            default:
                return shapeAppearance.OooOOoo();
        }
    }

    public final EdgeTreatment getEdgeTreatment(int edgeIndex,
            @NonNull ShapeAppearance shapeAppearance) {
        switch (edgeIndex) {
            case 0:
                return shapeAppearance.OooOOOO();
            case 1:
                return shapeAppearance.OooO0oo();
            case 2:
                return shapeAppearance.OooOOO();
            case 3:
                return shapeAppearance.OooOOOo();
            default:
                return shapeAppearance.OooOOOO();
        }
    }

    public final void appendCornerPath(@NonNull PathState pathState, int index) {
        CornerSize cornerSize = getCornerSize(index, pathState.shapeAppearance);
        getCornerTreatment(index, pathState.shapeAppearance)
                .OooO0OO(edgePaths[index], 90, pathState.interpolation, pathState.bounds, cornerSize);
        float edgeAngle = getEdgeAngle(index);
        cornerMatrices[index].reset();
        getCornerPosition(index, pathState.bounds, tempPoint);
        cornerMatrices[index].setTranslate(tempPoint.x, tempPoint.y);
        // Rotation applies before translation, so the local corner shape is turned by the edge
        // angle and then moved to the corner: corner 0 is rotated 90 degrees, then moved to
        // (right, top).
        cornerMatrices[index].preRotate(edgeAngle);
    }

    @RequiresApi(19)
    public final boolean intersectsEdge(Path clipPath, int edgeIndex) {
        // Draws corner edgeIndex into edgeInteriorPath, then replaces clipPath with its
        // intersection with it, so the caller's clipPath is modified in place.
        edgeInteriorPath.reset();
        edgePaths[edgeIndex].OooO0Oo(cornerMatrices[edgeIndex], edgeInteriorPath);
        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        edgeInteriorPath.computeBounds(rectF, true);
        clipPath.op(edgeInteriorPath, Path.Op.INTERSECT);
        clipPath.computeBounds(rectF, true);
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }

    public final void computeEdgeMatrix(int edgeIndex) {
        tempPoints[0] = edgePaths[edgeIndex].OooOO0();
        tempPoints[1] = edgePaths[edgeIndex].OooOO0O();
        cornerMatrices[edgeIndex].mapPoints(tempPoints);
        float edgeAngle = getEdgeAngle(edgeIndex);
        edgeMatrices[edgeIndex].reset();
        // Anchored where corner edgeIndex ends, so the edge treatment draws from there in local
        // coordinates.
        edgeMatrices[edgeIndex].setTranslate(tempPoints[0], tempPoints[1]);
        edgeMatrices[edgeIndex].preRotate(edgeAngle);
    }

    public void setShadowEnabled(boolean enabled) {
        this.shadowEnabled = enabled;
    }

    /**
     * Bundles the per-build inputs so each step reads them from one object.
     */
    public static final class PathState {
        @Nullable
        public final PathListener callback;
        @NonNull
        public final Path path;
        @NonNull
        public final RectF bounds;
        @NonNull
        public final ShapeAppearance shapeAppearance;
        public final float interpolation;

        public PathState(@NonNull ShapeAppearance shapeAppearance, float interpolation, RectF bounds,
                @Nullable PathListener callback, Path path) {
            this.callback = callback;
            this.shapeAppearance = shapeAppearance;
            this.interpolation = interpolation;
            this.bounds = bounds;
            this.path = path;
        }
    }

    /**
     * Callbacks get the builder's own ShapePath and Matrix instances, which are reused, so a
     * listener must copy anything it keeps.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public interface PathListener {
        void onCornerPathCreated(ShapePath cornerShapePath, Matrix transform, int pathIndex);

        void onEdgePathCreated(ShapePath edgeShapePath, Matrix transform, int pathIndex);
    }

}

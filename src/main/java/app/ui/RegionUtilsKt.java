package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.RegionIterator;

import java.util.Iterator;

/**
 * Every operation copies the source into a new Region first, so neither argument is ever modified.
 */
public final class RegionUtilsKt {
    @NotNullMarker
    public static final Region orRect(@NotNullMarker Region source, @NotNullMarker Rect rect) {
        ParamChecks.checkParam(source, "<this>");
        ParamChecks.checkParam(rect, "r");
        Region region = new Region(source);
        region.union(rect);
        return region;
    }

    @NotNullMarker
    public static final Region andRect(@NotNullMarker Region source, @NotNullMarker Rect rect) {
        ParamChecks.checkParam(source, "<this>");
        ParamChecks.checkParam(rect, "r");
        Region region = new Region(source);
        region.op(rect, Region.Op.INTERSECT);
        return region;
    }

    @NotNullMarker
    public static final Region andRegion(@NotNullMarker Region source, @NotNullMarker Region region) {
        ParamChecks.checkParam(source, "<this>");
        ParamChecks.checkParam(region, "r");
        Region region2 = new Region(source);
        region2.op(region, Region.Op.INTERSECT);
        return region2;
    }

    public static final boolean containsPoint(@NotNullMarker Region source, @NotNullMarker Point point) {
        ParamChecks.checkParam(source, "<this>");
        ParamChecks.checkParam(point, "p");
        return source.contains(point.x, point.y);
    }

    /**
     * A fresh Rect is created for each step, so the action may keep the one it receives.
     */
    public static final void forEachRect(@NotNullMarker Region source, @NotNullMarker Transformer<? super Rect, UnitValue> transformer) {
        ParamChecks.checkParam(source, "<this>");
        ParamChecks.checkParam(transformer, "action");
        RegionIterator regionIterator = new RegionIterator(source);
        while (true) {
            Rect rect = new Rect();
            if (!regionIterator.next(rect)) {
                return;
            }
            transformer.invoke(rect);
        }
    }

    @NotNullMarker
    public static final Region minusRect(@NotNullMarker Region source, @NotNullMarker Rect rect) {
        ParamChecks.checkParam(source, "<this>");
        ParamChecks.checkParam(rect, "r");
        Region region = new Region(source);
        region.op(rect, Region.Op.DIFFERENCE);
        return region;
    }

    @NotNullMarker
    public static final Iterator<Rect> iterator(@NotNullMarker Region source) {
        ParamChecks.checkParam(source, "<this>");
        // 只读迭代器，预先取出下一个矩形以判断是否还有元素
        final class RectIterator implements Iterator<Rect>, Marker5 {
            @NotNullMarker
            public final RegionIterator regionIterator;
            @NotNullMarker
            public final Rect rect;
            public boolean hasMore;

            public RectIterator(Region region) {
                regionIterator = new RegionIterator(region);
                rect = new Rect();
                hasMore = regionIterator.next(rect);
            }

            @Override
            @NotNullMarker
            public Rect next() {
                // Throws IndexOutOfBoundsException once exhausted.
                if (!hasMore) {
                    throw new IndexOutOfBoundsException();
                }
                // Returns a copy because the prefetch buffer is overwritten on the next step.
                Rect result = new Rect(rect);
                hasMore = regionIterator.next(rect);
                return result;
            }

            @Override
            public boolean hasNext() {
                return hasMore;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new RectIterator(source);
    }

    @NotNullMarker
    public static final Region minusRegion(@NotNullMarker Region source, @NotNullMarker Region region) {
        ParamChecks.checkParam(source, "<this>");
        ParamChecks.checkParam(region, "r");
        Region region2 = new Region(source);
        region2.op(region, Region.Op.DIFFERENCE);
        return region2;
    }

    @NotNullMarker
    public static final Region not(@NotNullMarker Region source) {
        ParamChecks.checkParam(source, "<this>");
        Region region = new Region(source.getBounds());
        region.op(source, Region.Op.DIFFERENCE);
        return region;
    }

    @NotNullMarker
    public static final Region orRegion(@NotNullMarker Region source, @NotNullMarker Region region) {
        ParamChecks.checkParam(source, "<this>");
        ParamChecks.checkParam(region, "r");
        Region region2 = new Region(source);
        region2.op(region, Region.Op.UNION);
        return region2;
    }

    @NotNullMarker
    public static final Region plusRect(@NotNullMarker Region source, @NotNullMarker Rect rect) {
        ParamChecks.checkParam(source, "<this>");
        ParamChecks.checkParam(rect, "r");
        Region region = new Region(source);
        region.union(rect);
        return region;
    }

    @NotNullMarker
    public static final Region plusRegion(@NotNullMarker Region source, @NotNullMarker Region region) {
        ParamChecks.checkParam(source, "<this>");
        ParamChecks.checkParam(region, "r");
        Region region2 = new Region(source);
        region2.op(region, Region.Op.UNION);
        return region2;
    }

    @NotNullMarker
    public static final Region xorRect(@NotNullMarker Region source, @NotNullMarker Rect rect) {
        ParamChecks.checkParam(source, "<this>");
        ParamChecks.checkParam(rect, "r");
        Region region = new Region(source);
        region.op(rect, Region.Op.XOR);
        return region;
    }

    @NotNullMarker
    public static final Region unaryMinus(@NotNullMarker Region source) {
        ParamChecks.checkParam(source, "<this>");
        Region region = new Region(source.getBounds());
        region.op(source, Region.Op.DIFFERENCE);
        return region;
    }

    @NotNullMarker
    public static final Region xorRegion(@NotNullMarker Region source, @NotNullMarker Region region) {
        ParamChecks.checkParam(source, "<this>");
        ParamChecks.checkParam(region, "r");
        Region region2 = new Region(source);
        region2.op(region, Region.Op.XOR);
        return region2;
    }
}

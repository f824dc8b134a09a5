/*
 * Static helpers over android.graphics.Region whose first parameter, checked under the name
 * <this>, is the region acted on. Each set operation copies it with new Region(source), applies
 * union, intersection, difference or xor to the copy and returns that copy, so neither argument
 * changes and every call allocates a new Region. Rectangles can be walked two ways: forEachRect
 * pushes each one to a callback, while iterator returns a read-only Iterator kept one rectangle
 * ahead.
 */
package app.ui;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.RegionIterator;

import java.util.Iterator;

public final class RegionUtilsKt {
    @NotNull
    public static final Region orRect(@NotNull Region source, @NotNull Rect rect) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(rect, "r");
        Region region = new Region(source);
        region.union(rect);
        return region;
    }

    @NotNull
    public static final Region andRect(@NotNull Region source, @NotNull Rect rect) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(rect, "r");
        Region region = new Region(source);
        region.op(rect, Region.Op.INTERSECT);
        return region;
    }

    @NotNull
    public static final Region andRegion(@NotNull Region source, @NotNull Region region) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(region, "r");
        Region region2 = new Region(source);
        region2.op(region, Region.Op.INTERSECT);
        return region2;
    }

    /**
     * Region.contains leaves right and bottom edges out, so for (0,0,10,10) the point (0,0) is
     * inside but (10,5) is not.
     */
    public static final boolean containsPoint(@NotNull Region source, @NotNull Point point) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(point, "p");
        return source.contains(point.x, point.y);
    }

    public static final void forEachRect(@NotNull Region source, @NotNull Transformer<? super Rect, Unit> transformer) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(transformer, "action");
        RegionIterator regionIterator = new RegionIterator(source);
        while (true) {
            // A new Rect per step lets the action keep each rectangle it receives. An empty region
            // makes next() false at once, so the action never runs.
            Rect rect = new Rect();
            if (!regionIterator.next(rect)) {
                return;
            }
            transformer.invoke(rect);
        }
    }

    @NotNull
    public static final Region minusRect(@NotNull Region source, @NotNull Rect rect) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(rect, "r");
        Region region = new Region(source);
        region.op(rect, Region.Op.DIFFERENCE);
        return region;
    }

    @NotNull
    public static final Iterator<Rect> iterator(@NotNull Region source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        // 只读迭代器，预先取出下一个矩形以判断是否还有元素
        final class RectIterator implements Iterator<Rect>, KMappedMarker {
            @NotNull
            public final RegionIterator regionIterator;
            @NotNull
            public final Rect rect;
            public boolean hasMore;

            public RectIterator(Region region) {
                regionIterator = new RegionIterator(region);
                rect = new Rect();
                // Fetching ahead makes hasNext a field read that is false from the start for an
                // empty region.
                hasMore = regionIterator.next(rect);
            }

            @Override
            @NotNull
            public Rect next() {
                if (!hasMore) {
                    throw new IndexOutOfBoundsException();
                }
                // rect is overwritten by the prefetch on the next line, so the caller gets a copy
                // taken first.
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

    @NotNull
    public static final Region minusRegion(@NotNull Region source, @NotNull Region region) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(region, "r");
        Region region2 = new Region(source);
        region2.op(region, Region.Op.DIFFERENCE);
        return region2;
    }

    @NotNull
    public static final Region not(@NotNull Region source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Region region = new Region(source.getBounds());
        region.op(source, Region.Op.DIFFERENCE);
        return region;
    }

    @NotNull
    public static final Region orRegion(@NotNull Region source, @NotNull Region region) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(region, "r");
        Region region2 = new Region(source);
        region2.op(region, Region.Op.UNION);
        return region2;
    }

    @NotNull
    public static final Region plusRect(@NotNull Region source, @NotNull Rect rect) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(rect, "r");
        Region region = new Region(source);
        region.union(rect);
        return region;
    }

    @NotNull
    public static final Region plusRegion(@NotNull Region source, @NotNull Region region) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(region, "r");
        Region region2 = new Region(source);
        region2.op(region, Region.Op.UNION);
        return region2;
    }

    @NotNull
    public static final Region xorRect(@NotNull Region source, @NotNull Rect rect) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(rect, "r");
        Region region = new Region(source);
        region.op(rect, Region.Op.XOR);
        return region;
    }

    @NotNull
    public static final Region unaryMinus(@NotNull Region source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Region region = new Region(source.getBounds());
        region.op(source, Region.Op.DIFFERENCE);
        return region;
    }

    @NotNull
    public static final Region xorRegion(@NotNull Region source, @NotNull Region region) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(region, "r");
        Region region2 = new Region(source);
        region2.op(region, Region.Op.XOR);
        return region2;
    }
}

/*
 * Builds a PropertyValuesHolder that animates a PointF property along a Path, with no
 * TypeConverter given.
 */
package app.ui;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class PathPropertyHolder {

    public static PropertyValuesHolder createPathHolder(
            Property<?, PointF> property,
            Path path) {
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}

/*
 * Property that reads and writes an ImageView's image matrix, so property-based animators can
 * drive it.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property<ImageView, Matrix> {

    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @NonNull
    @Override
    public Matrix get(@NonNull ImageView imageView) {
        // get copies into one shared Matrix, so each call overwrites the matrix that the previous
        // call returned.
        matrix.set(imageView.getImageMatrix());
        return matrix;
    }

    @Override
    public void set(@NonNull ImageView imageView, @NonNull Matrix matrix) {
        imageView.setImageMatrix(matrix);
    }
}

package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.util.Range;
import android.util.Size;

/**
 * Source information.
 *
 * <p> This class holds the source Item together with its index, size and optional
 * frame rate range.
 */
@RequiresApi(21)
@AutoValue
public abstract class SourceInfo {

  /**
   * Creates a {@link SourceInfo}.
   */
  @NonNull
  public static SourceInfo create(@NonNull Item source, int index, @NonNull Size size,
      @Nullable Range<Integer> effectFrameRate) {
    // Arguments pass to SourceImpl as given; only effectFrameRate is annotated as nullable.
    return new SourceImpl(source, index, size, effectFrameRate);
  }

  /**
   * Gets the source Item.
   */
  @NonNull
  public abstract Item getSource();

  /**
   * Returns the index of the source frame.
   */
  public abstract int getIndex();

  /**
   * Returns the size of the source image.
   */
  @NonNull
  public abstract Size getSize();

  /**
   * Returns the frame rate range, or {@code null} if none is set.
   */
  @Nullable
  public abstract Range<Integer> getRange();
}

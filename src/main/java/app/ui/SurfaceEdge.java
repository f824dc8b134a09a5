/*
 * Holds a non-null list of Surface2 as an EdgeBase value; equality, hash and text depend only on
 * that list, and equals matches any EdgeBase whose getSurfaces list is equal.
 */
package app.ui;

import androidx.annotation.NonNull;
import java.util.List;

public final class SurfaceEdge extends EdgeBase {
  public final List<Surface2> surfaces;

  public SurfaceEdge(
      List<Surface2> surfaces) {
    if (surfaces == null) {
      throw new NullPointerException("Null surfaces");
    }
    // Kept by reference, so later changes to the list alter equality and hash.
    this.surfaces = surfaces;
  }

  @NonNull
  @Override
  public List<Surface2> getSurfaces() {
    return surfaces;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EdgeBase) {
      EdgeBase that = (EdgeBase) o;
      return this.surfaces.equals(that.getSurfaces());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= surfaces.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SurfaceEdge{"
        + "surfaces=" + surfaces
        + "}";
  }
}

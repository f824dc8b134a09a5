package app.ui;

/**
 * Mutable float size; fields may change through setSize or directly.
 */
public class SizeF {
  public float width;
  public float height;

  /**
   * Create a new SizeF instance.
   *
   * @param width  The width of the size represented in float precision.
   * @param height The height of the size represented in float precision.
   */
  public SizeF(float width, float height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Exact float comparison: NaN never matches, and 0.0f matches -0.0f.
   */
  public boolean matches(float width, float height) {
    return this.width == width && this.height == height;
  }

  public float getWidth() {
    return width;
  }

  public float getHeight() {
    return height;
  }

  public void setSize(float width, float height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Defaults to 1x1. toString then gives "1.0x1.0".
   */
  public SizeF() {
    this(1.0f, 1.0f);
  }

  @Override
  public String toString() {
    return getWidth() + "x" + getHeight();
  }
}

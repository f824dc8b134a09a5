/*
 * Callbacks for size and layout changes; each has an animated variant that reports a progress
 * fraction and a done flag.
 */
package app.ui;

public interface SizeListener {
  void onSizeChanged(int width, int height);

  void onSizeAnimated(int width, int height, float fraction, boolean done);

  void onLayoutChanged(int width, int height);

  void onLayoutAnimated(int width, int height, float fraction, boolean done);
}

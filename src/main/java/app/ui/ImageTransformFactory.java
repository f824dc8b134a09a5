/*
 * Keeps one shared, replaceable implementation of two abstract sampling methods and adds a static
 * helper for coordinate pairs. getFactory returns whatever instance was last stored by setFactory
 * or by direct assignment to the public field, starting with a DefaultImageTransformFactory.
 * clampPairs edits its array in place and either nudges edge points inward or throws
 * NotFoundException.
 */
package app.ui;

public abstract class ImageTransformFactory {

    /**
     * 当前使用的实现，默认为 DefaultImageTransformFactory
     */
    public static ImageTransformFactory factory =
        new DefaultImageTransformFactory();

    public static ImageTransformFactory getFactory() {
        return factory;
    }

    /**
     * Replaces the instance every later getFactory call returns; the argument is stored unchecked,
     * so null is kept as is.
     */
    public static void setFactory(ImageTransformFactory factory) {
        ImageTransformFactory.factory = factory;
    }

    public abstract BitMatrix transformMesh(BitMatrix sampler,
                                            int xsize, int ysize,
                                            PerspectiveTransform transform)
        throws NotFoundException;

    public abstract BitMatrix transformPoints(BitMatrix sampler,
                                              int xsize, int ysize,
                                              float p1ToX, float p1ToY,
                                              float p2ToX, float p2ToY,
                                              float p3ToX, float p3ToY,
                                              float p4ToX, float p4ToY,
                                              float p1FromX, float p1FromY,
                                              float p2FromX, float p2FromY,
                                              float p3FromX, float p3FromY,
                                              float p4FromX, float p4FromY)
        throws NotFoundException;

    /**
     * Moves points lying one pixel outside the matrix onto its border, scanning from both ends
     * while points keep needing it; throws if a point lies further outside.
     */
    public static void clampPairs(BitMatrix sampler, float[] pairs)
        throws NotFoundException {
        // Starts true so the first pair is always checked; after each pair it stays true only if
        // that pair was moved, so the scan stops at the first pair already inside.
        boolean inflate = true;
        // An x equal to the width, or a y equal to the height, counts as one step outside and is
        // pulled back to width-1 or height-1.
        int maxX = sampler.getWidth();
        int maxY = sampler.getHeight();

        // pairs holds x at each even index and y at the next one. Example on a 10x10 matrix:
        // {-1,5, 3,4, 20,20} moves the first point to (0,5), then stops at (3,4) without reaching
        // (20,20).
        for(int i = 0; inflate && (i < pairs.length); i += 2) {
            // The cast truncates toward zero, so -0.6 becomes 0 and is left untouched, while -1.4
            // becomes -1 and is set to 0.
            int x = (int)pairs[i];
            int y = (int)pairs[i + 1];
            if (x < -1 || x > maxX || y < -1 || y > maxY) {
                throw NotFoundException.getNotFoundInstance();
            }
            inflate = false;

            if (x == -1) {

                pairs[i] = 0.0f;
                inflate = true;
            } else if (x == maxX) {

                pairs[i] = maxX - 1;
                inflate = true;
            }

            if (y == -1) {

                pairs[i + 1] = 0.0f;
                inflate = true;
            } else if (y == maxY) {

                pairs[i + 1] = maxY - 1;
                inflate = true;
            }
        }
        // Reset so the backward scan starts at the last pair however the forward scan ended; in
        // the example above it meets (20,20) first and throws because 20 is greater than 10.
        inflate = true;

        for(int i = pairs.length - 2;
                inflate && (i >= 0); i -= 2) {
            int x = (int) pairs[i];
            int y = (int) pairs[i + 1];
            if (x < -1 || x > maxX || y < -1 || y > maxY) {
                throw NotFoundException.getNotFoundInstance();
            }
            inflate = false;

            if (x == -1) {

                pairs[i] = 0.0f;
                inflate = true;
            } else if (x == maxX) {

                pairs[i] = maxX - 1;
                inflate = true;
            }
            if (y == -1) {

                pairs[i + 1] = 0.0f;
                inflate = true;
            } else if (y == maxY) {

                pairs[i + 1] = maxY - 1;
                inflate = true;
            }
        }
    }
}

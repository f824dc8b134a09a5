/*
 * A request with begin, pause and clear, state checks and an equivalence test.
 */
package app.ui;

public interface ImageRequest {
    void begin();

    void pause();

    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    boolean isFailed();

    boolean isEquivalentTo(ImageRequest request);
}

/*
 * Contract for lifecycle commands, mode, seek and volume setters, and state queries. It fixes no
 * call order or behavior; implementations define both.
 */
package app.ui;

public interface ControlCallbacks {

    void prepare();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    boolean isPlaying();

    boolean isReady();

    void setMode(int mode);

    void seekTo(int timeMs);

    boolean isMuted();

    boolean isBuffering();

    boolean isActive();

    boolean isEnded();

    boolean isPrepared();

    boolean isPaused();

    boolean isLooping();

    void setVolume(int volume);

}

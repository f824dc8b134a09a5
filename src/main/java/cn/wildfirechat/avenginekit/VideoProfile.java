/*
 * Turns a preset code into concrete video settings: width, height, frame rate and bitrate.
 * fromPreset picks the dimensions, rate and bitrate for a known code and passes them to the
 * constructor. The constructor then orders width and height by the screen orientation the caller
 * passes in. Any code the switch does not list falls back to DEFAULT_PROFILE.
 */
package cn.wildfirechat.avenginekit;

public class VideoProfile {
    /**
     * The codes are neither contiguous nor sorted by resolution. For example, 640x360 at 15 fps is
     * 30, while 360x360 at 15 fps is 32.
     */
    public static final int PROFILE_160X120_15 = 0;
    public static final int PROFILE_120X120_15 = 2;
    public static final int PROFILE_320X180_15 = 10;
    public static final int PROFILE_180X180_15 = 12;
    public static final int PROFILE_240X180_15 = 13;
    public static final int PROFILE_320X240_15 = 20;
    public static final int PROFILE_240X240_15 = 22;
    public static final int PROFILE_424X240_15 = 23;
    public static final int PROFILE_360X360_15 = 32;
    public static final int PROFILE_640X360_15 = 30;
    public static final int PROFILE_640x360_30 = 33;
    public static final int PROFILE_360X360_30 = 35;
    public static final int PROFILE_480X360_15 = 36;
    public static final int PROFILE_480x360_30 = 37;
    public static final int PROFILE_640X480_15 = 40;
    public static final int PROFILE_480x480_15 = 42;
    public static final int PROFILE_640X480_30 = 43;
    public static final int PROFILE_480x480_30 = 45;
    public static final int PROFILE_848X480_15 = 47;
    public static final int PROFILE_848X480_30 = 48;
    public static final int PROFILE_1280X720_30 = 52;
    public static final int PROFILE_1280X720_15 = 50;
    public static final int PROFILE_960x720_15 = 54;
    public static final int PROFILE_960X720_30 = 55;

    /**
     * fromPreset also uses this as its fallback. It must stay a code with its own case in the
     * switch, or the default branch would call itself endlessly.
     */
    public static final int DEFAULT_PROFILE = PROFILE_640X360_15;
    public int width;
    public int height;
    /**
     * Taken as given from the preset table. No unit conversion happens in this class.
     */
    public int bitrate;
    public int frameRate;

    /**
     * Landscape gives width = maxDimension, and portrait swaps them. For example, (1280, 720,
     * portrait) gives 720 wide by 1280 tall.
     */
    public VideoProfile(int maxDimension, int minDimension, int frameRate, int bitrate, boolean screenLandscape) {
        if (screenLandscape) {
            this.width = maxDimension;
            this.height = minDimension;
        } else {
            this.width = minDimension;
            this.height = maxDimension;
        }

        this.bitrate = bitrate;
        this.frameRate = frameRate;
    }

    /**
     * Every case passes the larger dimension first. Square presets such as 360x360 look the same
     * in either orientation.
     */
    public static VideoProfile fromPreset(int preset, boolean screenLandscape) {
        switch (preset) {
            // Eight resolutions have both a 15 and a 30 fps preset. In each pair the 30 fps
            // bitrate is 1.5 times the 15 fps one, e.g. 520 becomes 780 here and 2400 becomes 3600
            // for 1280x720.
            case PROFILE_360X360_30:
                return new VideoProfile(360, 360, 30, 780, screenLandscape);
            case PROFILE_360X360_15:
                return new VideoProfile(360, 360, 15, 520, screenLandscape);
            case PROFILE_640x360_30:
                return new VideoProfile(640, 360, 30, 1200, screenLandscape);
            case PROFILE_640X360_15:
                return new VideoProfile(640, 360, 15, 800, screenLandscape);
            case PROFILE_640X480_15:
                return new VideoProfile(640, 480, 15, 1000, screenLandscape);
            case PROFILE_640X480_30:
                return new VideoProfile(640, 480, 30, 1500, screenLandscape);
            case PROFILE_1280X720_15:
                return new VideoProfile(1280, 720, 15, 2400, screenLandscape);
            case PROFILE_1280X720_30:
                return new VideoProfile(1280, 720, 30, 3600, screenLandscape);
            case PROFILE_180X180_15:
                return new VideoProfile(180, 180, 15, 200, screenLandscape);
            case PROFILE_480x480_15:
                return new VideoProfile(480, 480, 15, 800, screenLandscape);
            case PROFILE_480x480_30:
                return new VideoProfile(480, 480, 30, 1200, screenLandscape);
            case PROFILE_240X180_15:
                return new VideoProfile(240, 180, 15, 240, screenLandscape);
            case PROFILE_240X240_15:
                return new VideoProfile(240, 240, 15, 240, screenLandscape);
            case PROFILE_320X180_15:
                return new VideoProfile(320, 180, 15, 280, screenLandscape);
            case PROFILE_320X240_15:
                return new VideoProfile(320, 240, 15, 360, screenLandscape);
            case PROFILE_424X240_15:
                return new VideoProfile(424, 240, 15, 400, screenLandscape);
            case PROFILE_480X360_15:
                return new VideoProfile(480, 360, 15, 1000, screenLandscape);
            case PROFILE_480x360_30:
                return new VideoProfile(480, 360, 30, 1500, screenLandscape);
            case PROFILE_120X120_15:
                return new VideoProfile(120, 120, 15, 100, screenLandscape);
            case PROFILE_160X120_15:
                return new VideoProfile(160, 120, 15, 120, screenLandscape);
            case PROFILE_848X480_15:
                return new VideoProfile(848, 480, 15, 1200, screenLandscape);
            case PROFILE_848X480_30:
                return new VideoProfile(848, 480, 30, 1800, screenLandscape);
            case PROFILE_960x720_15:
                return new VideoProfile(960, 720, 15, 1920, screenLandscape);
            case PROFILE_960X720_30:
                return new VideoProfile(960, 720, 30, 2880, screenLandscape);
            // An unlisted code such as 99 recurses once with DEFAULT_PROFILE and returns 640x360
            // at 15 fps with bitrate 800, in the caller's orientation.
            default:
                return fromPreset(DEFAULT_PROFILE, screenLandscape);
        }
    }
}

package app.ui;

/**
 * The region the push service serves, which PushConstants.getRegionCode reads: 0, the default
 * region, as nothing in the program sets another.
 */
final class PushRegion {
    static int getCode() {
        return 0;
    }
}

package app.ui;

public enum BlendMode2 {
    CLEAR,
    SRC,
    DST,
    SRC_OVER,
    DST_OVER,
    SRC_IN,
    DST_IN,
    SRC_OUT,
    DST_OUT,
    SRC_ATOP,
    DST_ATOP,
    XOR,
    PLUS,
    MODULATE,
    SCREEN,
    OVERLAY,
    DARKEN,
    LIGHTEN,
    /**
     * From here on, every constant is marked for API level 29 and later; the ones above have no
     * such mark.
     */
    @SinceApi(29)
    COLOR_DODGE,
    @SinceApi(29)
    COLOR_BURN,
    @SinceApi(29)
    HARD_LIGHT,
    @SinceApi(29)
    SOFT_LIGHT,
    @SinceApi(29)
    DIFFERENCE,
    @SinceApi(29)
    EXCLUSION,
    @SinceApi(29)
    MULTIPLY,
    @SinceApi(29)
    HUE,
    @SinceApi(29)
    SATURATION,
    @SinceApi(29)
    COLOR,
    @SinceApi(29)
    LUMINOSITY
}

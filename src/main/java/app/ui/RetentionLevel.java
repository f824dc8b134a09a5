package app.ui;

public enum RetentionLevel {
    RUNTIME,

    BINARY,

    SOURCE;

    /**
     * @return All of the retention levels in a new array.
     */
    public static final RetentionLevel[] all() {
        return new RetentionLevel[]{
                RUNTIME,
                BINARY,
                SOURCE
        };
    }
}

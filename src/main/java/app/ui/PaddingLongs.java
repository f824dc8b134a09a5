package app.ui;

/**
 * Padding fields against false sharing of cache lines.
 */
public class PaddingLongs {
    /**
     * 15 longs make 120 bytes of padding; none of these fields is read or written here.
     */
    public volatile long pad1, pad2, pad3, pad4, pad5, pad6, pad7, pad8, pad9, pad10, pad11, pad12, pad13, pad14, pad15;

}

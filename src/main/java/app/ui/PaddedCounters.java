package app.ui;

// Unused fields that pad the object.
public class PaddedCounters extends CounterBase {

    /**
     * Fifteen volatile longs add 120 bytes after the fields of CounterBase.
     */
    public volatile long pad1, pad2, pad3, pad4, pad5, pad6, pad7, pad8, pad9, pad10, pad11, pad12, pad13, pad14, pad15;
}

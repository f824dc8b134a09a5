/*
 * Lookup table for switching on LeakingStatus by ordinal: UNKNOWN maps to 1, NOT_LEAKING to 2, and
 * every other constant stays 0, matching no case.
 */
package app.ui;

/**
 * Maps leaking status ordinals to switch case numbers.
 */
public final class LeakStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$LeakTraceEntry$LeakingStatus =
            new int[LeakTraceEntry.LeakingStatus.values().length];

    static {
        $SwitchMap$app$ui$LeakTraceEntry$LeakingStatus[LeakTraceEntry.LeakingStatus.UNKNOWN.ordinal()] = 1;
        $SwitchMap$app$ui$LeakTraceEntry$LeakingStatus[LeakTraceEntry.LeakingStatus.NOT_LEAKING.ordinal()] = 2;
    }
}

/*
 * Public counters for layout measuring and solving, plus a list of free-form notes. Callers
 * increment the fields directly. reset zeroes only some of them, and toString prints nine of them.
 */
package app.ui;

import java.util.ArrayList;

public class LayoutMetrics {
    /**
     * Notes are cleared by reset, together with the counters it zeroes.
     */
    public ArrayList<String> notes = new ArrayList<>();
    public long measures;
    public long widgets;
    public long measuresWrapInfeasible;

    public long infeasibleDetermineGroups;

    public long determineGroups;
    public long metric22;
    public long metric36;
    public long metric27;
    public long metric29;
    public long metric01;
    public long metric25;
    public long metric10;
    public long metric11;
    public long metric12;
    public long metric14;
    public long metric13;
    public long metric15;
    public long metric16;
    public long metric18;
    public long metric17;
    public long metric19;
    public long metric21;
    public long graphOptimizer;
    public long graphSolved;
    public long metric26;
    public long metric34;
    public long metric35;
    public long metric28;
    public long metric30;
    public long metric31;
    public long metric33;
    public long measuresWrap;
    public long linearSolved;
    public long metric02;
    public long metric03;
    public long metric04;
    public long metric05;
    public long metric06;
    public long metric08;
    public long metric09;
    public long metric32;
    public long metric42;

    /**
     * measuresWrap, measuresWrapInfeasible, determineGroups, infeasibleDetermineGroups,
     * linearSolved, metric02 to metric05, metric32 and metric42 are not zeroed here. They keep
     * accumulating across resets.
     */
    public void reset() {
        measures = 0;
        widgets = 0;
        metric22 = 0;
        metric36 = 0;
        metric01 = 0;
        metric10 = 0;
        metric14 = 0;
        metric09 = 0;
        metric17 = 0;
        metric11 = 0;
        metric15 = 0;
        graphSolved = 0;
        graphOptimizer = 0;
        metric34 = 0;
        metric28 = 0;
        metric06 = 0;
        metric18 = 0;
        metric30 = 0;
        metric08 = 0;
        metric12 = 0;
        metric16 = 0;
        metric21 = 0;
        metric33 = 0;
        metric26 = 0;
        metric19 = 0;
        metric35 = 0;
        metric29 = 0;
        metric27 = 0;
        metric31 = 0;
        metric13 = 0;
        metric25 = 0;
        notes.clear();
    }

    @Override
    public String toString() {
        // Prints only the named counters. Several of them, such as measuresWrap and linearSolved,
        // are not cleared by reset, so after a reset they can still show earlier totals.
        return "\n*** Metrics ***\nmeasures: " + measures + "\n"
                + "measuresWrap: " + measuresWrap + "\n"
                + "measuresWrapInfeasible: " + measuresWrapInfeasible + "\n"
                + "determineGroups: " + determineGroups + "\n"
                + "infeasibleDetermineGroups: " + infeasibleDetermineGroups + "\n"
                + "graphOptimizer: " + graphOptimizer + "\n"
                + "widgets: " + widgets + "\n"
                + "graphSolved: " + graphSolved + "\n"
                + "linearSolved: " + linearSolved + "\n";
    }
}

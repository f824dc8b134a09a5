/*
 * Dependency run for a guideline widget, built around its start node. apply() picks one anchor on
 * the parent's run for the widget's axis (orientation 1 uses horizontal runs and X, any other
 * value uses vertical runs and Y). The anchor is a begin offset, a negated end offset, or, when
 * neither is set, a delegated link to the parent's end that update() later scales by the guideline
 * percentage. The widget's own run start and end then hang off this node, and applyToWidget()
 * writes the resolved value to X or Y.
 */
package app.ui;

public class LinkedNodeHandler extends LinkedNode {

    /**
     * The argument must be a Guideline, or the cast throws ClassCastException. Its own horizontal
     * and vertical runs are cleared before apply() wires them to this start node.
     */
    public LinkedNodeHandler(HybridEventInfo constraintWidgetContainer) {
        super(constraintWidgetContainer);
        constraintWidgetContainer.horizontalRun.clear();
        constraintWidgetContainer.verticalRun.clear();
        this.orientation = ((Guideline) constraintWidgetContainer).getOrientation();
    }

    // Resolves the start node from the first target's value scaled by the guideline percentage.
    @Override // app.ui.LinkedNode
    public void update(Attachable node) {
        // Skips a start that is already resolved; reset() clears that flag so a later pass can
        // resolve it again. update() reads targets.get(0), which apply() fills. Example: a target
        // value of 800 and a percent of 0.25 give 0.5 + 200 = 200.5, truncated to 200; adding 0.5
        // first is what turns 166.5 into 167.
        if (this.start.readyToSolve && !this.start.resolved) {
            DependencyNode pegNode = this.start;
            DependencyNode dependencyNode = pegNode.targets.get(0);
            Guideline guideline = (Guideline) this.widget;
            int guidelineOffset = (int) (0.5f + (dependencyNode.value * guideline.getRelativePercent()));
            this.start.resolve(guidelineOffset);
        }
    }

    /**
     * Links both ways: the given node lists this start as a target, and this start lists the node
     * as a dependent.
     */
    public final void addDependent(DependencyNode pegNode) {
        this.start.dependents.add(pegNode);
        pegNode.targets.add(this.start);
    }

    // Links the start node to the parent's begin or end, then makes the widget's own run depend on it.
    @Override // app.ui.LinkedNode
    public void apply() {
        Guideline guideline = (Guideline) this.widget;
        int relativeBegin = guideline.getRelativeBegin();
        int relativeEnd = guideline.getRelativeEnd();
        float guidelinePercent = guideline.getRelativePercent();
        if (guideline.getOrientation() == 1) {
            // -1 marks an unset offset. Begin is tested first, so it wins when both are set.
            if (relativeBegin != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependents.add(this.start);
                this.start.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(this.start);
                // End offsets are stored negated; for example, relativeEnd 40 becomes margin -40.
                this.start.margin = -relativeEnd;
            } else {
                // No margin is set in this case; the position comes from update() scaling the
                // parent end's value.
                DependencyNode pegNode = this.start;
                pegNode.delegated = true;
                pegNode.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(this.start);
            }
            addDependent(this.widget.horizontalRun.start);
            addDependent(this.widget.horizontalRun.end);
        } else {
            if (relativeBegin != -1) {
                this.start.targets.add(this.widget.parent.verticalRun.start);
                this.widget.parent.verticalRun.start.dependents.add(this.start);
                this.start.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                this.start.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(this.start);
                this.start.margin = -relativeEnd;
            } else {
                DependencyNode pegNode2 = this.start;
                pegNode2.delegated = true;
                pegNode2.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(this.start);
            }
            addDependent(this.widget.verticalRun.start);
            addDependent(this.widget.verticalRun.end);
        }
    }

    @Override // app.ui.LinkedNode
    public void clear() {
        this.start.clear();
    }

    @Override // app.ui.LinkedNode
    public void applyToWidget() {
        int orientation = ((Guideline) this.widget).getOrientation();
        if (orientation == 1) {
            this.widget.setX(this.start.value);
        } else {
            this.widget.setY(this.start.value);
        }
    }

    @Override // app.ui.LinkedNode
    public void reset() {
        this.start.resolved = false;
        this.end.resolved = false;
    }

    @Override // app.ui.LinkedNode
    public boolean supportsWrapping() {
        return false;
    }
}

/*
 * Holds work back while the battery is low, but only for work entries whose constraints ask for a
 * battery that is not low. It observes the battery-not-low tracker that ConstraintTrackers
 * provides for the context.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.content.Context;

/**
 * Constraint controller that treats work as constrained while the battery is low.
 */

public class BatteryNotLowConstraint extends
        ConstraintObserver<Boolean> {

    public BatteryNotLowConstraint(
            Context context,
            BackgroundExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).batteryNotLowTracker());
    }

    @Override
    public boolean hasConstraint(@NonNull WorkEntry workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public boolean isConstrained(@NonNull Boolean isBatteryNotLow) {
        // The tracked value is true when the battery is not low, so work is constrained only when
        // it is false.
        return !isBatteryNotLow;
    }
}

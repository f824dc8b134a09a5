/*
 * A sharing strategy that ignores the subscriber count and emits a single START command, so
 * sharing begins without waiting for subscribers.
 */
package app.ui;


import kotlinx.coroutines.flow.SharingCommand;
import org.jetbrains.annotations.NotNull;
public final class EagerlyStartedStrategy implements SharingStrategy {

    @Override
    @NotNull
    public FlowCollector<SharingCommand> command(@NotNull StateSource<Integer> subscriptionCount) {
        return Flows.flowOf(SharingCommand.START);
    }

    @Override
    @NotNull
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}

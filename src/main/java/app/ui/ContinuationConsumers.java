package app.ui;

import java.util.function.Consumer;

/**
 * java.util.function.Consumer is only available from API 24.
 */
@MinSdk(24)
public final class ContinuationConsumers {

    @MinSdk(24)
    @NeverNull
    public static final <T> Consumer<T> asConsumer(@NeverNull Continuation3<? super T> receiver) {
        // A null receiver is rejected before it is wrapped.
        ParameterChecks.checkParameterNotNull(receiver, "<this>");

        return new ConsumerAdapter<>(receiver);
    }
}

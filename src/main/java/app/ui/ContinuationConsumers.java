/*
 * Wraps a coroutine Continuation as a java.util.function.Consumer, for API level 24 and above.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import java.util.function.Consumer;

@RequiresApi(24)
public final class ContinuationConsumers {

    @RequiresApi(24)
    @NonNull
    public static final <T> Consumer<T> asConsumer(@NonNull Continuation<? super T> receiver) {
        // Fails fast on a null receiver, reporting it under the name "<this>".
        ParameterChecks.checkParameterNotNull(receiver, "<this>");

        return new ConsumerAdapter<>(receiver);
    }
}

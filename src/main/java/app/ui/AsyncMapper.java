/*
 * Maps a possibly null input to a non-null pending result of the output type, and may throw any
 * exception while doing so.
 */
package app.ui;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
@FunctionalInterface
@RequiresApi(21)
public interface AsyncMapper<I, O> {
   @NonNull
   PendingResult<O> apply(@Nullable I input) throws Exception;
}

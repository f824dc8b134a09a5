/*
 * Callback that receives either a possibly null result or a non-null error.
 */
package app.ui;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
@RequiresApi(21)
public interface ResultCallback5<V> {
    void onSuccess(@Nullable V v);

    void onError(@NonNull Throwable th);
}

package app.ui;


import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
/**
 * Callback that delivers a value for an identifier or removes a pending one.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Callback2 {
    /**
     * @param id the identifier of the call
     * @param registerParams the value to deliver
     */
    void deliver(@NonNull String id, @NonNull RegisterParams registerParams);

    /**
     * @param id the identifier of the call to remove
     */
    void remove(@NonNull String id);
}

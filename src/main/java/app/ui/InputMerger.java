package app.ui;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import java.util.List;

/**
 * Merges a list of inputs into a single one. Implementations are created from their class name
 * via reflection.
 */
public abstract class InputMerger {

    /**
     * Creates an InputMerger of the given class name, or returns null if that fails.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static InputMerger createInstance(String className) {
        // This needs an accessible no-argument constructor. Any failure, including a class that is
        // not an InputMerger, is logged and turns into a null result.
        try {
            Class<?> clazz = Class.forName(className);
            return (InputMerger) clazz.newInstance();
        } catch (Exception e) {
            WorkLogger.get().error(TAG, "Trouble instantiating + " + className, e);
        }
        return null;
    }

    /**
     * Merges a {@code List} of {@link androidx.work.Data} into a single one.
     *
     * @param inputs The {@code List} of {@link androidx.work.Data} to merge
     * @return The single merged one
     */
    @NonNull
    public abstract androidx.work.Data merge(@NonNull List<androidx.work.Data> inputs);

    public static final String TAG = WorkLogger.createTag("InputMerger");
}

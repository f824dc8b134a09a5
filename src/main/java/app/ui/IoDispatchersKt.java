/*
 * Holds the IO parallelism property name and a getter for the IO dispatcher; getIO ignores its
 * dispatchers argument and returns DispatcherRegistry's static IO dispatcher.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public final class IoDispatchersKt {
    @NotNull
    public static final String PARALLELISM_PROPERTY_NAME = "kotlinx.coroutines.io.parallelism";

    public static final TaskDispatcher getIO(DispatcherRegistry dispatchers) {
        return DispatcherRegistry.getIoDispatcher();
    }

    // Carries the annotations of the IO property.
    @DeprecatedApi(level = DeprecationSeverity.HIDDEN, message = "Should not be used directly")
    public static void getIO$annotations(DispatcherRegistry dispatchers) {}
}

/*
 * Supplies the implementation behind the lazy loader in BuiltInsLoader.Instance: invoke searches
 * with ServiceLoader through BuiltInsLoader's own class loader, returns the first match, and
 * throws IllegalStateException when none is found. The single INSTANCE serves as the lazy
 * initializer.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import java.util.ServiceLoader;

public final class LoaderFactory extends Lambda<BuiltInsLoader> implements Function0<BuiltInsLoader> {

    public static final LoaderFactory INSTANCE = new LoaderFactory();

    public LoaderFactory() {
        // Declares an arity of zero, matching Function0.
        super(0);
    }

    @Override
    @NotNull
    public final BuiltInsLoader invoke() {
        // Takes the first implementation registered under META-INF/services
        ServiceLoader loader = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
        BuiltInsLoader impl = (BuiltInsLoader) CollectionsKt.firstOrNull(loader);
        if (impl == null) {
            throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
        }
        return impl;
    }

}

/*
 * Declares the factory contract that builds a BuiltIns from storage, a module, class-descriptor
 * factories, a filter and language settings, and offers one shared implementation through
 * Default.getLoader(), located lazily by LoaderFactory.
 */
package app.ui;


import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import org.jetbrains.annotations.NotNull;
public interface BuiltInsLoader {

    @NotNull
    BuiltIns createBuiltIns(@NotNull StorageManager storageManager, @NotNull ModuleDescriptor moduleDescriptor, @NotNull Iterable<? extends ClassDescriptorFactory> classDescriptorFactories, @NotNull DescriptorFilter filter, @NotNull LanguageVersionSettings languageVersionSettings, boolean initial);


    @NotNull
    Instance Default = Instance.INSTANCE;

    final class Instance {

        public static final Instance INSTANCE = new Instance();

        /**
         * PUBLICATION mode lets racing threads each run the lookup, but all callers see the first
         * loader published.
         */
        @NotNull
        public static final Lazy<BuiltInsLoader> lazyLoader = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, LoaderFactory.INSTANCE);

        @NotNull
        public final BuiltInsLoader getLoader() {
            return lazyLoader.getValue();
        }

    }

}

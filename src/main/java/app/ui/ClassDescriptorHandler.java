/*
 * Callback contract for a SourceElementMarker, with a shared default implementation that only
 * rejects null.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public interface ClassDescriptorHandler {
    void handle(@NotNull SourceElementMarker classDescriptor);

    /**
     * Default handler; it only checks its argument for null.
     */
    final class DefaultHandler2 implements ClassDescriptorHandler {
        @NotNull
        public static final DefaultHandler2 INSTANCE;

        public DefaultHandler2() {
        }

        static {
            DefaultHandler2 instance = new DefaultHandler2();
            INSTANCE = instance;
        }

        @Override
        public void handle(@NotNull SourceElementMarker classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        }
    }
}

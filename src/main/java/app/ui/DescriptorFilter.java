/*
 * A two-argument predicate over an Element2 and an AV0, with two stateless singleton
 * implementations. One rejects any function whose OooOO0o() result answers true to
 * OooOOOO(bx0.OooO00o()). The other accepts everything.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import app.ui.AV0;
import app.ui.bx0;

/**
 * Tells whether a given function descriptor is available for the given class descriptor.
 */
public interface DescriptorFilter {

    boolean accept(@NotNull Element2 classDescriptor, @NotNull AV0 functionDescriptor);

    final class NonOperatorFilter implements DescriptorFilter {
        @NotNull
        public static final NonOperatorFilter INSTANCE = new NonOperatorFilter();

        @Override
        public boolean accept(@NotNull Element2 classDescriptor, @NotNull AV0 functionDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
            // The result is negated, so a true answer from OooOOOO excludes the function.
            // classDescriptor is null-checked but plays no part in the result.
            return !functionDescriptor.OooOO0o().OooOOOO(bx0.OooO00o());
        }
    }

    final class AcceptAllFilter implements DescriptorFilter {
        @NotNull
        public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

        @Override
        public boolean accept(@NotNull Element2 classDescriptor, @NotNull AV0 functionDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
            // Both arguments must still be non-null, even though neither affects the result.
            return true;
        }
    }

}

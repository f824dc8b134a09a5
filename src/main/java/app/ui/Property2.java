/*
 * Describes a property as a Callable2 with nullability and suspend flags and access to a mutable
 * descriptor. The nested interfaces supply descriptors, and VersionHelper holds only empty static
 * methods.
 */
package app.ui;


import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
public interface Property2<V> extends Callable2<V> {

    @NotNull
    MutableDescriptor<V> getMutableDescriptor();

    boolean isMarkedNullable();

    boolean isSuspend2();

    interface DescriptorProvider<V> {
        @NotNull
        Property2<V> getDescriptor();
    }

    interface MutableDescriptor<V> extends DescriptorProvider<V>, MethodRef<V> {
    }

    final class VersionHelper {
        public static void initialize() {
        }

        @SinceKotlin(version = "1.1")
        public static void initializeSince11() {
        }

        @SinceKotlin(version = "1.1")
        public static void resetSince11() {
        }
    }
}

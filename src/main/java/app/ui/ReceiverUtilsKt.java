/*
 * Extension-style helper that reports whether a property descriptor lacks a receiver parameter; a
 * null descriptor fails the not-null check.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public final class ReceiverUtilsKt {
    public static final boolean hasNoReceiver(@NotNull PropertyDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        return descriptor.getReceiverParameter() == null;
    }
}

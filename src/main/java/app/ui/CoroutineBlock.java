/*
 * Immutable holder for a receiver, a three-argument block, an optional exception handler and a
 * suspend marker, read through the ExtendedMarker2 getters. The marker is never passed in; each
 * instance takes it from SuspendMarkers.defaultMarker() when constructed.
 */
package app.ui;


import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class CoroutineBlock implements ExtendedMarker2 {
  @NotNull
  public final Object receiver;
  @NotNull
  public final TriFunction<Object, Continuation2<?>, Object, Unit> block;
  @Nullable
  public final TriFunction<Continuation2<?>, Object, Object, Transformer<Throwable, Unit>> exceptionHandler;
  @NotNull
  public final TriFunction<Object, Object, Object, Object> suspendMarker;

  public CoroutineBlock(@NotNull Object receiver, @NotNull TriFunction<Object, ? super Continuation2<?>, Object, Unit> block, @Nullable TriFunction<? super Continuation2<?>, Object, Object, ? extends Transformer<? super Throwable, Unit>> exceptionHandler) {
    super();
    this.receiver = receiver;
    // The raw double cast drops the wildcard bounds so the field can hold the exact declared type.
    // It is unchecked, so a wrongly typed block fails only when it is called.
    this.block = (TriFunction<Object, Continuation2<?>, Object, Unit>) (TriFunction) block;
    this.exceptionHandler = (TriFunction<Continuation2<?>, Object, Object, Transformer<Throwable, Unit>>) (TriFunction) exceptionHandler;
    this.suspendMarker = SuspendMarkers.defaultMarker();
  }

  @Override
  @NotNull
  public TriFunction<Object, Continuation2<?>, Object, Unit> getBlock() {
    return this.block;
  }

  @Override
  @Nullable
  public TriFunction<Continuation2<?>, Object, Object, Transformer<Throwable, Unit>> getExceptionHandler() {
    return this.exceptionHandler;
  }

  @Override
  @NotNull
  public TriFunction<Object, Object, Object, Object> getSuspendMarker() {
    return this.suspendMarker;
  }

  @Override
  @NotNull
  public Object getReceiver() {
    return this.receiver;
  }

  // bit 4 of the mask leaves the exception handler out
  public CoroutineBlock(Object receiver, TriFunction block, TriFunction exceptionHandler, int mask, DefaultConstructorMarker marker) {
    // Other mask bits are ignored. For example, mask 5 still drops the handler because 5 & 4 is 4,
    // while mask 3 keeps it.
    this(receiver, block, (mask & 4) != 0 ? null : exceptionHandler);
  }
}

/*
 * Returns a stack trace element taken from a fresh exception, by passing that exception and a
 * marker class's simple name to StackFrameFactory.frameFor.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public final class StackTraceLocator {
   @NotNull
   public final StackTraceElement getFirstCallSite() {
      return StackFrameFactory.frameFor(new Exception(), FirstMarker.class.getSimpleName());
   }

   @NotNull
   public final StackTraceElement getSecondCallSite() {
      return StackFrameFactory.frameFor(new Exception(), SecondMarker.class.getSimpleName());
   }
}

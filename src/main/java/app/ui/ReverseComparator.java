/*
 * Singleton comparator that sorts Comparable values in descending order. The raw compare casts
 * both arguments to Comparable and rejects nulls. reversed returns Comparators.INSTANCE instead of
 * wrapping this comparator.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import java.util.Comparator;

public final class ReverseComparator implements Comparator {
   @NotNull
   public static final ReverseComparator INSTANCE = new ReverseComparator();

   public int compare(@NotNull Comparable<Object> a, @NotNull Comparable<Object> b) {
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      // Example: compare(1, 2) calls 2.compareTo(1), which is positive, so 2 sorts before 1.
      return b.compareTo(a);
   }

   @Override
   public int compare(Object first, Object second) {
      return compare((Comparable) first, (Comparable) second);
   }

   @Override
   @NotNull
   public final Comparator<Comparable<Object>> reversed() {
      return (Comparator<Comparable<Object>>) (Comparator) Comparators.INSTANCE;
   }
}

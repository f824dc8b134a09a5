/*
 * Draws random values from the calling thread's ThreadLocalRandom, which threadRandom fetches anew
 * on every call. Range methods require start <= end and start >= 0 through ArgumentChecks. They
 * return start when the bounds are equal and otherwise add a random share of end - start to start.
 * The no-argument variants use zero and the type's maximum as bounds.
 */
package app.ui;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Utility methods for random numbers and bytes.
 */
@Deprecated
public class RandomUtils {

  public static long nextLong2() {
    return nextLongBelow(Long.MAX_VALUE);
  }

  public static boolean nextBoolean2() {
    return threadRandom().nextBoolean();
  }

  public static byte[] nextBytes2(final int count) {
    // A count of zero passes the check and yields an empty array.
    ArgumentChecks.checkArgument(count >= 0, "Count cannot be negative.");
    final byte[] result = new byte[count];
    threadRandom().nextBytes(result);
    return result;
  }

  public static double nextDouble2() {
    return nextDoubleInRange(0, Double.MAX_VALUE);
  }

  public static double nextDoubleInRange(final double start, final double end) {
    ArgumentChecks.checkArgument(end >= start, "Start value must be smaller or equal to end value.");
    ArgumentChecks.checkArgument(start >= 0, "Both range values must be non-negative.");
    if (start == end) {
      return start;
    }
    return start + ((end - start) * threadRandom().nextDouble());
  }

  public static float nextFloatInRange(final float start, final float end) {
    ArgumentChecks.checkArgument(end >= start, "Start value must be smaller or equal to end value.");
    ArgumentChecks.checkArgument(start >= 0, "Both range values must be non-negative.");
    if (start == end) {
      return start;
    }
    return start + ((end - start) * threadRandom().nextFloat());
  }

  public static float nextFloat2() {
    return nextFloatInRange(0, Float.MAX_VALUE);
  }

  public static int nextInt2() {
    return nextIntInRange(0, Integer.MAX_VALUE);
  }

  public static int nextIntInRange(final int start, final int end) {
    ArgumentChecks.checkArgument(end >= start, "Start value must be smaller or equal to end value.");
    ArgumentChecks.checkArgument(start >= 0, "Both range values must be non-negative.");
    // Returning early avoids nextInt(0), which throws; with start 5 and end 8 the result is 5 plus
    // 0, 1 or 2, never 8.
    if (start == end) {
      return start;
    }
    return start + threadRandom().nextInt(end - start);
  }

  /**
   * end must be positive, because with 0 the expression r % end throws ArithmeticException.
   */
  public static long nextLongBelow(final long end) {
    // It is not possible to get a random long through a simple mod, as this would have a bias
    // towards smaller numbers. By dropping a range at the end of Long.MAX_VALUE, we
    // make sure that every number below end is equally likely to be chosen.
    long r;
    long result;
    do {
      // The unsigned right shift clears the sign bit, so r and its remainder are never negative.
      r = threadRandom().nextLong() >>> 1;
      // The loop test overflows to a negative number only when r lies in the last, incomplete run
      // of end values. With end 3 and r = Long.MAX_VALUE, result is 1 and r - 1 + 2 passes
      // Long.MAX_VALUE, so the loop draws again.
      result = r % end;
    } while (r - result + (end - 1) < 0);
    return result;
  }

  public static long nextLongInRange(final long start, final long end) {
    ArgumentChecks.checkArgument(end >= start, "Start value must be smaller or equal to end value.");
    ArgumentChecks.checkArgument(start >= 0, "Both range values must be non-negative.");
    if (start == end) {
      return start;
    }
    // Here end - start is at least 1, as nextLongBelow needs a positive bound.
    return start + nextLongBelow(end - start);
  }

  public static ThreadLocalRandom threadRandom() {
    return ThreadLocalRandom.current();
  }
}

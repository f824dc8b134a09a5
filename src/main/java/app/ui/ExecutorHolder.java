/*
 * Holds one static executor with a single worker thread and an unbounded FIFO queue, so submitted
 * tasks run one at a time in order.
 */
package app.ui;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {
  public static ThreadPoolExecutor executor =
      new ThreadPoolExecutor(1, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue());

  public static void init(Context context) {}
}

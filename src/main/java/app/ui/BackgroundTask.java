/*
 * Runs one doInBackground call on a thread pool and hands progress and the result to the main
 * thread through a shared Handler. executeOnExecutor moves a PENDING task to RUNNING, calls
 * onPreExecute on the caller's thread, stores the params in mWorker and submits mFuture. The
 * worker posts its result from a finally block, while mFuture's done() posts null only if the
 * worker never started. The handler then calls finish, which picks onCancelled or onPostExecute
 * and marks the task FINISHED.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work on a background thread pool and delivers progress and results
 * on the main thread.
 */
public abstract class BackgroundTask<Params, Progress, Result>
{
  public static final String LOG_TAG = "AsyncTask";
  public static final int CORE_POOL_SIZE = 5;
  public static final int MAXIMUM_POOL_SIZE = 128;
  public static final int KEEP_ALIVE_SECONDS = 1;
  public static final int MESSAGE_POST_RESULT = 1;
  public static final int MESSAGE_POST_PROGRESS = 2;
  /**
   * Created lazily by getHandler under the class lock and shared by every task.
   */
  public static InternalHandler sHandler;
  public static final ThreadFactory sThreadFactory = new ThreadFactory() {
    public final AtomicInteger mCount = new AtomicInteger(1);
    
    @Override
    public Thread newThread(Runnable r) {
      return new Thread(r, "ModernAsyncTask #" + mCount.getAndIncrement());
    }
  };
  
  public static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<>(10);
  

  /**
   * With 5 core threads and a 10-slot queue, the sixth to fifteenth concurrent tasks wait in the
   * queue; the sixteenth starts a sixth thread, up to 128, and idle extra threads end after 1
   * second.
   */
  public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);
  

  /**
   * Volatile so a change made through setDefaultExecutor is seen by later execute and
   * executeRunnable calls on other threads.
   */
  public static volatile Executor sDefaultExecutor = THREAD_POOL_EXECUTOR;
  


  /**
   * Set by cancel or when doInBackground throws; finish then reports through onCancelled, and
   * publishProgress stops sending.
   */
  public final AtomicBoolean mCancelled = new AtomicBoolean();
  public final AtomicBoolean mTaskInvoked = new AtomicBoolean();
  
  public final TaskCallable<Params, Result> mWorker = new TaskCallable<Params, Result>()
  {
    @Override
    public Result call() throws Exception {
      // Marked before any work so that mFuture's done() knows this call's finally block will post
      // the result, and does not post a second one.
      mTaskInvoked.set(true);
      Result result = null;
      try {
        // Places the worker below normal priority on Android's scale, where larger values mean
        // lower priority.
        android.os.Process.setThreadPriority(10);
        result = doInBackground(params);
        Binder.flushPendingCommands();
        return result;
      } catch (Throwable tr) {
        // A failing doInBackground counts as cancelled, so the null result posted below reaches
        // onCancelled(null) rather than onPostExecute.
        mCancelled.set(true);
        throw tr;

      }
      finally
      {
        postResult(result);
      }
    }
  };
  

  public final FutureTask<Result> mFuture = new FutureTask<Result>(mWorker)
  {
    @Override
    public void done()
    {
      try {
        Result result = get();
        postResultIfNotInvoked(result);
      } catch (InterruptedException e) {
        Log.w("AsyncTask", e);
      } catch (ExecutionException e) {
        throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
      }
      catch (CancellationException e) {
        // The task was cancelled before the worker ran, for example by cancel() on a queued task.
        // Nothing else will post in that case, so null goes to onCancelled(null).
        postResultIfNotInvoked(null);
      } catch (Throwable t) {
        throw new RuntimeException("An error occurred while executing doInBackground()", t);
      }
    }
  };
  
  public volatile Status mStatus = Status.PENDING;
  
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public static void setDefaultExecutor(Executor exec)
  {
    sDefaultExecutor = exec;
  }
  
  public final Status getStatus()
  {
    return mStatus;
  }
  
  public abstract Result doInBackground(Params... paramsArr);
  
  public void onPreExecute() {}
  
  public void onPostExecute(Result result) {}
  
  public void onProgressUpdate(Progress... values) {}
  
  public void onCancelled(Result result)
  {
    onCancelled();
  }
  

  public void onCancelled() {}
  

  public final boolean isCancelled()
  {
    return mCancelled.get();
  }
  



  public final boolean cancel(boolean mayInterruptIfRunning)
  {
    mCancelled.set(true);
    // The flag is set first, so if finish has not run yet it takes the cancel path even when
    // cancel returns false because the future already completed.
    return mFuture.cancel(mayInterruptIfRunning);
  }
  






  public final Result get()
    throws InterruptedException, ExecutionException
  {
    return mFuture.get();
  }
  








  public final Result get(long timeout, TimeUnit unit)
    throws InterruptedException, ExecutionException, TimeoutException
  {
    return mFuture.get(timeout, unit);
  }
  






  public final BackgroundTask<Params, Progress, Result> execute(Params... params)
  {
    return executeOnExecutor(sDefaultExecutor, params);
  }
  







  public final BackgroundTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params)
  {
    // Only PENDING tasks may start; RUNNING and FINISHED each throw, so an instance cannot be
    // reused.
    if (mStatus != Status.PENDING) {
      switch (mStatus) {
      case RUNNING: 
        throw new IllegalStateException("Cannot execute task: the task is already running.");
      
      case FINISHED: 
        throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");

      default:
        throw new IllegalStateException("We should never reach this state");
      }
      
    }
    



    mStatus = Status.RUNNING;
    
    onPreExecute();
    
    // Params are stored before the future is handed to the executor, which is the point where the
    // worker may begin reading them.
    mWorker.params = params;
    exec.execute(mFuture);
    
    return this;
  }
  





  public static void executeRunnable(Runnable runnable)
  {
    sDefaultExecutor.execute(runnable);
  }
  



  public final void publishProgress(Progress... values)
  {
    if (!isCancelled()) {
      // Message code 2, the value of MESSAGE_POST_PROGRESS, makes the handler call
      // onProgressUpdate with these values on the main thread.
      getHandler().obtainMessage(2, new TaskMessage(this, values)).sendToTarget();
    }
  }
  

  public void finish(Result result)
  {
    if (isCancelled()) {
      onCancelled(result);
    } else {
      onPostExecute(result);
    }
    // Set last, on the main thread, so getStatus shows RUNNING until the chosen callback returns.
    mStatus = Status.FINISHED;
  }
  
  public static Handler getHandler()
  {
    synchronized (BackgroundTask.class) {
      if (sHandler == null) {
        sHandler = new InternalHandler();
      }
      return sHandler;
    }
  }
  
  public void postResultIfNotInvoked(Result result) {
    boolean wasTaskInvoked = mTaskInvoked.get();
    if (!wasTaskInvoked) {
      postResult(result);
    }
  }
  
  public Result postResult(Result result) {
    // Code 1 marks a result, which is wrapped in a one-element array that the handler unpacks as
    // mData[0].
    Message message = getHandler().obtainMessage(1, new TaskMessage(this, new Object[] { result }));
    
    message.sendToTarget();
    return result;
  }
  
  public static enum Status
  {
    PENDING, 
    


    RUNNING, 
    


    FINISHED;
    

    private Status() {}
  }
  
  public static class TaskMessage<Data>
  {
    public final BackgroundTask mTask;
    public final Data[] mData;
    
    public TaskMessage(BackgroundTask task, Data... data)
    {
      mTask = task;
      mData = data;
    }
  }
  
  public static class InternalHandler extends Handler {
    public InternalHandler() {
      super(Looper.getMainLooper());
    }
    
    @Override
    public void handleMessage(Message msg)
    {
      TaskMessage result = (TaskMessage) msg.obj;
      switch (msg.what) {
      case 1: 
        result.mTask.finish(result.mData[0]);
        break;
      case 2: 
        result.mTask.onProgressUpdate(result.mData);
        break;
      }
      
    }
  }
  
  public static abstract class TaskCallable<Params, Result>
    implements Callable<Result>
  {
    public Params[] params;
  }
}

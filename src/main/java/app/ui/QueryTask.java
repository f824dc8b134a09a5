package app.ui;

/** Work for TaskRunner: doInBackground off the main thread, then onPostExecute or onError on it. */
public abstract class QueryTask<T> {
    public abstract T doInBackground() throws Exception;

    public abstract void onPostExecute(T result);

    public void onError(Throwable e) {
    }
}

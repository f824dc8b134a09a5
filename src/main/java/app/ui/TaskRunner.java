package app.ui;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Runs a QueryTask on the IO scheduler and delivers its result on the main thread. */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static <T> Disposable run(QueryTask<T> task) {
        return Flowable.fromCallable(task::doInBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(task::onPostExecute, task::onError);
    }
}

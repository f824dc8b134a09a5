/*
 * Runs searches on a dedicated HandlerThread and publishes their outcome through LiveData. search
 * drops empty or repeated keys, records the key in lastKeyword and queues searchAll on the worker.
 * searchAll asks each ItemBinder and posts every non-empty match back to the main handler, which
 * sets it on results as a SearchResult, or null when nothing matched. lastKeyword is written by
 * search and cleared by searchAll on the worker. searchInConversation instead fills a fresh
 * LiveData from the worker, and onCleared stops the worker's looper.
 */
package app.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import java.util.List;

public class MessageSearcher extends ClearableViewModel {
    public String lastKeyword;
    public Handler workerHandler;
    /**
     * The no-argument Handler binds to the looper of the thread constructing this object, meant to
     * be the main thread.
     */
    public Handler mainHandler = new Handler();
    public MutableLiveData<SearchResult> results = new MutableLiveData<>();

    public MessageSearcher() {
        startWorker();
    }

    /**
     * Runs on the worker, so it must use postValue rather than setValue.
     */
    public static void runConversationSearch(Conversation conversation, String keyword, MutableLiveData result) {
        List<Message> messages = ChatManager.Instance().searchMessage(conversation, keyword, true, 100, 0, null);
        result.postValue(messages);
    }

    public MutableLiveData<SearchResult> getResults() {
        return results;
    }

    public final void startWorker() {
        // Guarded so only one worker thread is created; the constructor calls it, so workerHandler
        // is set before any search.
        if (workerHandler == null) {
            HandlerThread thread = new HandlerThread("search");
            thread.start();
            workerHandler = new Handler(thread.getLooper());
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (workerHandler != null) {
            // quitSafely lets already-due messages finish; anything posted to workerHandler
            // afterwards is not run.
            workerHandler.getLooper().quitSafely();
        }
    }

    public final void postResult(ItemBinder binder, List result, String key) {
        MutableLiveData<SearchResult> data = results;
        SearchResult searchResult = new SearchResult(binder, result, key);
        // setValue must run on the main thread, which is why callers reach this through
        // mainHandler.
        data.setValue(searchResult);
    }

    public final void postEmptyResult() {
        results.setValue(null);
    }

    public final void searchAll(String key, List<ItemBinder> binders) {
        boolean hasData = false;
        for (ItemBinder binder : binders) {
            List result = binder.search(key);
            if (result != null && !result.isEmpty()) {
                hasData = true;
                // One SearchResult is posted per matching binder, so observers may see several
                // values for one key.
                mainHandler.post(() -> postResult(binder, result, key));
            }
        }
        // The empty result is posted only when no binder matched and the key is still the latest
        // one; clearing lastKeyword afterwards lets the same key be searched again (a newer key,
        // typed meanwhile, is left for its own search to clear).
        if (key.equals(lastKeyword)) {
            if (!hasData) {
                mainHandler.post(() -> postEmptyResult());
            }
            lastKeyword = null;
        }
    }

    public void search(String key, List<ItemBinder> binders) {
        // Example: "ab" submitted twice before its search finishes runs once; after searchAll
        // clears lastKeyword, "ab" can run again.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (lastKeyword != null && lastKeyword.equals(key)) {
            return;
        }
        lastKeyword = key;

        workerHandler.post(() -> searchAll(key, binders));
    }

    public LiveData<List<Message>> searchInConversation(Conversation conversation, String key) {
        // Results go to this new LiveData, not to results, so each caller observes only its own
        // search.
        MutableLiveData<List<Message>> result = new MutableLiveData<>();
        workerHandler.post(() -> {
            runConversationSearch(conversation, key, result);
        });
        return result;
    }
}

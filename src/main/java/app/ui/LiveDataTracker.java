/*
 * Holds a LocalDatabase and hands out Room tracking LiveData built from it and this tracker, plus
 * a set of LiveData that callers add and remove.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public class LiveDataTracker {
    public final LocalDatabase database;
    /**
     * Identity-based, so each LiveData instance is kept once, whatever its equals method says.
     */
    @ScaleLevel
    public final Set<LiveData> observers = Collections.newSetFromMap(new IdentityHashMap<>());

    public LiveDataTracker(LocalDatabase database) {
        this.database = database;
    }

    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new androidx.room.RoomTrackingLiveData<>(this.database, this, inTransaction, computeFunction, tableNames);
    }

    public void addObserver(LiveData data) {
        observers.add(data);
    }

    public void removeObserver(LiveData data) {
        observers.remove(data);
    }
}

/*
 * Declares access to the Preference table: insert a record, and read a key's long_value either
 * once, as null when no row matches, or as LiveData for observers.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

@DataAccessObject
public interface PreferenceDao {
    @InsertOperation(onConflict = 1)
    void insert(@NonNull PreferenceRecord preference);

    @Nullable
    @SqlQuery("SELECT long_value FROM Preference where `key`=:key")
    Long getLongValue(@NonNull String key);

    @NonNull
    @SqlQuery("SELECT long_value FROM Preference where `key`=:key")
    LiveData<Long> observeLongValue(@NonNull String key);
}

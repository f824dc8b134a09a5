package app.ui;

import androidx.lifecycle.LiveData;

@DataAccessObject
public interface PreferenceDao {
    @InsertOperation(onConflict = 1)
    void insert(@NonNullable PreferenceRecord preference);

    /**
     * Null when no row has the key; observeLongValue reads the same column.
     */
    @MaybeNull
    @SqlQuery("SELECT long_value FROM Preference where `key`=:key")
    Long getLongValue(@NonNullable String key);

    @NonNullable
    @SqlQuery("SELECT long_value FROM Preference where `key`=:key")
    LiveData<Long> observeLongValue(@NonNullable String key);
}

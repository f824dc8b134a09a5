/*
 * Runs a body inside a SQLite transaction, exclusive or non-exclusive, and returns the body's
 * result.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import android.database.sqlite.SQLiteDatabase;

public final class SqliteTransactionKt {
    /**
     * @param <T>
     */
    public static final <T> T runInTransaction(@NotNull SQLiteDatabase database, boolean exclusive, @NotNull Transformer<? super SQLiteDatabase, ? extends T> body) {
        if (exclusive) {
            database.beginTransaction();
        } else {
            database.beginTransactionNonExclusive();
        }
        // Success is marked only after body returns. If body throws, endTransaction in finally
        // closes the transaction without it marked successful, and the exception propagates.
        try {
            T result = body.invoke(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    // Bit 0 of mask selects the default exclusive = true.
    public static Object runInTransaction$default(SQLiteDatabase database, boolean exclusive, Transformer body, int mask, Object marker) {
        // Other mask bits and the marker are not read, and after the default is applied the steps
        // match runInTransaction.
        if ((mask & 1) != 0) {
            exclusive = true;
        }
        if (exclusive) {
            database.beginTransaction();
        } else {
            database.beginTransactionNonExclusive();
        }
        try {
            Object invoke = body.invoke(database);
            database.setTransactionSuccessful();
            return invoke;
         } finally {
            database.endTransaction();
        }
    }
}

/*
 * Opens a SQLite database on demand through an inner SQLiteOpenHelper and hands each
 * SQLiteDatabase to the callback wrapped in a DbHolder. getOpenHelper builds the helper once under
 * a lock, placing the file in the no-backup directory when asked and a name is given, and applies
 * the stored write-ahead-logging setting. Readable and writable requests go through OpenHelper,
 * which opens again when an upgrade or downgrade ran during the open. A one-slot holder array is
 * shared by the helper and its corruption handler, so both reuse one wrapper until close clears
 * it.
 */
package app.ui;

import androidx.room.Database;
import androidx.annotation.RequiresApi;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class LazyDatabase implements DatabaseProvider {
    public final DatabaseProvider.Callback callback;
    public final Context context;
    public final String databaseName;
    /**
     * Null until the first getOpenHelper call; read and written only while holding lock.
     */
    public OpenHelper openHelper;
    public final Object lock;
    /**
     * Remembered so that a helper created later starts with the same setting.
     */
    public boolean writeAheadLogging;
    public final boolean useNoBackupDir;

    public static class OpenHelper extends SQLiteOpenHelper {
        public final DatabaseProvider.Callback callback;
        /**
         * One-element array shared with the corruption handler; slot 0 caches the wrapper for the
         * currently open database.
         */
        public final DbHolder[] holders;
        /**
         * Set by onUpgrade or onDowngrade during an open; getReadable and getWritable check it to
         * decide whether to open again.
         */
        public boolean upgrading;

        public OpenHelper(final Context context, final String name, final DbHolder[] holders, final DatabaseProvider.Callback callback) {
            // No cursor factory is passed, and the schema version comes from the callback.
            super(context, name, null, callback.version, new DatabaseErrorHandler() {
                @Override // android.database.DatabaseErrorHandler
                public void onCorruption(SQLiteDatabase dbObj) {
                    callback.onCorruption(obtainHolder(holders, dbObj));
                }
            });
            this.callback = callback;
            this.holders = holders;
        }

        /**
         * Reuses the cached holder while it wraps the same database object; otherwise stores a
         * fresh wrapper in slot 0 and returns it.
         */
        public static DbHolder obtainHolder(DbHolder[] holderArr, SQLiteDatabase sQLiteDatabase) {
            DbHolder dbHolder = holderArr[0];
            if (dbHolder == null || !dbHolder.wraps(sQLiteDatabase)) {
                holderArr[0] = new DbHolder(sQLiteDatabase);
            }
            return holderArr[0];
        }

        /**
         * The flag is cleared before opening; if a migration ran, the helper closes and opens
         * again so that onOpen, which was skipped, runs on a plain open where the version already
         * matches.
         */
        public synchronized Database getReadable() {
            this.upgrading = false;
            SQLiteDatabase readableDatabase = super.getReadableDatabase();
            if (this.upgrading) {
                close();
                return getReadable();
            }
            return wrapDatabase(readableDatabase);
        }

        public DbHolder wrapDatabase(SQLiteDatabase sQLiteDatabase) {
            return obtainHolder(this.holders, sQLiteDatabase);
        }

        public synchronized Database getWritable() {
            this.upgrading = false;
            SQLiteDatabase writableDatabase = super.getWritableDatabase();
            if (this.upgrading) {
                close();
                return getWritable();
            }
            return wrapDatabase(writableDatabase);
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public synchronized void close() {
            super.close();
            // Clearing the slot makes the next open wrap its new SQLiteDatabase instead of a
            // closed one.
            this.holders[0] = null;
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public void onConfigure(SQLiteDatabase sQLiteDatabase) {
            this.callback.onConfigure(wrapDatabase(sQLiteDatabase));
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public void onCreate(SQLiteDatabase sQLiteDatabase) {
            this.callback.onCreate(wrapDatabase(sQLiteDatabase));
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
            this.upgrading = true;
            this.callback.onDowngrade(wrapDatabase(sQLiteDatabase), i, i2);
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public void onOpen(SQLiteDatabase sQLiteDatabase) {
            // During a migration open the callback's onOpen is held back; the repeat open in
            // getReadable or getWritable delivers it.
            if (this.upgrading) {
                return;
            }
            this.callback.onOpen(wrapDatabase(sQLiteDatabase));
        }

        @Override // android.database.sqlite.SQLiteOpenHelper
        public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
            this.upgrading = true;
            this.callback.onUpgrade(wrapDatabase(sQLiteDatabase), i, i2);
        }
    }

    public LazyDatabase(Context context, String name, DatabaseProvider.Callback callback) {
        this(context, name, callback, false);
    }

    public final OpenHelper getOpenHelper() {
        OpenHelper openHelper2;
        synchronized (this.lock) {
            if (this.openHelper == null) {
                DbHolder[] dbHolderArr = new DbHolder[1];
                // With a null name SQLiteOpenHelper uses an in-memory database, so the no-backup
                // path is built only for a named database with useNoBackupDir set.
                if (this.databaseName == null || !this.useNoBackupDir) {
                    this.openHelper = new OpenHelper(this.context, this.databaseName, dbHolderArr, this.callback);
                } else {
                    this.openHelper = new OpenHelper(this.context, new File(this.context.getNoBackupFilesDir(), this.databaseName).getAbsolutePath(), dbHolderArr, this.callback);
                }
                this.openHelper.setWriteAheadLoggingEnabled(this.writeAheadLogging);
            }
            openHelper2 = this.openHelper;
        }
        return openHelper2;
    }

    @Override
    public void close() {
        // Builds the helper first if none exists yet, then closes it.
        getOpenHelper().close();
    }

    @Override
    public String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public Database getReadableDatabase() {
        return getOpenHelper().getReadable();
    }

    @Override
    public Database getWritableDatabase() {
        return getOpenHelper().getWritable();
    }

    @Override
    @RequiresApi(api = 16)
    public void setWriteAheadLoggingEnabled(boolean writeAheadLoggingEnabled) {
        synchronized (this.lock) {
            OpenHelper openHelper2 = this.openHelper;
            if (openHelper2 != null) {
                openHelper2.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
            }
            // Stored even when no helper exists, so getOpenHelper applies it at creation.
            this.writeAheadLogging = writeAheadLoggingEnabled;
        }
    }

    /**
     * All fields are set here; the helper itself is not created until first use.
     */
    public LazyDatabase(Context context, String name, DatabaseProvider.Callback callback, boolean useNoBackupDir) {
        this.context = context;
        this.databaseName = name;
        this.callback = callback;
        this.useNoBackupDir = useNoBackupDir;
        this.lock = new Object();
    }
}

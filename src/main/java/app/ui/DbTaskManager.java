/*
 * Runs SQLite work for the app on one background thread, through a single shared instance. Callers
 * either submit a task to run right away or enqueue it into a pending list that a delayed flush
 * drains later. The flush groups tasks by database path into one BatchTask per file, so each group
 * shares one transaction. A DbHelper is cached per path and attached to each task. When a task
 * runs, it takes a file lock next to the database, runs execute inside a transaction, closes the
 * helper and calls onFinish, which can re-enqueue a chained next task. dbHelperFactory must be set
 * before submitTask, enqueue or batchExecute, or they throw.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DbTaskManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    public volatile static DbTaskManager instance;
    /**
     * Helpers cached by database path. submitTask and enqueue synchronize on this map while they
     * look up or create one.
     */
    public final HashMap<String, DbHelper> dbHelpers = new HashMap<>();
    /**
     * Tasks waiting for the next flush. Access is guarded by this list's own monitor.
     */
    public final ArrayList<DbTask> pendingTasks = new ArrayList<>();
    public DbHelperFactory dbHelperFactory;
    public Context context;
    //保证单线程使用
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(1,
            1,
            15,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());

    public DbTaskManager(Context context) {
        this.context = context;
    }

    /**
     * The context is only used on the first call. Later calls return the existing instance and
     * ignore their argument.
     */
    public static DbTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DbTaskManager.class) {
                if (instance == null) {
                    instance = new DbTaskManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null task is ignored. Otherwise the task gets the cached or newly created helper for its
     * path and is handed straight to the executor. After shutdown the task is dropped without
     * being attached.
     */
    public void submitTask(DbTask dbTask) {
        if (dbTask == null) {
            return;
        }
        if (this.dbHelperFactory == null) {
            throw new IllegalStateException("should exec init method first!");
        }
        String dbPath = dbTask.getFilePath();
        DbHelper dbHelper;
        synchronized (dbHelpers) {
            dbHelper = dbHelpers.get(dbPath);
            if (dbHelper == null) {
                dbHelper = this.dbHelperFactory.create(context, dbPath);
                dbHelpers.put(dbPath, dbHelper);
            }
        }
        if (!this.executor.isShutdown()) {
            dbTask.attach(dbHelper, this.context);
            this.post(dbTask);
        }
    }

    public String getWritableDatabase(String dbName) {
        return getDbHelper(dbName).getDbName();
    }

    /**
     * Returns the cached helper for the name, creating one through the factory and caching it when
     * none exists yet.
     */
    public final DbHelper getDbHelper(String dbName) {
        DbHelper dbHelper = this.dbHelpers.get(dbName);
        if (dbHelper == null) {
            synchronized (this.dbHelpers) {
                if (dbHelper == null) {
                    dbHelper = this.dbHelperFactory.create(context, dbName);
                    this.dbHelpers.put(dbName, dbHelper);
                }
            }
        }
        return dbHelper;
    }

    //外部添加任务
    public void post(Runnable r) {
        // Runnables posted after the executor is shut down are silently dropped.
        if (!this.executor.isShutdown()) {
            this.executor.execute(r);
        }
    }

    /**
     * Each call schedules a one-shot flush through TaskScheduler under a fixed key. The delay
     * comes from the StatDataProcessFrequency config, with 5 as the default.
     */
    public final void scheduleFlush() {
        TaskScheduler.getInstance(this.context).scheduleOnceWithDelay(new TaskScheduler.KeyedTask() {
            @Override
            public String getKey() {
                return "100957";
            }

            @Override
            public void run() {
                // Holding the list's lock for the whole drain makes enqueue calls on other threads
                // wait until the pending tasks are dispatched and cleared.
                synchronized (pendingTasks) {
                    if (pendingTasks.size() > 0) {
                        // For example, three pending tasks, two on a.db and one on b.db, go to
                        // batchExecute, which yields two BatchTasks. A lone pending task goes
                        // through submitTask instead.
                        if (pendingTasks.size() > 1) {
                            batchExecute(pendingTasks);
                        } else {
                            //确保只有一个的时候可以被队列的方式执行
                            submitTask(pendingTasks.get(0));
                        }
                        // Clearing is possible here because each BatchTask copies the tasks into
                        // its own list.
                        pendingTasks.clear();
                        System.gc();
                    }
                }
            }
        }, JobManager.getInstance(context).getConfig(JobSwitchKeys.StatDataProcessFrequency.getKey(), 5));
    }

    /**
     * Groups the given tasks by file path and hands one BatchTask per path to the executor. Within
     * a path the input order is kept.
     */
    public void batchExecute(ArrayList<DbTask> dbTasks) {
        if (this.dbHelperFactory == null) {
            throw new IllegalStateException("should exec setDbHelperFactory method first!");
        }
        HashMap<String, ArrayList<DbTask>> map = new HashMap<>();
        if (!this.executor.isShutdown()) {
            for (DbTask dbTask : dbTasks) {
                // Only tasks missing a helper, table name or context are attached here. Tasks that
                // are already attached keep their helper.
                if (dbTask.needsSetup()) {
                    DbHelper dbHelper = this.getDbHelper(dbTask.getFilePath());
                    dbTask.attach(dbHelper, context);
                }
                ArrayList<DbTask> tasks = map.get(dbTask.getFilePath());
                if (tasks == null) {
                    tasks = new ArrayList<>();
                    map.put(dbTask.getFilePath(), tasks);
                }
                tasks.add(dbTask);
            }
            // HashMap iteration order is not fixed, so batches for different files may run in any
            // order relative to each other.
            for (String key : map.keySet()) {
                ArrayList<DbTask> value = map.get(key);
                if (value != null && value.size() > 0) {
                    DbTask dbTask = new BatchTask(key, value);
                    // The batch reuses the helper of its first task, which is also the helper of
                    // the other tasks on the same path when they were attached through this
                    // manager.
                    dbTask.attach(value.get(0).dbHelper, this.context);
                    this.executor.execute(dbTask);
                }
            }
        }
    }

    /**
     * Same helper resolution as submitTask, but the task is parked in pendingTasks and only runs
     * once the scheduled flush fires.
     */
    public void enqueue(DbTask dbTask) {
        if (dbTask == null) {
            return;
        }
        if (this.dbHelperFactory == null) {
            throw new IllegalStateException("should exec init method first!");
        }
        String dbPath = dbTask.getFilePath();
        DbHelper dbHelper;
        synchronized (dbHelpers) {
            dbHelper = dbHelpers.get(dbPath);
            if (dbHelper == null) {
                dbHelper = this.dbHelperFactory.create(context, dbPath);
                dbHelpers.put(dbPath, dbHelper);
            }
        }
        if (!this.executor.isShutdown()) {
            dbTask.attach(dbHelper, this.context);
            synchronized (pendingTasks) {
                this.pendingTasks.add(dbTask);
                this.scheduleFlush();
            }
        }
    }

    /**
     * Base unit of work. attach must be called before run, or run returns without touching the
     * database.
     */
    public abstract static class DbTask implements Runnable {
        /**
         * Set from the helper's getDbName during attach. insert, delete and query use it as the
         * table name.
         */
        public String tableName;
        public String dbPath;
        /**
         * Held weakly so a queued task does not keep the context alive. If the context is
         * collected, run does nothing.
         */
        public WeakReference<Context> contextRef;
        public DbHelper dbHelper = null;
        /**
         * Chained follow-up task. onFinish re-enqueues it and passes this task's getExtra().
         */
        public DbTask next;
        public Random random = new Random();
        //当前retry的次数
        public int retryCount = 0;

        public DbTask(String dbName) {
            this.dbPath = dbName;
        }

        /**
         * True while attach has not been fully applied, which is how batchExecute decides to
         * attach the task.
         */
        public boolean needsSetup() {
            return dbHelper == null
                    || TextUtils.isEmpty(tableName)
                    || contextRef == null;
        }

        public SQLiteDatabase getWritableDatabase() {
            return this.dbHelper.getWritableDatabase();
        }

        public Object getExtra() {
            return null;
        }

        public String getFilePath() {
            return dbPath;
        }

        @Override
        public final void run() {
            // This return also skips onFinish, so a chained next task is never queued.
            if (contextRef == null) {
                return;
            }

            Context context = contextRef.get();
            if (context == null || context.getFilesDir() == null || dbHelper == null || TextUtils.isEmpty(dbPath)) {
                return;
            }
            File dbFile = new File(dbPath);
            // The lock file sits in the same directory as the database and is named by
            // Md5Util.md5Short of its absolute path. All tasks for one database therefore lock the
            // same file.
            File lockFile = new File(dbFile.getParentFile(), Md5Util.md5Short(dbFile.getAbsolutePath()));
            FileLockTask.runLocked(context, lockFile, new Runnable() {
                @Override
                public void run() {
                    SQLiteDatabase db = null;
                    try {
                        db = getWritableDatabase();
                        // A null or closed database skips the work, but onFinish still runs.
                        if (db != null && db.isOpen()) {
                            db.beginTransaction();
                            // If execute throws, setTransactionSuccessful is skipped, so
                            // endTransaction rolls back everything in this transaction. For a
                            // BatchTask that is the whole batch.
                            execute(context, db);
                            db.setTransactionSuccessful();
                        }
                    } catch (Exception e) {
                        Logger2.logError(e);
                    } finally {
                        try {
                            if (db != null) {
                                db.endTransaction();
                            }
                            if (dbHelper != null) {
                                // The helper is closed after every task, so the next task reopens
                                // the database.
                                dbHelper.close();
                            }
                        } catch (Exception e) {
                            Logger2.logError(e);
                        }
                        // Runs after success, failure or skipped work alike.
                        onFinish(context);
                    }
                }
            });
        }

        /**
         * Queues the chained task first, then calls the onAfter hook.
         */
        public void onFinish(Context context) {
            if (this.next != null) {
                this.next.requeue(context, this.getExtra());
            }
            this.onAfter(context);
        }

        public void onAfter(Context context) {

        }

        /**
         * The extra is ignored here. The task simply goes back through enqueue and waits for the
         * next flush.
         */
        public void requeue(Context context, Object extra) {
            DbTaskManager.getInstance(context).enqueue(this);
        }

        public abstract void execute(Context context, SQLiteDatabase db);

        /**
         * dbHelper must be non-null, since getDbName is read from it right away.
         */
        public void attach(DbHelper dbHelper, Context context) {
            this.dbHelper = dbHelper;
            tableName = dbHelper.getDbName();
            contextRef = new WeakReference<>(context);
        }

        public void setNext(DbTask next) {
            this.next = next;
        }
    }

    public static class InsertTask extends DbTask {
        public ContentValues values;

        public InsertTask(String dbName, ContentValues values) {
            super(dbName);
            this.values = values;
        }

        @Override
        public void execute(Context context, SQLiteDatabase db) {
            // The row id returned by insert is discarded.
            db.insert(tableName, null, values);
        }
    }

    public static class DeleteTask extends DbTask {
        public String whereClause;
        public String[] whereArgs;

        public DeleteTask(String dbName, String whereClause, String[] whereArgs) {
            super(dbName);
            this.whereClause = whereClause;
            this.whereArgs = whereArgs;
        }


        @Override
        public void execute(Context context, SQLiteDatabase db) {
            // With a null whereClause, SQLiteDatabase.delete removes every row of the table.
            db.delete(tableName, whereClause, whereArgs);
        }
    }

    /**
     * Results are stored in a reused list that is cleared on each execute. Subclasses turn rows
     * into values with mapRow and receive them in onResult.
     */
    public static abstract class QueryTask<T> extends DbTask {
        public List<T> results = new ArrayList<>();
        public List<String> columns;
        public String selection;
        public String[] selectionArgs;
        public String groupBy;
        public String having;
        public String orderBy;
        /**
         * Zero or negative means no LIMIT clause.
         */
        public int limit;

        public QueryTask(String dbName, List<String> columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, int limit) {
            super(dbName);
            this.columns = columns;
            this.selection = selection;
            this.selectionArgs = selectionArgs;
            this.groupBy = groupBy;
            this.having = having;
            this.orderBy = orderBy;
            this.limit = limit;
        }

        @Override
        public SQLiteDatabase getWritableDatabase() {
            return this.dbHelper.getReadableDatabase();
        }

        @Override
        public void execute(Context context, SQLiteDatabase db) {
            this.results.clear();
            String[] cls = null;
            // Null or empty columns become null, which makes the query return all columns.
            if (this.columns != null && this.columns.size() > 0) {
                cls = new String[this.columns.size()];
                this.columns.toArray(cls);
            }
            String _limit = null;
            if (this.limit > 0) {
                _limit = String.valueOf(this.limit);
            }
            Cursor c = db.query(this.tableName, cls, this.selection, this.selectionArgs, this.groupBy, this.having, this.orderBy, _limit);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        T t = mapRow(context, c);
                        // Rows for which mapRow returns null are skipped.
                        if (null != t) {
                            results.add(t);
                        }
                    } while (c.moveToNext());
                }
                c.close();
            }
            // Called on the executor thread while the transaction is still open, before it is
            // committed.
            this.onResult(context, results);
        }

        public abstract void onResult(Context context, List<T> resultSet);

        public abstract T mapRow(Context context, Cursor row);
    }

    public static class BatchTask extends DbTask {
        public ArrayList<DbTask> tasks;

        public BatchTask(String dbPath, ArrayList<DbTask> tasks) {
            super(dbPath);
            // Copied so the caller can clear its own list once the batch is created.
            this.tasks = new ArrayList<>();
            this.tasks.addAll(tasks);
        }

        @Override
        public final void onFinish(Context context) {
            super.onFinish(context);
            for (DbTask task : this.tasks) {
                if (task != null) {
                    task.onFinish(context);
                }
            }
        }

        @Override
        public void execute(Context context, SQLiteDatabase db) {
            // All children share one transaction in order. The first child that throws stops the
            // rest, and the whole batch is rolled back.
            for (DbTask task : this.tasks) {
                if (task != null) {
                    task.execute(context, db);
                }
            }
        }
    }
}

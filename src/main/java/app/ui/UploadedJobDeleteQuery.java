/*
 * Delete task that carries a description; its factory builds a task that deletes rows whose status
 * column equals 2.
 */
package app.ui;

public class UploadedJobDeleteQuery extends DbTaskManager.DeleteTask {
    public String mDescription;

    public UploadedJobDeleteQuery(String table, String selection, String[] selectionArgs, String description) {
        super(table, selection, selectionArgs);
        mDescription = description;
    }

    public static UploadedJobDeleteQuery forUploadedJob(String table) {
        // The value 2 is bound as a string to the single placeholder in the selection.
        return new UploadedJobDeleteQuery(
                table,
                "status = ?",
                new String[]{String.valueOf(2)},
                "a job build to delete uploaded job"
        );
    }
}

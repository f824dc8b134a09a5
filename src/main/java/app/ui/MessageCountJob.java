/*
 * Runs a database query, reads column 0 of each row as a long, and keeps the first row's value in
 * count, which getExtra exposes. countAll builds that query as count(*) over a whole table, with
 * no selection, grouping, having or ordering, and passes 0 as the limit.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class MessageCountJob extends DbTaskManager.QueryTask<Long> {
    public long count = 0l;
    public String jobDescription;

    public MessageCountJob(String table, List<String> projection, String selection, String[] args, String groupBy, String having, String order, int limit, String jobDescription) {
        super(table, projection, selection, args, groupBy, having, order, limit);
        this.jobDescription = jobDescription;
    }

    public static MessageCountJob countAll(String table) {
        List<String> columns = new ArrayList<>();
        columns.add("count(*)");
        return new MessageCountJob(table, columns, null, null, null, null, null, 0, "job to get count of all message");
    }

    @Override
    public Object getExtra() {
        return count;
    }

    @Override
    public void onResult(Context context, List<Long> result) {
        // A null context or a null or empty result leaves count unchanged, so it stays 0 if no
        // result ever arrived.
        if (context == null || result == null || result.size() <= 0) {
            return;
        }
        count = result.get(0);
    }

    @Override
    public Long readRow(Context context, Cursor cursor) {
        // Reads column 0, which for countAll is the count(*) value.
        return cursor.getLong(0);
    }
}

package app.ui;

import android.app.job.JobWorkItem;
import android.content.Intent;

/**
 * JobWorkItem exists only from Android API level 26 onward.
 */
public final class JobWorkItemFactory {

    /**
     * 根据 Intent 创建 JobWorkItem。
     *
     * @param workIntent 作业的 Intent
     * @return JobWorkItem
     */
    public static JobWorkItem createJobWorkItem(Intent workIntent) {
        // Creates a new work item on every call.
        return  new JobWorkItem(workIntent);
    }
}

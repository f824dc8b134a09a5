/*
 * Measures how long an activity stays in the foreground and reports each span as an upload event.
 * A resume stores the current time in seconds. The matching pause builds a
 * "package|activity:resume,pause" string, passes it to report, and clears the stored state, so a
 * later pause with no new resume is skipped. All shared state lives in the public fields.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

public class ActivityTimeTracker implements Application.ActivityLifecycleCallbacks {

    public Context context;
    /**
     * Epoch seconds as a string; empty means no open span, which makes onActivityPaused return
     * early.
     */
    public String resumeTimestamp;
    public String activityName;

    public ActivityTimeTracker(Context context, String resumeTimestamp) {
        this.context = context;
        this.resumeTimestamp = resumeTimestamp;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (TextUtils.isEmpty(activityName)) {
            activityName = activity.getLocalClassName();
        }
        // Stored in seconds, not milliseconds, so a resume at 100 and a pause at 160 give content
        // "pkg|Main:100,160", a 60 second span.
        resumeTimestamp = String.valueOf(System.currentTimeMillis() / 1000L);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String activityName = activity.getLocalClassName();
        if (TextUtils.isEmpty(resumeTimestamp)) {
            return;
        }
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        this.activityName = "";
        // Never true, so every pause with a resume timestamp is reported.
        if (!TextUtils.isEmpty("") && !TextUtils.equals(this.activityName, activityName)) {
            resumeTimestamp = "";
            return;
        }
        long currentTimestamp = System.currentTimeMillis() / 1000L;
        String content = context.getPackageName() + "|" + activityName + ":" + resumeTimestamp + "," + currentTimestamp;
        report(content);
        resumeTimestamp = "";
        this.activityName = "";
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public final void report(String content) {
        CollectDataItem collectDataItem = new CollectDataItem();
        collectDataItem.setContent(content);
        // The item timestamp is in milliseconds, unlike the seconds inside the content string.
        collectDataItem.setTimestamp(System.currentTimeMillis());
        collectDataItem.setType(EventType.ActivityActiveTimeStamp);
        EventUploader.upload(this.context, collectDataItem);
    }

}

/*
 * A keyed scheduler task that, when the report config is enabled, logs the package name and asks
 * this context's ReportManager to send an event snapshot.
 */
package app.ui;

import android.content.Context;

/**
 * 上传event
 */
public class EventUploadTask extends TaskScheduler.KeyedTask {
    public Context context;

    public EventUploadTask(Context context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "100886";
    }

    private boolean isUploadEnabled(){
        return ReportManager.getInstance(context).getConfig().isEnabled();
    }

    @Override
    public void run() {
        // Any exception from the config check or the upload is logged here and does not leave run.
        try{
            if (isUploadEnabled()){
                Logger2.logInfo(context.getPackageName()+" begin upload event");
                ReportManager.getInstance(context).sendEventSnapshot();
            }
        }catch (Exception e){
            Logger2.logError(e);
        }
    }
}

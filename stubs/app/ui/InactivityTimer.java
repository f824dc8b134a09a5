// Stand-in for the camera scanning engine (zxing-lite, not served; stubs/): closes the scan screen after five idle minutes.
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InactivityTimer {
    private static final long DELAY_MS = 5 * 60 * 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public InactivityTimer(Activity activity) {
        finish = activity::finish;
    }

    public void onActivity() {
        cancel();
        handler.postDelayed(finish, DELAY_MS);
    }

    public void onResume() {
        onActivity();
    }

    public void onPause() {
        cancel();
    }

    public void cancel() {
        handler.removeCallbacks(finish);
    }
}

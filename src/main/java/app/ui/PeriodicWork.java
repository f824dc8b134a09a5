/*
 * Builds a periodic work request for a ListenableWorker. Each Builder constructor converts the
 * repeat interval, and optionally a flex interval, into milliseconds and stores it on the
 * inherited workSpec. build then checks the settings and passes the builder's id, workSpec and
 * tags to BaseWorkRequest.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import android.annotation.SuppressLint;
import android.os.Build;

import androidx.work.ListenableWorker;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

public final class PeriodicWork extends BaseWorkRequest {

    /**
     * 15分钟间隔
     */
    @SuppressLint("MinMaxConstant")
    public static final long REPEAT_INTERVAL_MS = 900000L;

    /**
     * 5分钟间隔
     */
    @SuppressLint("MinMaxConstant")
    public static final long FLEX_INTERVAL_MS = 300000L;

    public PeriodicWork(Builder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }

    public static final class Builder extends BaseWorkRequest.Builder<Builder, PeriodicWork> {

        public Builder(@NonNull Class<? extends ListenableWorker> workerClass,
                       long repeatInterval, @NonNull TimeUnit repeatIntervalTimeUnit) {
            super(workerClass);
            // Example: repeatInterval 2 with TimeUnit.HOURS becomes 7200000 ms.
            this.workSpec.setPeriodic(repeatIntervalTimeUnit.toMillis(repeatInterval));
        }

        /**
         * Duration overload; needs API 26, where java.time is available.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        public Builder(@NonNull Class<? extends ListenableWorker> workerClass,
                       @NonNull Duration repeatInterval) {
            super(workerClass);
            this.workSpec.setPeriodic(repeatInterval.toMillis());
        }

        public Builder(@NonNull Class<? extends ListenableWorker> workerClass,
                       long repeatInterval,@NonNull TimeUnit repeatIntervalTimeUnit,
                       long flexInterval, @NonNull TimeUnit flexIntervalTimeUnit) {
            super(workerClass);
            // Example: 1 HOURS with a flex of 10 MINUTES passes 3600000 and 600000 to
            // setPeriodicWithFlex.
            this.workSpec.setPeriodicWithFlex(
                    repeatIntervalTimeUnit.toMillis(repeatInterval),
                    flexIntervalTimeUnit.toMillis(flexInterval)
            );
        }

        @RequiresApi(Build.VERSION_CODES.O)
        public Builder(@NonNull Class<? extends ListenableWorker> workerClass,
                       @NonNull Duration repeatInterval,
                       @NonNull Duration flexInterval) {
            super(workerClass);
            this.workSpec.setPeriodicWithFlex(repeatInterval.toMillis(), flexInterval.toMillis());
        }

        /**
         * Returns this typed as the subclass so inherited setters can chain.
         */
        @Override
        @NonNull
        public Builder self() {
            return this;
        }

        @NonNull
        @Override
        public PeriodicWork build() {
            // The check runs only here, so setters may be called in any order before build; a
            // request that has backoff criteria and a device-idle constraint is rejected.
            if (this.backoffCriteriaSet && this.workSpec.constraints.requiresDeviceIdle()) {
                throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
            } else {
                return new PeriodicWork(this);
            }
        }
    }
}

package com.google.android.gms.common.api;

import android.os.Looper;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A {@link BasePendingResult} that already holds its {@link Result}.
 *
 * @param <R> the type of result provided
 */
final class OooOooo_2<R extends Result> extends BasePendingResult<R> {

    private final R result;

    public OooOooo_2(R result) {
        super(Looper.getMainLooper());
        this.result = result;
    }

    @Override
    protected final R OooOO0O(Status status) {
        // Only a status whose OooOoOO() matches that of the held result's OooO0Oo() is accepted,
        // and the held result is returned for it; any other status throws rather than building a
        // failed result.
        if (status.OooOoOO() != result.OooO0Oo().OooOoOO()) {
            throw new UnsupportedOperationException("Creating failed results is not supported");
        }

        return result;
    }
}

package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A {@link BasePendingResult} that already holds its {@link Result}.
 *
 * @param <R> the type of result provided
 */
final class Oooo000_2<R extends Result> extends BasePendingResult<R> {


    private final R result;

    public Oooo000_2(GoogleApiClient googleApiClient, R result) {
        super(googleApiClient);
        this.result = result;
    }

    @Override
    protected final R OooOO0O(Status status) {
        // The status is ignored: the held result is returned whatever the status says.
        return result;
    }
}

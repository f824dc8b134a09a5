package com.google.android.gms.common.api;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A {@link BasePendingResult} that does not support creating failed results.
 *
 * @param <R> the type of result provided
 */
final class Oooo00O_2<R extends Result> extends BasePendingResult<R> {

    public Oooo00O_2(@Nullable GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    protected final R OooOO0O(Status status) {
        // Every call throws, whatever the status, so no failed result can be produced through this
        // instance.
        throw new UnsupportedOperationException("Creating failed results is not supported");
    }
}

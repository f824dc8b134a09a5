/*
 * Supplies a fresh empty SparseIntArray each time it is invoked; BaseMultiTypeAdapter uses the
 * shared INSTANCE as its lazy layout-table initializer.
 */
package app.ui;

import android.util.SparseIntArray;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SparseArrayInit extends Lambda<SparseIntArray> implements Function0<SparseIntArray> {
    public static final SparseArrayInit INSTANCE = new SparseArrayInit();

    public SparseArrayInit() {
        super(0);
    }

    @Override
    @NotNull
    public final SparseIntArray invoke() {
        return new SparseIntArray();
    }
}

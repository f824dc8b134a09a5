/*
 * Singleton callback taking a View and doing nothing with it; setFastClickListener falls back to
 * INSTANCE when no action is passed.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import android.view.View;


public final class NoOpViewActionC extends Lambda implements Function1 {

    public static final NoOpViewActionC INSTANCE = new NoOpViewActionC();

    public NoOpViewActionC() {
        super(1);
    }

    @Override
    public Object invoke(Object view) {
        // The argument is cast to View here, and onView only rejects null before returning.
        onView((View) view);
        return Unit.INSTANCE;
    }

    public final void onView(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}

/*
 * Provides one shared one-argument function that ignores its argument and always returns null. It
 * is declared to the Lambda base with arity 1.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import androidx.annotation.Nullable;
public final class NullFunction extends Lambda implements Transformer {
    public final static NullFunction INSTANCE = new NullFunction();

    public NullFunction() {
        super(1);
    }

    @Override
    @Nullable
    public final Void invoke(@Nullable Object it) {
        return null;
    }
}

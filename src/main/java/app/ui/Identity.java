/*
 * Provides one shared one-argument function that returns its argument unchanged, null included.
 * Arity 1 goes to the Lambda base.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import androidx.annotation.Nullable;
public final class Identity extends Lambda<Object> implements Transformer<Object, Object> {
    public final static Identity INSTANCE = new Identity();

    public Identity() {
        super(1);
    }

    @Override
    @Nullable
    public final Object invoke(@Nullable Object it) {
        return it;
    }
}

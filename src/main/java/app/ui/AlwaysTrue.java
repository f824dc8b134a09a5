package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Returns true for every input, null included. Use the shared INSTANCE; LibraryLeakPattern uses it as
 * its default.
 */
public final class AlwaysTrue extends Lambda<Boolean> implements Transformer<Object, Boolean>, Function1<Object, Boolean> {
    public final static AlwaysTrue INSTANCE = new AlwaysTrue();

    public AlwaysTrue() {
        super(1);
    }

    @Override
    @NotNull
    public final Boolean invoke(@Nullable Object it) {
        return true;
    }
}

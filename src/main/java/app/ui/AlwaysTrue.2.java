package app.ui;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
/**
 * Returns true for every input, null included. Use the shared INSTANCE.
 */
public final class AlwaysTrue extends Lambda<Boolean> implements Transformer<Object, Boolean> {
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

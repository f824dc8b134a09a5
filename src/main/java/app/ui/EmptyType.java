/*
 * A singleton MainDispatcherFactory that reports kind -1. Its join always returns a new
 * MissingMainDispatcher and never reads the factory list it receives.
 */
package app.ui;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import androidx.room.Entity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;

@Entity
public final class EmptyType implements MainDispatcherFactory {
    @NotNull
    public static final EmptyType INSTANCE;

    @Override
    @NotNull
    public MainDispatcherBase join(@NotNull List<? extends MainDispatcherFactory> types) {
        return new MissingMainDispatcher(null, null, 2, null);
    }

    @Override
    @Nullable
    public String describe() {
        return MainDispatcherFactory.DefaultImpls.describe(this);
    }

    @Override
    public int getKind() {
        return -1;
    }

    static {
        // The single instance is created when the class initialises.
        INSTANCE = new EmptyType();
    }

}

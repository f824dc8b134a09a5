package app.ui;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
/**
 * A check that accepts every AD; LibraryLeakPattern uses INSTANCE as its default.
 */
public final class AlwaysTrue extends Lambda implements Function1 {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    public AlwaysTrue() {
        super(1);
    }

    public final boolean invoke(@NotNull AD it) {
        return true;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not an AD throws ClassCastException.
        return invoke((AD) o);
    }
}

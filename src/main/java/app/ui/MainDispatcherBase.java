package app.ui;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
/**
 * Base class that provides {@code toString} and {@code limitedParallelism} for main dispatcher implementations.
 */
public abstract class MainDispatcherBase extends e0
{
    @Override
    @NotNull
    public e0 o0000OoO(int parallelism)
    {
        // Validates the parallelism; the main dispatcher itself is returned.
        rU.OooO00o(parallelism);
        return this;
    }

    @IK
    @Nullable
    public final String getDispatcherName()
    {
        MainDispatcherBase main = V8.OooO0o0();
        if (this == main) return "Dispatchers.Main";
        MainDispatcherBase immediate = null;
        // getImmediate() may throw UnsupportedOperationException, which means there is no
        // immediate dispatcher.
        try
        {
            immediate = main.getImmediate();
        }
        catch (UnsupportedOperationException ignored)
        {
        }
        if (this == immediate) return "Dispatchers.Main.immediate";
        return null;
    }

    @Override
    @NotNull
    public String toString()
    {
        String name = getDispatcherName();
        // Unrecognized dispatchers print as the h3 values joined by "@".
        return name == null ? h3.OooO00o(this) + "@" + h3.OooO0O0(this) : name;
    }

    @NotNull
    public abstract MainDispatcherBase getImmediate();
}

package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.annotation.SuppressLint;

public abstract class ResultLauncher<I> {

    /**
     * Launches with the given input and no options.
     */
    public void launch(@SuppressLint("UnknownNullness") I input) {
        // Subclasses implement only launchWithOptions. This overload always passes null options.
        launchWithOptions(input, null);
    }

    /**
     * Launches with the given input and options.
     */
    public abstract void launchWithOptions(
            @SuppressLint("UnknownNullness") I input, @Nullable LaunchOptions options);

    @ThreadBound
    public abstract void unregister();

    /**
     * Returns the contract used by this launcher.
     */
    @NonNull
    public abstract IntentResultContract<I, ?> getContract();
}

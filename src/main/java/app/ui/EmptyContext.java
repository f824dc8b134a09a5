/*
 * A single shared instance of p0 whose one method, OoooOO0, returns the constant Td.Oooo0.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import app.ui.M5;
import app.ui.Td;
import app.ui.a0;
import app.ui.p0;

@M5
public final class EmptyContext implements p0 {
    @NotNull
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    @NotNull
    public a0 OoooOO0() {
        return Td.Oooo0;
    }
}

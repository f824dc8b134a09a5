package app.ui;

import app.ui.Dg0;
import app.ui.M5;
import app.ui.Td;
import app.ui.a0;
import app.ui.p0;

@M5
public final class EmptyContext implements p0 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    @Dg0
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    @Dg0
    public a0 OoooOO0() {
        return Td.Oooo0;
    }
}

package app.ui;

import org.jetbrains.annotations.NotNull;
import android.view.View;

import app.ui.Pv;
import app.ui.Vg1;
import app.ui.bL;
import app.ui.jS;

/**
 * Default view callback for setThrottledClickListener; it only checks the clicked view argument.
 */
public final class NoOpViewActionB extends jS implements Pv {

    public static final NoOpViewActionB INSTANCE = new NoOpViewActionB();

    public NoOpViewActionB() {
        super(1);
    }

    @Override
    public Object invoke(Object view) {
        onView((View) view);
        return Vg1.OooO00o;
    }

    public final void onView(@NotNull View it) {
        bL.OooOOOo(it, "it");
    }
}

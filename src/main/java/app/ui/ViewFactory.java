package app.ui;

import android.content.Context;

import app.ui.hg0;
import app.ui.wI0;

public interface ViewFactory {
    @hg0
    ItemBinding4 create(@hg0 Context context, @hg0 wI0 layout);
}

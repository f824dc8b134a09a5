package app.ui;

import app.ui.KK0;

@KK0(KK0.OooO00o.LIBRARY)
public interface LibraryMarker3 {
}

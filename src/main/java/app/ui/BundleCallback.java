package app.ui;

import android.os.Bundle;

import app.ui.hg0;

public interface BundleCallback {
     /**
      * Called with a key and the Bundle delivered for it.
      */
     void onResult(@hg0 String key, @hg0 Bundle bundle);
}

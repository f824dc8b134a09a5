package app.ui;

import androidx.lifecycle.MutableLiveData;

/**
 * A live value the view models hand out: set on the main thread, posted from others.
 */
public class MutableLiveValue<T> extends MutableLiveData<T> {
}

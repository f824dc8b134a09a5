package app.ui;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models; onCleared is public so that the owners may release a model.
 */
public class BaseViewModel2 extends ViewModel {
    @Override
    public void onCleared() {
        super.onCleared();
    }
}

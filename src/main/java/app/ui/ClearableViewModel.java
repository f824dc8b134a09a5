package app.ui;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models; onCleared is public so that the owners may release a model.
 */
public class ClearableViewModel extends ViewModel {
    @Override
    public void onCleared() {
        super.onCleared();
    }
}

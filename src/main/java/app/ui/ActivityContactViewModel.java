package app.ui;

import androidx.lifecycle.ViewModel;

/**
 * State shared by the contact and conversation fragments of one activity.
 */
public class ActivityContactViewModel extends ViewModel {
}

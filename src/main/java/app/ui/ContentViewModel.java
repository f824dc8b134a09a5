package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.prilara.im.base.BaseLoadingViewModel;

/**
 * View model of the list screens on BaseActivity (SelectThemeAct, SelectLanguageAct): the theme
 * mode the theme screen shows (0 follow system, 1 dark, 2 light).
 */
public class ContentViewModel extends BaseLoadingViewModel {
    public final MutableLiveData<Integer> themeMode = new MutableLiveData<>();
}

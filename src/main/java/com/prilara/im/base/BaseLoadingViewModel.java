/*
 * Publishes loading, error, success, tip, warning and dismiss states to observers through one
 * MutableLiveData of BaseLoadingModel. Each show method builds a new model from its LoadingType
 * and the given string and drawable resource ids and sets it at once, so the latest call wins and
 * callers must be on the main thread as LiveData.setValue requires. The static Default helpers
 * take a bit mask, swap in module resources for the arguments whose bit is set, and then delegate
 * to the matching instance method.
 */
package com.prilara.im.base;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import org.jetbrains.annotations.NotNull;
import app.ui.BaseLoadingModel;
import app.ui.ClearableViewModel;
import app.ui.LoadingType;
import androidx.lifecycle.MutableLiveData;
public abstract class BaseLoadingViewModel extends ClearableViewModel {
    /**
     * Observers read the view state from here; each show or dismiss call replaces the current
     * value, so earlier states are not queued.
     */
    @NotNull
    public MutableLiveData<BaseLoadingModel> state = new MutableLiveData<>();

    public final void dismissLoading() {
        // Dismiss carries no message or icon, so both resource ids are passed as zero.
        this.state.setValue(new BaseLoadingModel(LoadingType.LOADING_TYPE_DISMISS, 0, 0, 6, null));
    }

    @NotNull
    public final MutableLiveData<BaseLoadingModel> getState() {
        return this.state;
    }

    public final void setState(@NotNull MutableLiveData<BaseLoadingModel> value) {
        // Swapping the instance leaves existing observers on the old LiveData, where they miss
        // every state set afterwards.
        this.state = value;
    }

    /**
     * Empty hook for subclasses to override; nothing in this class calls it.
     */
    public void onReset() {
    }

    public final void showError(@StringRes int messageRes, @DrawableRes int iconRes) {
        this.state.setValue(new BaseLoadingModel(LoadingType.LOADING_TYPE_ERROR, messageRes, iconRes));
    }

    public final void showLoading(@StringRes int messageRes, @DrawableRes int iconRes) {
        this.state.setValue(new BaseLoadingModel(LoadingType.LOADING_TYPE_DEFAULT, messageRes, iconRes));
    }

    public final void showSuccess(@StringRes int messageRes, @DrawableRes int iconRes) {
        this.state.setValue(new BaseLoadingModel(LoadingType.LOADING_TYPE_SUCCESS, messageRes, iconRes));
    }

    public final void showTips(@StringRes int messageRes) {
        // Tips take only a message, so the icon id is passed as zero.
        this.state.setValue(new BaseLoadingModel(LoadingType.LOADING_TYPE_TIPS, messageRes, 0, 4, null));
    }

    public final void showWarring(@StringRes int messageRes, @DrawableRes int iconRes) {
        this.state.setValue(new BaseLoadingModel(LoadingType.LOADING_TYPE_WARRING, messageRes, iconRes));
    }

    // Each bit set in defaultMask replaces the matching argument with its default resource.
    public static void showErrorDefault(BaseLoadingViewModel baseLoadingViewModel, int messageRes, int iconRes, int defaultMask, Object marker) {
        // A non-null marker is rejected outright, so callers must pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
        } else {
            // With defaultMask 3 both defaults are used; with 2 the caller's message is kept and
            // only the icon becomes the error icon.
            baseLoadingViewModel.showError((defaultMask & 1) != 0 ? R.string.error_message : messageRes, (defaultMask & 2) != 0 ? R.drawable.error_icon : iconRes);
        }
    }

    public static void showLoadingDefault(BaseLoadingViewModel baseLoadingViewModel, int messageRes, int iconRes, int defaultMask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoading");
        } else {
            // The default icon here comes from the mipmap resources rather than from drawables.
            baseLoadingViewModel.showLoading((defaultMask & 1) != 0 ? R.string.loading_message : messageRes, (defaultMask & 2) != 0 ? R.mipmap.loading_icon : iconRes);
        }
    }

    public static void showSuccessDefault(BaseLoadingViewModel baseLoadingViewModel, int messageRes, int iconRes, int defaultMask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSuccess");
        } else {
            baseLoadingViewModel.showSuccess((defaultMask & 1) != 0 ? R.string.success_message : messageRes, (defaultMask & 2) != 0 ? R.drawable.success_icon : iconRes);
        }
    }

    public static void showTipsDefault(BaseLoadingViewModel baseLoadingViewModel, int messageRes, int defaultMask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTips");
        } else {
            // Only bit 1 is read, since tips have no icon argument; any other bit in the mask has
            // no effect.
            baseLoadingViewModel.showTips((defaultMask & 1) != 0 ? R.string.tips_message : messageRes);
        }
    }

    public static void showWarringDefault(BaseLoadingViewModel baseLoadingViewModel, int messageRes, int iconRes, int defaultMask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showWarring");
        } else {
            baseLoadingViewModel.showWarring((defaultMask & 1) != 0 ? R.string.warning_message : messageRes, (defaultMask & 2) != 0 ? R.drawable.warning_icon : iconRes);
        }
    }
}

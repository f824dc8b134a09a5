/*
 * Base activity that sets up the screen in onCreate and drives a single status dialog for loading,
 * success, warning, error and tip messages. Each show method forwards through showStatusDefault,
 * whose bit mask fills in the parameters left to defaults, into showStatus. showStatus either
 * reconfigures the dialog held in loadingDialog while it is showing, or creates and shows a new
 * one. dismissLoading closes that dialog and drops the reference, so the next show call builds a
 * fresh one. Subclasses supply the layout id and may defer setting the content view.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.base.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Shared by every show method and by dismissLoading. It is null when no dialog has been
     * created since the last dismiss.
     */
    @Nullable
    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initViews();

    /**
     * Returning true makes onCreate skip setContentView, leaving the subclass to set its own
     * content.
     */
    public boolean isLayoutDeferred() {
        return false;
    }

    public void onAfterCreate() {
    }

    /**
     * Hook run from onCreate after super.onCreate, before the locale is applied and before the
     * layout is set.
     */
    public void initParams() {
    }

    public final void dismissLoading() {
        LoadingDialog loadingDialog2 = this.loadingDialog;
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
        // Clearing the field makes showStatus create a new dialog on its next call instead of
        // reconfiguring the dismissed one.
        this.loadingDialog = null;
    }

    @Nullable
    public final LoadingDialog getLoadingDialog() {
        return this.loadingDialog;
    }

    public final void setLoadingDialog(@Nullable LoadingDialog loadingDialog2) {
        this.loadingDialog = loadingDialog2;
    }

    // Default-argument bridges: each set bit of the mask selects the default value for that parameter.
    public static void showErrorDefault(BaseActivity baseActivity, String str, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
        }
        if ((i2 & 1) != 0) {
            String string = baseActivity.getString(R.string.unknown_error);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            str = string;
        }
        if ((i2 & 2) != 0) {
            i = R.drawable.ic_close_red_24dp;
        }
        baseActivity.showError(str, i);
    }

    /**
     * Mask bits map to parameters in order: 1 is the status code (0), 2 the icon
     * (R.mipmap.loading), 4 the text color (base_white), 8 the text (the loading string), 16 the
     * background (base_black60_bg) and 32 the flag (false). Any bit left clear keeps the caller's
     * argument.
     */
    public static void showStatusDefault(BaseActivity baseActivity, int i, int i2, int i3, String str, int i4, boolean z, int i5, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showStatusDialog");
        }
        if ((i5 & 1) != 0) {
            i = 0;
        }
        if ((i5 & 2) != 0) {
            i2 = R.mipmap.loading;
        }
        if ((i5 & 4) != 0) {
            i3 = R.color.base_white;
        }
        if ((i5 & 8) != 0) {
            str = baseActivity.getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        }
        baseActivity.showStatus(i, i2, i3, str, (i5 & 16) != 0 ? R.drawable.base_black60_bg : i4, (i5 & 32) != 0 ? false : z);
    }

    public static void showSuccessDefault(BaseActivity baseActivity, String str, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSuccess");
        }
        if ((i2 & 1) != 0) {
            String string = baseActivity.getString(R.string.load_success);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            str = string;
        }
        if ((i2 & 2) != 0) {
            i = R.drawable.ic_check_full_white_24dp;
        }
        baseActivity.showSuccess(str, i);
    }

    public static void showWarningDefault(BaseActivity baseActivity, String str, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showWarring");
        }
        if ((i2 & 1) != 0) {
            String string = baseActivity.getString(R.string.being_processed);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            str = string;
        }
        if ((i2 & 2) != 0) {
            i = R.drawable.ic_explanation_white_24dp;
        }
        baseActivity.showWarning(str, i);
    }

    public static void showTipsDefault(BaseActivity baseActivity, String str, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTips");
        }
        if ((i & 1) != 0) {
            String string = baseActivity.getString(R.string.please_try_again);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            str = string;
        }
        baseActivity.showTips(str);
    }

    public static void showLoadingDefault(BaseActivity baseActivity, String str, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoading");
        }
        if ((i2 & 1) != 0) {
            String string = baseActivity.getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            str = string;
        }
        if ((i2 & 2) != 0) {
            i = R.mipmap.loading;
        }
        baseActivity.showLoading(str, i);
    }

    public final void showLoading(@NotNull String str, @DrawableRes int i) {
        Intrinsics.checkNotNullParameter(str, "loadMsg");
        // Mask 52 is 4 + 16 + 32, so the text color, background and flag take their defaults.
        // Status code 0, the given icon and the given text are kept, and the 0 and false passed in
        // the defaulted slots are ignored.
        showStatusDefault(this, 0, i, 0, str, 0, false, 52, null);
    }

    public final void showStatus(int i, @DrawableRes int i2, @ColorRes int i3, @NotNull String str, @DrawableRes int i4, boolean z) {
        Intrinsics.checkNotNullParameter(str, "contentText");
        LoadingDialog loadingDialog2 = this.loadingDialog;
        // A dialog that exists but is no longer showing is replaced, not reused.
        if (loadingDialog2 == null || loadingDialog2 == null || !loadingDialog2.getShowing()) {
            this.loadingDialog = new LoadingDialog();
            LoadingDialog loadingDialog3 = this.loadingDialog;
            if (loadingDialog3 != null) {
                loadingDialog3.configure(i, i2, i3, str, i4, z);
            }
            LoadingDialog loadingDialog4 = this.loadingDialog;
            if (loadingDialog4 != null) {
                loadingDialog4.showIn(this);
            }
        } else {
            // While a dialog is showing it is only reconfigured, so repeated calls change the
            // visible dialog in place without creating another.
            LoadingDialog loadingDialog5 = this.loadingDialog;
            if (loadingDialog5 != null) {
                loadingDialog5.configure(i, i2, i3, str, i4, z);
            }
        }
    }

    public final void showError(@NotNull String str, @DrawableRes int i) {
        Intrinsics.checkNotNullParameter(str, "errorTxt");
        // Passes status code 3 with mask 52, so the icon and text come from the caller and the
        // other styling comes from the defaults.
        showStatusDefault(this, 3, i, 0, str, 0, false, 52, null);
    }

    public final void showSuccess(@NotNull String str, @DrawableRes int i) {
        Intrinsics.checkNotNullParameter(str, "tipsMsg");
        // Passes status code 1 with the same mask 52 as showLoading.
        showStatusDefault(this, 1, i, 0, str, 0, false, 52, null);
    }

    public final void showTips(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "tipsMsg");
        // Mask 54 adds bit 2 to 52, so the icon argument 0 is replaced by R.mipmap.loading. The
        // status code is 4.
        showStatusDefault(this, 4, 0, 0, str, 0, false, 54, null);
    }

    public final void showWarning(@NotNull String str, @DrawableRes int i) {
        Intrinsics.checkNotNullParameter(str, "warringMsg");
        // Passes status code 2 with mask 52.
        showStatusDefault(this, 2, i, 0, str, 0, false, 52, null);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // After super.onCreate, initParams, the locale step and setContentView run in that order.
        // This method does not call initViews or onAfterCreate.
        super.onCreate(bundle);
        initParams();
        LocaleHelper.apply(this);
        if (!isLayoutDeferred()) {
            setContentView(getLayoutId());
        }
    }
}

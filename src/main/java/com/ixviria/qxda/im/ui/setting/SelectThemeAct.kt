/*
 * Lets the user choose one of three theme modes. The stored night_mode preference, defaulting to
 * 0, seeds viewModel.themeMode so the layout shows the current choice. Each container tap sets the
 * mode in the view model and passes it, with this activity, to SdkManager.setNightMode.
 */
package com.ixviria.qxda.im.ui.setting

import android.os.Bundle
import app.ui.ContentViewModel
import app.ui.BR
import app.ui.ListContainerBinding
import app.ui.PreferenceStore
import app.ui.SdkManager
import app.ui.onClick
import com.prilara.im.base.BaseActivity
import com.ixviria.qixunda.im.R

class SelectThemeAct : BaseActivity<ContentViewModel, ListContainerBinding>(
    R.layout.act_select_theme,
) {
    /**
     * Returns the BR.viewModel binding variable id rather than a layout resource.
     */
    override val contentLayoutId: Int
        get() = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {
        setTitleResId(R.string.THEME_TITLE)
        viewModel.themeMode.setValue(PreferenceStore.getInstance().getInt("night_mode", 0))
        // 0 = follow system, 1 = dark, 2 = light
        binding.containerA.onClick {
            viewModel.themeMode.setValue(0)
            SdkManager.INSTANCE.setNightMode(this, 0)
        }
        binding.containerB.onClick {
            viewModel.themeMode.setValue(1)
            SdkManager.INSTANCE.setNightMode(this, 1)
        }
        binding.containerC.onClick {
            viewModel.themeMode.setValue(2)
            SdkManager.INSTANCE.setNightMode(this, 2)
        }
    }
}

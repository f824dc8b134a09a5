/*
 * Lists languages from parallel name and code arrays, with the active locale's row checked.
 * Tapping a row moves the check, records the code and previews the title in that language. Nothing
 * is applied until the user presses back, and only if the pick differs from the active locale.
 */
package com.ixviria.qxda.im.ui.setting

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ContentListBinding
import app.ui.ContentViewModel
import app.ui.DataListAdapter
import app.ui.LayoutTypes
import app.ui.LocaleHelper
import app.ui.PreferenceStore
import app.ui.SdkManager
import app.ui.SecondaryViewModel
import app.ui.SelectItem
import com.prilara.im.base.BaseActivity
import com.ixviria.qixunda.im.R
import com.ixviria.qxda.model.LanguageInfo

class SelectLanguageAct : BaseActivity<ContentViewModel, ContentListBinding>(
    R.layout.SELECT_LANGUAGE,
), SecondaryViewModel<SelectItem> {
    private var activeLocale = ""
    private var selectedLanguage = ""
    private lateinit var mAdapter: DataListAdapter<SelectItem>

    override val contentLayoutId: Int
        get() = LayoutTypes.CONTENT

    override fun initView(savedInstanceState: Bundle?) {
        // If the helper reports no locale name, the first entry of LANGUAGE_CODES is treated as
        // active, so its row still starts checked.
        activeLocale = LocaleHelper.getActiveLocaleName(this)
        if (activeLocale == "") {
            activeLocale = resources.getStringArray(R.array.LANGUAGE_CODES)[0]
        }
        updateTitle(getString(R.string.LANGUAGE_TITLE))
        mAdapter = DataListAdapter<SelectItem>()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setHeaderFactory(this)
        mAdapter.addItems(buildLanguageItems(this, activeLocale))
    }

    fun updateTitle(language: String) {
        setTitleText(language)
    }

    /**
     * Walks names and codes by index up to the length of names, so codes needs at least as many
     * entries. Only the row whose code equals curLang is checked; a curLang matching no code
     * leaves all rows unchecked.
     */
    fun buildLanguageItems(context: Context, curLang: String): List<SelectItem> {
        val resources: Resources = context.resources
        val names =
            resources.getStringArray(R.array.LANGUAGE_NAMES)
        val codes =
            resources.getStringArray(R.array.LANGUAGE_CODES)
        val items: MutableList<SelectItem> = ArrayList<SelectItem>()
        val n = names.size
        for (i in 0..<n) {
            val info: LanguageInfo = LanguageInfo()
            info.name = names[i]
            info.code = codes[i]
            val item: SelectItem = SelectItem(info)
            item.getCheckState().setChecked(curLang == codes[i])
            items.add(item)
        }
        return items
    }

    override fun onItemClick(view: View?, itemModel: SelectItem) {
        selectedLanguage = itemModel.getInfo().code
        for (item in mAdapter.items) {
            item.getCheckState().setChecked(item == itemModel)
        }
        // en and zh have their own title strings; any other code falls back to the default title.
        when (itemModel.getInfo().code) {
            "en" -> updateTitle(getString(R.string.LANGUAGE_TITLE_EN))
            "zh" -> updateTitle(getString(R.string.LANGUAGE_TITLE_ZH))
            else -> updateTitle(getString(R.string.LANGUAGE_TITLE))
        }
    }

    override fun onBackPressed() {
        // selectedLanguage stays empty until a tap, so backing out untouched or on the current
        // language changes nothing. Otherwise the SDK, the stored app_language preference and this
        // activity's locale are updated, then stateEvent is set to true before the screen closes.
        if (selectedLanguage.length == 0 || selectedLanguage == activeLocale) {
            super.onBackPressed()
        } else {
            SdkManager.setLanguage(selectedLanguage)
            PreferenceStore.getInstance().putString("app_language", selectedLanguage)
            LocaleHelper.applyLanguage(this, selectedLanguage)
            SdkManager.INSTANCE.stateEvent.setValue(true)
            super.onBackPressed()
        }
    }
}

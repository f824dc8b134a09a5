package app.ui

import androidx.databinding.ObservableBoolean
import com.ixviria.qixunda.im.R
import com.ixviria.qxda.model.LanguageInfo

/**
 * A row of a single-choice list (language, chat limit): its name and value, and whether it is checked.
 */
class SelectItem(private val info: LanguageInfo) : MultiItem {
    private val checkState = CheckState()

    fun getInfo(): LanguageInfo = info

    fun getCheckState(): CheckState = checkState

    override fun getLayoutId(): Int = R.layout.rv_iv_simple_txt_select

    /** The checked flag, which the row's binding observes. */
    class CheckState : ObservableBoolean() {
        fun setChecked(checked: Boolean) = set(checked)
    }
}

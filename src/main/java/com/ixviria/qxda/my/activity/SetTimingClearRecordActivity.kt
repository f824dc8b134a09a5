/*
 * Lets the user pick a timed record-clearing interval and keeps that choice in preferences.
 * initView restores the saved choice from JSON, or falls back to a selected close bean, then
 * loadTypeOptions fills the four options and buildRecordList merges the selection into the shown
 * list. addRecordViews then draws one row per entry. Tapping a row, or a pick in TypeSelectDialog,
 * goes through selectType, which moves the isSelect flag and writes both preference keys.
 */
package com.ixviria.qxda.my.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prilara.im.base.BaseActivity
import com.prilara.im.base.bean.TimingClearTypeBean
import app.ui.JsonUtils
import app.ui.PreferenceStore as Preferences
import com.ixviria.qixunda.R
import app.ui.BR
import com.ixviria.qixunda.im.databinding.ActivitySetTimingClearRecordBinding
import com.ixviria.qxda.my.dialog.TypeSelectDialog
import com.ixviria.qxda.my.viewmodel.TimingClearViewModel

class SetTimingClearRecordActivity :
    BaseActivity<TimingClearViewModel, ActivitySetTimingClearRecordBinding>(R.layout.activity_set_timing_clear_record) {

    /**
     * Created on the first tap of clearTimeView and reused afterwards, so its listener is
     * registered only once.
     */
    private var timeDialog: TypeSelectDialog? = null
    /**
     * Icon of the row currently shown as selected; a row click hides this one before showing its
     * own, so only one icon is visible without rebuilding the rows.
     */
    private var selectedIcon: ImageView? = null

    // 根据当前选中项生成列表：id 与 type 都相同时替换为选中项，同类型时插入到对应选项之后，type 为 4 时追加到末尾
    private fun buildRecordList() {
        viewModel.selectedRecords.clear()
        if (viewModel.selectedType != null) {
            var i = 0
            for (bean in viewModel.typeOptions) {
                // Matching is by id and type, so only the option equal to the selected one is replaced
                // by the selected bean.
                if (viewModel.selectedType?.timeIndex!! == bean.timeIndex && viewModel.selectedType?.timeTypeCode == bean.timeTypeCode) {
                    viewModel.selectedRecords.add(viewModel.selectedType!!)
                } else {
                    viewModel.selectedRecords.add(bean)
                    // A selection sharing an option's type code but with a larger index goes right
                    // after that option, and i blocks a second such insertion; for example, such a
                    // selection for the week option yields close, day, week, selection, month.
                    if (viewModel.selectedType?.timeIndex!! > bean.timeIndex) {
                        viewModel.selectedType?.let {
                            if (it.timeTypeCode == bean.timeTypeCode && i == 0) {
                                i = 1
                                viewModel.selectedRecords.add(viewModel.selectedType!!)
                            }
                        }
                    }
                }
            }
            viewModel.selectedType?.let { if (it.timeTypeCode == 4) viewModel.selectedRecords.add(viewModel.selectedType!!) }
        } else {
            viewModel.selectedRecords.addAll(viewModel.typeOptions)
        }
        addRecordViews()
    }

    private fun addRecordViews() {
        // Cleared first so repeated calls replace the rows instead of appending duplicates.
        binding.recordContainer.removeAllViews()
        for (bean in viewModel.selectedRecords) {
            val inflate = LayoutInflater.from(this)
                .inflate(R.layout.layout_timing_clear_record_item, null)
            binding.recordContainer.addView(inflate)
            val clearTime = inflate.findViewById<TextView>(R.id.tv_time)!!
            val selectIv = inflate.findViewById<ImageView>(R.id.iv_select)!!
            clearTime.text = bean.timeType
            // The bean's own isSelect flag decides the initial icon state.
            if (bean.isSelect) {
                selectIv.visibility = View.VISIBLE
                selectedIcon = selectIv
            } else {
                selectIv.visibility = View.GONE
            }
            // A click persists the choice and swaps icons in place; selectedRecords is not rebuilt
            // here.
            inflate.setOnClickListener {
                selectType(bean)
                selectedIcon?.visibility = View.GONE
                selectIv.visibility = View.VISIBLE
                selectedIcon = selectIv
            }
        }
    }

    private fun loadTypeOptions() {
        viewModel.typeOptions.clear()
        viewModel.typeOptions.add(TimingClearTypeBean(0L, getString(R.string.close), 0))
        viewModel.typeOptions.add(TimingClearTypeBean(1L, getString(R.string.day), 1))
        viewModel.typeOptions.add(TimingClearTypeBean(1L, getString(R.string.week), 2))
        viewModel.typeOptions.add(TimingClearTypeBean(1L, getString(R.string.Month), 3))
    }

    /**
     * The flag is cleared on the previous bean before the new one is taken, so the old bean no
     * longer reads as selected.
     */
    private fun selectType(bean: TimingClearTypeBean) {
        viewModel.selectedType?.isSelect = false
        viewModel.selectedType = bean
        viewModel.selectedType?.isSelect = true
        // Stored as JSON under the same key that initView reads back.
        Preferences.getInstance().putString("key_timing_clear_interval", viewModel.selectedType?.let { JsonUtils.toJson(it) })
        // The time key is 0 for type code 0 and the current epoch milliseconds for any other code,
        // so each pick restarts that time.
        if (bean.timeTypeCode == 0) {
            Preferences.getInstance().putLong("key_timing_clear_TIME", 0L)
        } else {
            Preferences.getInstance().putLong("key_timing_clear_TIME", System.currentTimeMillis())
        }
    }

    fun getTitleBarId(): Int = R.id.title_view

    fun getPageType(): Int = 7

    override val contentLayoutId: Int
        get() = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {
        titleView = findViewById(getTitleBarId())
        viewModel.intervalJson = Preferences.getInstance().getString("key_timing_clear_interval", "")
        if (!TextUtils.isEmpty(viewModel.intervalJson)) {
            viewModel.selectedType = viewModel.intervalJson?.let { JsonUtils.fromJson(it, TimingClearTypeBean::class.java) }
        }
        // Covers both a missing saved string and a parse that yields null; the fallback is created
        // already selected.
        if (viewModel.selectedType == null) {
            viewModel.selectedType = TimingClearTypeBean(0L, getString(R.string.close), 0, true)
        }
        setTitleText(getString(R.string.clear_record_timing))
        // Options must be filled before buildRecordList, which iterates them.
        loadTypeOptions()
        buildRecordList()
        binding.clearTimeView.setOnClickListener {
            if (timeDialog == null) {
                timeDialog = TypeSelectDialog(this@SetTimingClearRecordActivity)
                timeDialog?.setOnTypeSelectedListener {
                    selectType(it)
                    buildRecordList()
                    addRecordViews()
                }
            }
            timeDialog?.show()
        }
    }
}

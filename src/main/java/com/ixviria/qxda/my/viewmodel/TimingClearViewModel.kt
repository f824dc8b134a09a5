package com.ixviria.qxda.my.viewmodel

import com.prilara.im.base.BaseLoadingViewModel
import com.prilara.im.base.bean.TimingClearTypeBean

/**
 * State of the timed-clearing screen: the fixed options, the rows shown, the chosen interval and its stored JSON.
 */
class TimingClearViewModel : BaseLoadingViewModel() {
    val typeOptions: MutableList<TimingClearTypeBean> = ArrayList()
    val selectedRecords: MutableList<TimingClearTypeBean> = ArrayList()
    var selectedType: TimingClearTypeBean? = null
    var intervalJson: String? = null
}

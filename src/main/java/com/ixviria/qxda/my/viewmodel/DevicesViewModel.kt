package com.ixviria.qxda.my.viewmodel

import androidx.databinding.ObservableBoolean
import com.prilara.im.base.viewmodel.BaseVMViewModel

/**
 * The desktop sessions of the devices screen: whether a Windows or another desktop session was seen, and whether
 * it is online now.
 */
class DevicesViewModel : BaseVMViewModel() {
    val hasWinData = ObservableBoolean()
    val winOnline = ObservableBoolean()
    val hasUnsetData = ObservableBoolean()
    val unsetOnline = ObservableBoolean()

}

package com.ixviria.qxda.my.viewmodel

import com.prilara.im.base.viewmodel.BaseVMViewModel

/**
 * Declares no members; all behaviour comes from BaseVMViewModel.
 */
class DevicesViewModel : BaseVMViewModel() {


}

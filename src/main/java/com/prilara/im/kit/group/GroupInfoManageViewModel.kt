package com.prilara.im.kit.group

import app.ui.Constants2
import app.ui.GroupApi
import app.ui.HttpClient
import app.ui.ResultCallback6
import com.prilara.im.base.viewmodel.BaseVMViewModel
import com.prilara.im.kit.model.SimpleGroupInfo
import com.prilara.im.kit.net.base.StatusResult
import app.ui.Mc0

class GroupInfoManageViewModel: BaseVMViewModel() {

    /**
     * updateResult carries updateGroup outcomes; manageResult carries frequency-limit outcomes.
     */
    val updateResult = Mc0<StatusResult>()
    var manageResult = Mc0<StatusResult>()



    fun updateFrequencyLimit(groupId: String?, newFrequency: Int) {
        GroupApi.getInstance().updateFrequencyLimit(groupId, newFrequency, object : ResultCallback6<StatusResult> {
            // A null result is passed on unchanged, unlike updateGroup.
            override fun onSuccess(result: StatusResult?) {
                manageResult.OooOOOO(result)
            }

            override fun onError(code: Int, desc: String) {
                manageResult.OooOOOO(StatusResult(code, desc))
            }
        })
    }

    fun updateGroup(params: SimpleGroupInfo){
        showLoading()
        HttpClient.post(Constants2.appServerAddress + "/group/update", params,
            object : ResultCallback6<StatusResult> {
                override fun onSuccess(result: StatusResult?){
                    if (result!=null) {
                        updateResult.OooOOOO(result)
                    } else {
                        // A null success body is reported as status -1.
                        updateResult.OooOOOO(StatusResult(-1))
                    }
                }

                override fun onError(i: Int, s: String?) {
                    updateResult.OooOOOO(StatusResult(i, s))
                }
            })
    }
}

/*
 * Sends group management changes to the server and republishes each outcome as a StatusResult on a
 * LiveValue for the screen to observe. updateFrequencyLimit goes through GroupApi and reports on
 * manageResult. updateGroup posts to the app server's /group/update path and reports on
 * updateResult. Failures are wrapped into a StatusResult with their code and description, so
 * observers handle one type for both outcomes.
 */
package com.prilara.im.kit.group

import app.ui.RuntimeConfig
import app.ui.GroupApi
import app.ui.HttpClient
import app.ui.ApiCallback
import com.prilara.im.base.viewmodel.BaseVMViewModel
import com.prilara.im.kit.model.SimpleGroupInfo
import com.prilara.im.kit.net.base.StatusResult
import app.ui.LiveValue

class GroupInfoManageViewModel: BaseVMViewModel() {

    val updateResult = LiveValue<StatusResult>()
    var manageResult = LiveValue<StatusResult>()



    fun updateFrequencyLimit(groupId: String?, newFrequency: Int) {
        GroupApi.getInstance().updateFrequencyLimit(groupId, newFrequency, object : ApiCallback<StatusResult>() {
            override fun onSuccess(result: StatusResult?) {
                // A null success result is posted as is, unlike in updateGroup.
                manageResult.post(result)
            }

            override fun onFailure(code: Int, desc: String?) {
                manageResult.post(StatusResult(code, desc))
            }
        })
    }

    fun updateGroup(params: SimpleGroupInfo){
        // The loading indicator is shown before the request is sent.
        showLoading()
        HttpClient.post(RuntimeConfig.appServerAddress + "/group/update", params,
            object : ApiCallback<StatusResult>() {
                override fun onSuccess(result: StatusResult?){
                    if (result!=null) {
                        updateResult.post(result)
                    } else {
                        // A null success result is mapped to code -1, so observers still receive a
                        // value.
                        updateResult.post(StatusResult(-1, null))
                    }
                }

                override fun onFailure(i: Int, s: String?) {
                    updateResult.post(StatusResult(i, s))
                }
            })
    }
}

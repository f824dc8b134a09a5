/*
 * A base ViewModel that never touches views directly: each UI request is posted as a model object
 * on one of its LiveValue fields, which a screen observes and acts on. Finish, navigation, result,
 * toast and page-status requests each have their own channel, so a screen can handle them
 * separately. The coroutine helpers launch blocks in viewModelScope on the IO or Main dispatcher,
 * so the work is cancelled when the ViewModel is cleared.
 */
package com.prilara.im.base.viewmodel

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.ui.BaseIntentModel
import app.ui.BasePlayControlModel
import app.ui.BaseResultModel
import app.ui.BaseStatusModel
import app.ui.BaseToastModel
import app.ui.FinishModel
import app.ui.StateLiveData
import app.ui.LiveValue
import app.ui.NetLayoutModel
import app.ui.ShowState
import app.ui.TitleBarConfig
import com.prilara.im.base.R as Res
import com.prilara.im.base.mvvm.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseVMViewModel: BaseViewModel() {

    var contentEvent = LiveValue<TitleBarConfig>()
    var navigateEvent: LiveValue<BaseIntentModel> = LiveValue()
    var resultEvent: LiveValue<BaseResultModel> = LiveValue()
    /**
     * Starts with a non-finishing value (false, no data, code 0), so anything that reads it before
     * the first finish call sees no close request; every finish method posts true.
     */
    var finishEvent: LiveValue<FinishModel> = LiveValue(FinishModel(false, null, 0))
    var toastEvent: LiveValue<BaseToastModel> = LiveValue()
    var statusEvent = LiveValue<BaseStatusModel>()
    var loading: LiveValue<Boolean> = LiveValue()
    
    var pageEvent = LiveValue<NetLayoutModel>()
    var stateFlow = StateLiveData(BasePlayControlModel())

    /**
     * Returns a new empty map on each call, to be filled and passed to navigate, finishWithResult
     * or sendResult.
     */
    fun createDataMap(): HashMap<String, Any> {
        return HashMap()
    }

    fun finish() {
        finishEvent.post(FinishModel(true, null, 0))
    }

    /**
     * 关闭界面并发送附带数据的result
     */
    fun finishWithResult(resultCode: Int, dataMap: HashMap<String, Any>) {
        // Uses the same channel as finish, but carries the data map and the result code together.
        finishEvent.post(FinishModel(true, dataMap, resultCode))
    }

    /**
     * 关闭界面并发送result
     */
    fun finishWithCode(resultCode: Int) {
        finishEvent.post(FinishModel(true, null, resultCode))
    }

    /**
     * 从Context中查找所属的FragmentActivity
     */
    fun findActivity(context: Context): FragmentActivity? {
        // Unwraps ContextWrapper layers recursively until it finds a FragmentActivity. For
        // example, a themed wrapper around an activity returns that activity after one step, while
        // a chain that ends in a context that is neither a wrapper nor an activity returns null.
        return when (context) {
            is FragmentActivity -> context
            is ContextWrapper -> findActivity(context.baseContext!!)
            else -> null
        }
    }

    /**
     * Does the same launch as launchOnIO; the value the block returns is discarded.
     */
    fun <T> queryDataBaseOnIO(block: suspend CoroutineScope.() -> T) {
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT) {
            block()
        }
    }

    fun <T> launchOnIO(block: suspend CoroutineScope.() -> T) {
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT) {
            block()
        }
    }

    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) {
            block()
        }
    }

    /**
     * 发送消息
     */
    fun showToast(content: String) {
        // Unlike the other toast methods, this one passes -1 and true in the second and fourth
        // slots, along with the default toast color.
        toastEvent.post(BaseToastModel(content, -1, Res.color.toast_default_color, true, false))
    }

    /**
     * 发送消息
     */
    fun showTopToast() {
        // Posts no text, id or color; only the final flag is set.
        toastEvent.post(BaseToastModel(null, 0, 0, false, true))
    }

    /**
     * 显示加载中
     */
    fun showLoading() {
        statusEvent.post(BaseStatusModel(ShowState.BASE_SHOW_LOADING, null))
    }

    /**
     * 显示正常内容
     */
    fun showContent() {
        statusEvent.post(BaseStatusModel(ShowState.BASE_SHOW_CONTENT, null))
    }

    /**
     * 显示网络错误
     */
    fun showNetError() {
        statusEvent.post(BaseStatusModel(ShowState.BASE_SHOW_NET_ERROR, null))
    }

    /**
     * 显示服务器错误
     */
    fun showServiceError() {
        statusEvent.post(BaseStatusModel(ShowState.BASE_SHOW_SERVICE_ERROR, null))
    }

    /**
     * 显示数据为空
     */
    fun showDataEmpty() {
        statusEvent.post(BaseStatusModel(ShowState.BASE_SHOW_DATA_EMPTY, null))
    }

    /**
     * 显示搜索内容为空
     */
    fun showSearchEmpty() {
        statusEvent.post(BaseStatusModel(ShowState.BASE_SHOW_SEARCH_DATA_EMPTY, null))
    }

    /**
     * 显示数据为空
     */
    fun showDataEmptyTips(tips: String) {
        // Shows the same empty state as showDataEmpty, but with the given tips text instead of
        // null.
        statusEvent.post(BaseStatusModel(ShowState.BASE_SHOW_DATA_EMPTY, tips))
    }

    /**
     * 显示错误Toast
     */
    fun showErrorToast(content: String) {
        toastEvent.post(BaseToastModel(content, 0, Res.color.toast_error, false, false))
    }

    /**
     * 显示带指定颜色的Toast
     */
    fun showColoredToast(content: String, colorId: Int) {
        toastEvent.post(BaseToastModel(content, 0, colorId, false, false))
    }

    /**
     * 显示指定字符串Id的Toast
     */
    fun showToastById(contentId: Int) {
        // Passes null text, puts the string id in the second slot and uses the error color.
        toastEvent.post(BaseToastModel(null, contentId, Res.color.toast_error, false, false))
    }


    /**
     * 界面跳转
     */
    fun navigate(clazz: Class<*>) {
        // Plain navigation posts -1 as the request code; navigateForResult posts null data with
        // the caller's code.
        navigateEvent.post(BaseIntentModel(clazz, null, -1))
    }

    /**
     * 界面跳转携带参数
     */
    fun navigate(clazz: Class<*>, dataMap: HashMap<String, Any>) {
        navigateEvent.post(BaseIntentModel(clazz, dataMap, -1))
    }

    /**
     * 界面跳转携带参数
     */
    fun navigate(clazz: Class<*>, dataMap: HashMap<String, Any>, requestCode: Int) {
        navigateEvent.post(BaseIntentModel(clazz, dataMap, requestCode))
    }

    fun navigateForResult(clazz: Class<*>, requestCode: Int) {
        navigateEvent.post(BaseIntentModel(clazz, null, requestCode))
    }

    /**
     * 发送带参数的result
     */
    fun sendResult(resultCode: Int, dataMap: HashMap<String, Any>) {
        // Unlike finishWithResult, this goes to resultEvent and sets no finish flag.
        resultEvent.post(BaseResultModel(resultCode, dataMap))
    }
}

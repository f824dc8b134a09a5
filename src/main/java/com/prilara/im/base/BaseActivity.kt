package com.prilara.im.base

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.OooOoO0
import app.ui.LoadingDialog
import app.ui.LoadingType
import app.ui.LocaleHelper
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must extend this class directly with a concrete VM as the first type argument;
 * getViewModelClass reads it by reflection.
 */
abstract class BaseActivity<VM : BaseLoadingViewModel, T : ViewDataBinding>(val layoutId: Int) : AppCompatActivity() {
    /**
     * 类名
     */
    open val className: String = javaClass.simpleName

    /**
     * 标题
     */
    var titleView: TextView? = null

    /**
     * 页面整个 Binding
     */
    lateinit var mBinding: T

    /**
     * ViewModel 在 Binding 中的变量ID
     */
    abstract val contentLayoutId: Int

    /**
     * 页面整个 ViewModel
     */
    lateinit var mViewModel: VM

    /**
     * 加载对话框
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Called once from onCreate after mBinding and mViewModel are set and before state observation
     * starts.
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Dropping the reference makes the next show call create a new dialog.
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    @Suppress("UNCHECKED_CAST")
    fun initViewModel() {
        val viewModelClass: Class<VM> = getViewModelClass()
        mViewModel = OooOoO0.OooO0OO(this).OooO00o(viewModelClass) as VM
        mBinding.lifecycleOwner = this
        // Exposes the ViewModel to layout expressions under the variable id contentLayoutId.
        mBinding.setVariable(contentLayoutId, mViewModel)
    }

    /**
     * 获得 ViewModel 的类型
     */
    @Suppress("UNCHECKED_CAST")
    fun getViewModelClass(): Class<VM> {
        // For a subclass declared as Foo : BaseActivity<FooVM, FooBinding>, argument 0 is FooVM; a
        // type variable there would fail the cast.
        val type = javaClass.genericSuperclass
        return if (type is ParameterizedType) {
            type.actualTypeArguments[0] as Class<VM>
        } else {
            type as Class<VM>
        }
    }

    /**
     * 监听 UI 状态变化
     */
    fun observeUiState() {

        mViewModel.state.observe(this) { state ->
            // 控制 加载弹窗，不要设置 DEFAULT
            when (state.typeRef) {
                // Only DISMISS closes the dialog here; every other state reuses or opens one.
                LoadingType.LOADING_TYPE_DEFAULT -> showLoading()
                LoadingType.LOADING_TYPE_SUCCESS -> showSuccess(
                    state.contentId,
                    state.loadIvResId
                )

                LoadingType.LOADING_TYPE_ERROR -> showError(
                    state.contentId,
                    state.loadIvResId
                )

                LoadingType.LOADING_TYPE_WARRING -> showWarring(
                    state.contentId,
                    state.loadIvResId
                )

                LoadingType.LOADING_TYPE_TIPS -> showTips(state.contentId)
                LoadingType.LOADING_TYPE_DISMISS -> dismissLoading()
            }
        }

    }


    /**
     * 设置标题
     */
    fun setTitleResId(@StringRes titleRes: Int) {
        val actionBar = supportActionBar
        actionBar?.oo0o0Oo("")
        titleView?.setText(titleRes)
    }

    /**
     * 设置标题
     */
    fun setTitleText(text: String?) {
        val actionBar = supportActionBar
        actionBar?.oo0o0Oo("")
        titleView?.text = text
    }

    /**
     * 显示弹窗
     */
    fun showLoadingText() {
        showLoading(Res.string.loading_text)
    }

    /**
     * 展示加载中
     */
    fun showLoading(
        @StringRes title: Int = Res.string.loading,
        @DrawableRes drawable: Int = Res.drawable.loading_icon
    ) {
        val content: String = getString(title)
        showStatusDialog(
            type = 0,
            drawableTopRes = drawable,
            content = content
        )
    }

    /**
     * 展示错误弹窗
     */
    fun showError(
        @StringRes title: Int = Res.string.error,
        @DrawableRes drawable: Int = Res.icon.error_icon
    ) {
        val content: String = getString(title)
        showStatusDialog(
            type = 3,
            drawableTopRes = drawable,
            content = content
        )
    }

    /**
     * 展示警告弹窗
     */
    fun showWarring(
        @StringRes title: Int = Res.string.warning,
        @DrawableRes drawable: Int = Res.icon.warning_icon
    ) {
        val content: String = getString(title)
        showStatusDialog(
            type = 2,
            drawableTopRes = drawable,
            content = content
        )
    }

    /**
     * 展示提示弹窗
     */
    fun showTips(@StringRes title: Int = Res.string.tips) {
        val content: String = getString(title)
        // No drawable is passed, so the loading icon default applies.
        showStatusDialog(
            type = 4,
            content = content
        )
    }

    /**
     * 展示成功弹窗
     */
    fun showSuccess(
        @StringRes title: Int = Res.string.success,
        @DrawableRes drawable: Int = Res.icon.success_icon
    ) {
        val content: String = getString(title)
        showStatusDialog(
            type = 1,
            drawableTopRes = drawable,
            content = content
        )
    }


    /**
     * 弹窗
     */
    private fun showStatusDialog(
        type: Int = 0,
        @DrawableRes drawableTopRes: Int = Res.drawable.loading_icon,
        @ColorRes colorContent: Int = Res.color.text_color,
        content: String = getString(Res.string.loading),
        @DrawableRes bg: Int = Res.icon.dialog_bg,
        cancel: Boolean = true
    ) {
        // A dialog still showing is reconfigured in place, so at most one is visible; type codes
        // are 0 loading, 1 success, 2 warning, 3 error, 4 tips.
        loadingDialog?.takeIf { it.isShowing }?.run {
            this.configure(
                type = type,
                drawableTopRes = drawableTopRes,
                colorContent = colorContent,
                content = content,
                bg = bg,
                cancel = cancel
            )
        } ?: run {
            // A dismissed or hidden dialog is replaced, never reshown.
            loadingDialog = LoadingDialog()
            loadingDialog?.run {
                configure(
                    type = type,
                    drawableTopRes = drawableTopRes,
                    colorContent = colorContent,
                    content = content,
                    bg = bg,
                    cancel = cancel
                )
                showIn(this@BaseActivity)
            }
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 更改语言
        LocaleHelper.applyLocale(this)
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.lifecycleOwner = this
        // Stays null when the layout has no Res.id.title; the title setters then do nothing.
        titleView = findViewById(Res.id.title)

        // 初始化 ViewModel
        initViewModel()

        // Runs after initViewModel so subclasses can use mViewModel and mBinding here.
        initView(savedInstanceState)

        // 监听 UI 状态变化
        observeUiState()

        // Runs after the observer is registered, so a state set here still reaches it.
        mViewModel.onReset()

    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.o000Oo()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's home button acts like the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}

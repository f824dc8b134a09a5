/*
 * Base screen that inflates a data-binding layout, finds its ViewModel type from the subclass's
 * first type argument, and binds that ViewModel to a layout variable. It also turns the
 * ViewModel's state into a single status dialog. onCreate runs a fixed order: locale, layout,
 * title view, ViewModel, the subclass's initView, the state observer, then onReset. Subclasses
 * supply layoutId, contentLayoutId and initView. Every show helper goes through showStatusDialog,
 * which updates the dialog already on screen or opens a new one; dismissLoading closes and drops
 * it.
 */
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
import androidx.lifecycle.ViewModelProvider
import app.ui.LoadingDialog
import app.ui.LoadingType
import app.ui.LocaleHelper
import java.lang.reflect.ParameterizedType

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
     * Reads the lateinit field, so using it before onCreate has set the layout throws
     * UninitializedPropertyAccessException; the same holds for viewModel.
     */
    val binding: T get() = mBinding

    /**
     * ViewModel 在 Binding 中的变量ID
     */
    abstract val contentLayoutId: Int

    /**
     * 页面整个 ViewModel
     */
    lateinit var mViewModel: VM
    val viewModel: VM get() = mViewModel

    /**
     * 加载对话框
     */
    private var loadingDialog: LoadingDialog? = null

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Clearing the reference means the next show call builds and shows a fresh dialog instead of
     * reconfiguring a dismissed one.
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    @Suppress("UNCHECKED_CAST")
    fun initViewModel() {
        val viewModelClass: Class<VM> = getViewModelClass()
        // Needs mBinding to exist already, so it may run only after setContentView in onCreate;
        // the ViewModel is scoped to this activity and survives configuration changes.
        mViewModel = ViewModelProvider(this).get(viewModelClass) as VM
        mBinding.lifecycleOwner = this
        mBinding.setVariable(contentLayoutId, mViewModel)
    }

    /**
     * 获得 ViewModel 的类型
     */
    @Suppress("UNCHECKED_CAST")
    fun getViewModelClass(): Class<VM> {
        // For a subclass declared as FooActivity : BaseActivity<FooViewModel, FooBinding>(layout),
        // this is a ParameterizedType whose first argument is FooViewModel.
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

        // Registered with the activity as lifecycle owner, so updates arrive only while it is
        // started and stop after destroy; content and loadIvRes are passed on as string and
        // drawable resource IDs.
        mViewModel.state.observe(this) { state ->
            // 控制 加载弹窗，不要设置 DEFAULT
            when (state.type) {
                LoadingType.LOADING_TYPE_DEFAULT -> showLoading()
                LoadingType.LOADING_TYPE_SUCCESS -> showSuccess(
                    state.content,
                    state.loadIvRes
                )

                LoadingType.LOADING_TYPE_ERROR -> showError(
                    state.content,
                    state.loadIvRes
                )

                LoadingType.LOADING_TYPE_WARRING -> showWarring(
                    state.content,
                    state.loadIvRes
                )

                LoadingType.LOADING_TYPE_TIPS -> showTips(state.content)
                LoadingType.LOADING_TYPE_DISMISS -> dismissLoading()
            }
        }

    }


    /**
     * 设置标题
     */
    fun setTitleResId(@StringRes titleRes: Int) {
        val actionBar = supportActionBar
        // Blanks the action bar's own title so the text shows only in titleView.
        actionBar?.setTitle("")
        titleView?.setText(titleRes)
    }

    /**
     * 设置标题
     */
    fun setTitleText(text: String?) {
        val actionBar = supportActionBar
        actionBar?.setTitle("")
        titleView?.text = text
    }

    /**
     * 显示弹窗
     */
    fun showLoadingText() {
        showLoading(R.string.loading_text)
    }

    /**
     * 展示加载中
     */
    fun showLoading(
        @StringRes title: Int = R.string.loading,
        @DrawableRes drawable: Int = R.drawable.loading_icon
    ) {
        val content: String = getString(title)
        // Type codes used by the helpers are 0 loading, 1 success, 2 warning, 3 error and 4 tips.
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
        @StringRes title: Int = R.string.error,
        @DrawableRes drawable: Int = R.drawable.error_icon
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
        @StringRes title: Int = R.string.warning,
        @DrawableRes drawable: Int = R.drawable.warning_icon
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
    fun showTips(@StringRes title: Int = R.string.tips) {
        val content: String = getString(title)
        // No drawable is passed, so a tips dialog uses showStatusDialog's default loading icon.
        showStatusDialog(
            type = 4,
            content = content
        )
    }

    /**
     * 展示成功弹窗
     */
    fun showSuccess(
        @StringRes title: Int = R.string.success,
        @DrawableRes drawable: Int = R.drawable.success_icon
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
        @DrawableRes drawableTopRes: Int = R.drawable.loading_icon,
        @ColorRes colorContent: Int = R.color.text_color,
        content: String = getString(R.string.loading),
        @DrawableRes bg: Int = R.drawable.dialog_bg,
        cancel: Boolean = true
    ) {
        // A dialog already on screen is reconfigured in place, so quick state changes (loading
        // then success) reuse one dialog instead of stacking several.
        loadingDialog?.takeIf { it.showing }?.run {
            this.configure(
                dialogType = type,
                loadIvRes = drawableTopRes,
                contentTextColor = colorContent,
                contentText = content,
                dialogBg = bg,
                dialogCancel = cancel
            )
        } ?: run {
            // Reached when there is no dialog yet or the previous one is no longer showing; the
            // old instance is replaced.
            loadingDialog = LoadingDialog()
            loadingDialog?.run {
                configure(
                    dialogType = type,
                    loadIvRes = drawableTopRes,
                    contentTextColor = colorContent,
                    contentText = content,
                    dialogBg = bg,
                    dialogCancel = cancel
                )
                showIn(this@BaseActivity)
            }
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 更改语言
        LocaleHelper.applyLocale(this)
        // Runs after applyLocale so the inflated layout resolves strings in the chosen language.
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.lifecycleOwner = this
        // Stays null when the layout has no R.id.title; the title setters then do nothing.
        titleView = findViewById(R.id.title)

        // 初始化 ViewModel
        initViewModel()

        // Subclass setup runs with both mBinding and mViewModel ready, before the state observer
        // is attached.
        initView(savedInstanceState)

        // 监听 UI 状态变化
        observeUiState()

        // Runs last, after the binding, the subclass view setup and the state observer are in
        // place.
        mViewModel.onReset()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding's links to its views and variables when the activity is destroyed.
        mBinding.unbind()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button and consumes the event; other items
        // fall through to the default handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}

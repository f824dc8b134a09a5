package com.prilara.im.base.mvvm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.BR
import com.prilara.im.base.viewmodel.BaseVMViewModel
import java.lang.reflect.ParameterizedType

/**
 * A screen of one data-bound layout and one view model: the layout is set and bound, the view model (the second
 * type argument of the subclass) is made and handed to the layout under getBindingVariable, then the hooks run.
 */
abstract class BaseMvvmActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    lateinit var binding: B
    lateinit var viewModel: VM
    val vm: VM get() = viewModel

    abstract fun getLayoutId(): Int

    /** The layout's variable that takes the view model; 0 for none. */
    open fun getBindingVariable(): Int = BR.viewModel

    /** A theme set before the layout; 0 keeps the manifest's. */
    open fun getThemeRes(): Int = 0

    /** Runs before the layout is set. */
    open fun onPrepare() {}

    open fun initViewModelCallbacks() {}

    open fun initView() {}

    open fun initViews() {}

    open fun initListeners() {}

    open fun initData() {}

    /** Asks again for what failed to load. */
    open fun onRetry() {}

    fun setStatusBarColor(colorRes: Int) {
        window.statusBarColor = getColor(colorRes)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        if (getThemeRes() != 0) {
            setTheme(getThemeRes())
        }
        super.onCreate(savedInstanceState)
        onPrepare()
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        val type = javaClass.genericSuperclass as ParameterizedType
        viewModel = ViewModelProvider(this).get(type.actualTypeArguments[1] as Class<VM>)
        if (getBindingVariable() != 0) {
            binding.setVariable(getBindingVariable(), viewModel)
        }
        // A view model's finish closes the screen.
        (viewModel as? BaseVMViewModel)?.finishEvent?.observe(this) { if (it.isFinished()) finish() }
        initViewModelCallbacks()
        initView()
        initViews()
        initListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }
}

/*
 * Base activity that wraps a subclass's data-binding layout in a shared frame and drives it from a
 * view model of type VM. onCreate resolves VM from the subclass's generic arguments, gives it to
 * the frame binding, subscribes to its LiveData events and then inflates the subclass layout into
 * a stub, binding it to the same view model. Status events switch between the content and the
 * empty, search-empty, service-error and header stubs. Navigate, finish, result and toast events
 * become activity calls. The view model, the frame binding and the content view are shared by all
 * these steps, so their setup order in onCreate matters.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.MenuRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.prilara.im.base.Res
import com.prilara.im.base.viewmodel.BaseVMViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<V : ViewDataBinding, VM : BaseVMViewModel> : BaseActivity(){
    /**
     * 数据源
     */
    lateinit var mViewModel: VM
    /**
     * When set, status changes hide and show this view instead of contentView; when both are null
     * nothing is toggled.
     */
    var mDataShowView:View?=null
    /**
     * Root of the subclass layout inflated into contentStub by initContentView; null before then.
     */
    var contentView:View?=null
    /**
     * binding 数据
     */
    lateinit var mDataBind: V

    /**
     * Built on first access, which calls setContentView with the base frame layout, so the first
     * read in onCreate sets the window content. The lifecycle owner lets LiveData bound in the
     * frame update its views.
     */
    val bindingHolder by lazy {
        (BindingComponents.setContentView(this, Res.layout.activity_base_vm) as BaseVMViewModelBinding).also {
            it.lifecycleOwner = this@BaseVMActivity
        }
    }
    /**
     * Binding variable id under which the view model is set on the subclass binding.
     */
    abstract fun getVariableId():Int
    abstract fun initView()

    private fun initViewModel(){
        getViewModelClass().also {
            // ViewModelProviders keeps the instance scoped to this activity, so it survives
            // configuration changes.
            mViewModel = ViewModelProviders.of(this).get(it as Class<ViewModel>) as VM
        }
    }

    /**
     * Reads the second type argument of the direct generic superclass, which is VM, so it yields
     * the right class when the subclass itself declares BaseVMActivity<V, VM> with concrete types.
     */
    private fun getViewModelClass(): Class<VM> {
        val type = javaClass.genericSuperclass
        return (if (type is ParameterizedType) {
            type.actualTypeArguments[1]
        } else {
            type
        }) as Class<VM>
    }

    private fun observeViewModel(){
        mViewModel.statusEvent.observe(this) {
            handleViewState(it)
        }
        mViewModel.contentEvent.observe(this) {
            updateTopMargin(it)
        }
        // Toast
        mViewModel.toastEvent.observe(this) {
            ToastUtils.showToast(this, it.contentValue)
        }


        // A finishing activity ignores loading changes; when loading turns true any visible toast
        // is cancelled.
        mViewModel.loading.observe(this) { loading ->
            if (isFinishing) {
                return@observe
            }
            if (loading) {
                ToastUtils.cancel()
            }
        }
        // 路由
        mViewModel.navigateEvent.observe(this) { event ->
            val intent = Intent(this, event.clazzCopy)
            // Every map entry becomes an extra; a null or empty map starts the target without
            // extras, and the request code lets the reply be matched when it comes back.
            val data = event.dataMapCopy
            if (data != null && data.isNotEmpty()) {
                for ((key, value) in data) {
                    IntentExtras.put(intent, key, value)
                }
            }
            startActivityForResult(intent, event.requestCodeCopy)
        }
        // Only events with isFinished set act: the result code, plus extras when the map has
        // entries, is set before finish so the caller receives it.
        mViewModel.finishEvent.observe(this) { option ->
            if (option.isFinished) {
                val data = option.dataMapView
                if (data != null && data.isNotEmpty()) {
                    val intent = Intent()
                    for ((key, value) in data) {
                        IntentExtras.put(intent, key, value)
                    }
                    setResult(option.code, intent)
                } else {
                    setResult(option.code)
                }
                finish()
            }
        }
        // Sets the result like finishEvent but keeps the activity open, so a later result or
        // finish event can replace it.
        mViewModel.resultEvent.observe(this) { param ->
            val data = param.dataMap
            if (data != null && data.isNotEmpty()) {
                val intent = Intent()
                for ((key, value) in data) {
                    IntentExtras.put(intent, key, value)
                }
                setResult(param.resultCode, intent)
            } else {
                setResult(param.resultCode)
            }
        }
    }

    override fun isLayoutDeferred(): Boolean {
        return true
    }

    override fun addMenuProvider(
        provider: MenuProvider,
        owner: LifecycleOwner,
        state: Lifecycle.State,
    ) {

    }

    /**
     * 隐藏键盘
     * @param view
     */
     fun hideKeyboard(view: View?) {
        // A null view is ignored; the window token of any view in the window is enough to hide the
        // keyboard.
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }


     /**
      * Takes the token from the focused view, so nothing happens when no view has focus.
      */
     open fun hideCurrentKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Each layout id below is read only when its stub is first inflated, so an override decides
     * the layout used for that state.
     */
    open fun getDataEmptyLayoutId() = Res.layout.layout_data_empty

    open fun getServiceErrorLayoutId() = Res.layout.layout_service_error

    open fun getLoadingLayoutId() = Res.layout.layout_loading

    open fun getSearchEmptyLayoutId() = Res.layout.layout_search_empty


    /**
     * Every state except loading dismisses the loading dialog. Error and empty states hide
     * mDataShowView, or contentView when it is null, and the content state shows it again. For
     * example, a DATA_EMPTY status with msgTipsValue set inflates the empty layout once and writes
     * the message into tv_empty_tips.
     */
    fun handleViewState(it:BaseStatusModel) {
        when (it.netStatusValue) {
            ShowState.BASE_SHOW_DATA_EMPTY -> {
                dismissLoading()
                // The stub is inflated only once, so the tip text is applied only on the first
                // empty status; later empty statuses reuse the view with its earlier text.
                if (!bindingHolder.errorStub.isInflated) {
                   bindingHolder.errorStub.viewStub?.layoutResource = getDataEmptyLayoutId()
                   bindingHolder.errorStub.viewStub?.inflate()?.apply {
                        findViewById<TextView>(Res.id.tv_empty_tips).apply {
                            it.msgTipsValue?.let {
                                this.text = it
                            }

                        }
                    }
                }
               (mDataShowView?:contentView)?.visibility = View.GONE
            }
            ShowState.BASE_SHOW_SEARCH_DATA_EMPTY -> {
                dismissLoading()
                // The search-empty layout goes into retryStub, not errorStub.
                if (!bindingHolder.retryStub.isInflated) {
                    bindingHolder.retryStub.viewStub?.layoutResource = getSearchEmptyLayoutId()
                    bindingHolder.retryStub.viewStub?.inflate()
                }
                (mDataShowView?:contentView)?.visibility = View.GONE
            }
            ShowState.BASE_SHOW_SERVICE_ERROR -> {
                dismissLoading()
                showServiceErrorView()

            }
            ShowState.BASE_SHOW_LOADING -> {
                showLoadingDefault()
            }
            ShowState.BASE_SHOW_CONTENT -> {
                dismissLoading()
                (mDataShowView?:contentView)?.visibility = View.VISIBLE
            }
            // Shows the same error view as a service error, plus a default toast.
            ShowState.BASE_SHOW_NET_ERROR -> {
                dismissLoading()
                showServiceErrorView()
                ToastUtils.showDefault(this)
            }
        }
    }

    private fun showServiceErrorView() {
        // Shared by service and network errors; inflated once and then reused.
        if (!bindingHolder.serviceErrorStub.isInflated) {
            bindingHolder.serviceErrorStub.viewStub?.layoutResource = getServiceErrorLayoutId()
            bindingHolder.serviceErrorStub.viewStub?.inflate()
        }
        (mDataShowView?:contentView)?.visibility = View.GONE
    }

    /**
     * 设置内容区域的框架颜色
     * @param id 颜色id
     */
    fun setContainerColor(id:Int){
        // id is a color resource, resolved with getColor before use.
        bindingHolder.clBaseContainer.setBackgroundColor(getColor(id))
    }


    /**
     * 构造同样的Binding
     */
     fun initContentView(){

       // Needs mViewModel to be set already, since it is put on the new binding. Inflating only
       // once keeps a second call from replacing mDataBind.
       if (!bindingHolder.contentStub.isInflated){
               bindingHolder.contentStub.viewStub?.setLayoutResource(getLayoutId())
               contentView = bindingHolder.contentStub.viewStub?.inflate()
               contentView?.also {
                   mDataBind = BindingComponents.bind<V>(
                       it)!!
                   mDataBind.apply {
                       this.lifecycleOwner = this@BaseVMActivity
                       this.setVariable(getVariableId(), mViewModel)
                   }
               }
           }

    }

    /**
     * On the first call the header stub is inflated and the content is pushed below it by 48dp,
     * e.g. 96px at density 2.0. If leftIconEnabled, the margin is then set back to zero, and this
     * happens on every call. Before initContentView the content is null, so only the header is
     * inflated.
     */
    fun updateTopMargin(config:TitleBarConfig){
        val inf = bindingHolder.headerStub.isInflated
        if (!inf){
             bindingHolder.headerStub.viewStub?.inflate()
             if (contentView != null) {
                (contentView?.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.topMargin = (48 * this.resources.displayMetrics.density).toInt()
                    contentView?.layoutParams = it
                }
            }
        }
       if (config.leftIconEnabled){
           if (contentView != null) {
               (contentView?.layoutParams as ViewGroup.MarginLayoutParams).also{
                   it.topMargin = (0 * this.resources.displayMetrics.density).toInt()
                   contentView?.layoutParams = it
               }
           }
       }

    }

    @MenuRes
    open fun getMenuRes(): Int = 0

    open fun onMenuInflated(menu: Menu) {}

    fun getBaseContainer(): ConstraintLayout {
        return bindingHolder.clBaseContainer
    }

    /**
     * Order matters here: the view model must exist before the frame binding gets it and before
     * the observers and the content binding use it. initView runs only after mDataBind is ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        this.bindingHolder.viewModel = this.mViewModel
        observeViewModel()
        initContentView()
        initView()
        onAfterCreate()
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Zero means no menu; a nonzero id is inflated and handed to onMenuInflated for setup.
        if (getMenuRes() != 0) {
            menuInflater.inflate(getMenuRes(), menu)
            onMenuInflated(menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loading dialog is dismissed and released before the content binding is unbound.
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        mDataBind.unbind()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Hides the keyboard before going back and returns true so the superclass does not also
        // handle the item.
        if (item.getItemId() == 16908332) { //ToolBar的go home被点击了
            hideCurrentKeyboard()
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

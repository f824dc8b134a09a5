/*
 * Hosts a subclass's data-bound layout inside a shared base layout whose view stubs hold the
 * content, title, loading, empty, search-empty and error screens. onCreateView inflates the base
 * layout; onViewCreated then obtains the ViewModel, observes its LiveData, inflates the content
 * stub and calls the subclass hooks in that order. ViewModel events drive stub inflation,
 * visibility changes, toasts, activity navigation and finishing with a result. Each stub is
 * inflated at most once, guarded by isInflated.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.prilara.im.base.Res
import com.prilara.im.base.viewmodel.BaseVMViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class MvvmFragment<V : ViewDataBinding, VM : BaseVMViewModel> : BaseFragment() {

    /**
     * Subclasses override these ids to swap in their own placeholder layouts; they are read only
     * when the matching stub is first inflated.
     */
    open val searchEmptyLayoutId: Int
        get() = Res.layout.base_search_empty

    open val emptyLayoutId: Int
        get() = Res.layout.base_empty

    open val errorLayoutId: Int
        get() = Res.layout.base_error

    open val loadingLayoutId: Int
        get() = Res.layout.base_loading

    /**
     * Assigned in onCreateView, so any method touching the stubs must run after the view exists.
     */
    lateinit var baseBinding: ContentLayoutBinding

    /**
     * Holds the view inflated from getLayoutId() into firstStub. The visibility branches fall back
     * to it when contentView is null.
     */
    var titleView: View? = null

    var contentView: View? = null

    lateinit var viewModel: VM

    lateinit var dataBinding: V

    abstract fun initData()

    // 布局中绑定ViewModel的变量id
    abstract val variableId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 加载布局
        baseBinding = BindingUtils.inflate<ContentLayoutBinding>(inflater, Res.layout.base_layout, container, false).apply {
            // Lets LiveData expressions in the base layout update with this fragment's lifecycle.
            lifecycleOwner = this@MvvmFragment
        }
        return baseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ViewModel must exist before the base binding and observers use it. inflateTitleBar
        // runs before initData, so subclasses can use dataBinding and titleView there.
        super.onViewCreated(view, savedInstanceState)
        // 注入绑定
        initViewModel()
        baseBinding.viewModel = viewModel

        // 注册回调事件
        observeLiveData()

        inflateTitleBar()

        //加载数据
        initData()
        onInitialize()
        loadData()
    }

    private fun initViewModel() {
        val type: Class<VM> = getViewModelClass()
        // The provider is scoped to this fragment, so a recreated view reuses the same ViewModel
        // instance.
        viewModel = ViewModelProviders.of(this).get(type)
    }

    // 取第二个泛型参数作为ViewModel的类型
    @Suppress("UNCHECKED_CAST")
    private fun getViewModelClass(): Class<VM> {
        // Takes index 1 because the type parameters are <V, VM>. For `class A :
        // MvvmFragment<ABinding, AViewModel>()`, genericSuperclass is MvvmFragment<ABinding,
        // AViewModel>, and argument 1 is AViewModel. This reads only the direct superclass.
        var superclass: Type? = javaClass.genericSuperclass
        if (superclass is ParameterizedType) {
            superclass = superclass.actualTypeArguments[1]
        }
        return superclass as Class<VM>
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and are not duplicated when it is recreated.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun observeLiveData() {
        // 加载状态变化
        viewModel.statusEvent.observe(viewLifecycleOwner, Observer { statusModel -> handleStatus(statusModel) })

        viewModel.contentEvent.observe(viewLifecycleOwner, Observer { titleModel ->
            applyTitle(titleModel)
        })

        viewModel.toastEvent.observe(viewLifecycleOwner, Observer { toastModel ->
            context?.let {
                ToastUtils.showToast(it, toastModel.contentValue)
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer { show ->
            context?.let {
                if (show) {
                    ToastUtils.init()
                }
            }
        })

        viewModel.navigateEvent.observe(viewLifecycleOwner, Observer { startModel ->
            startModel.let {
                // Map entries are copied into the intent only when the map is non-null and
                // non-empty. Launching for result routes the reply to this fragment's
                // onActivityResult with requestCodeCopy.
                val intent = Intent(activity, it.clazzCopy)
                it.dataMapCopy?.let { bundle ->
                    if (bundle.size > 0) {
                        for ((key, value) in bundle) {
                            IntentExtras.put(intent, key, value)
                        }
                    }
                }
                startActivityForResult(intent, it.requestCodeCopy)
            }
        })

        viewModel.finishEvent.observe(viewLifecycleOwner, Observer { finishModel ->
            if (finishModel.isFinished) {
                // A non-empty map becomes result extras. An empty or null map sets only the code.
                // Finishing happens only when isFinished is true.
                finishModel.dataMapView?.let {
                    if (it.size > 0) {
                        val intent = Intent()
                        for ((key, value) in it) {
                            IntentExtras.put(intent, key, value)
                        }
                        activity?.setResult(finishModel.code, intent)
                    } else {
                        activity?.setResult(finishModel.code)
                    }
                } ?: activity?.setResult(finishModel.code)

                // 执行返回操作
                activity?.finish()
            }
        })
    }

    private fun handleStatus(statusModel: BaseStatusModel) {
        // Stub roles: secondStub shows the empty state, thirdStub the error, fourthStub loading,
        // fifthStub the search-empty state, sixthStub is used by applyTitle. layoutResource must
        // be set before inflate().
        when (statusModel.netStatusValue) {
            ShowState.BASE_SHOW_LOADING -> {
                // loading
                if (!baseBinding.fourthStub.isInflated) {
                    baseBinding.fourthStub.viewStub?.layoutResource = loadingLayoutId
                    baseBinding.fourthStub.viewStub?.inflate()
                }
            }

            ShowState.BASE_SHOW_NET_ERROR -> {
                // The toast and error screen appear only while the fragment is attached to an
                // activity.
                activity?.let {
                    ToastUtils.showDefault(it)
                    showServiceError()
                }
            }

            ShowState.BASE_SHOW_CONTENT -> {
                contentView?.let {
                    it.visibility = View.VISIBLE
                } ?: run {
                    titleView?.visibility = View.VISIBLE
                }
            }

            ShowState.BASE_SHOW_SERVICE_ERROR -> {
                // service error
                showServiceError()
            }

            ShowState.BASE_SHOW_DATA_EMPTY -> {
                // 数据为空
                if (!baseBinding.secondStub.isInflated) {
                    baseBinding.secondStub.viewStub?.layoutResource = emptyLayoutId
                    baseBinding.secondStub.viewStub?.inflate()?.let { emptyView ->
                        val tvTips = emptyView.findViewById<TextView>(Res.id.tv_tips)
                        // The tip text is set only on the first inflation. Later empty states skip
                        // this block and keep the first message.
                        statusModel.msgTipsValue?.let {
                            tvTips.text = it
                        }
                    }
                }
                contentView?.let {
                    it.visibility = View.GONE
                } ?: run {
                    titleView?.visibility = View.GONE
                }
            }

            ShowState.BASE_SHOW_SEARCH_DATA_EMPTY -> {
                if (!baseBinding.fifthStub.isInflated) {
                    baseBinding.fifthStub.viewStub?.layoutResource = searchEmptyLayoutId
                    baseBinding.fifthStub.viewStub?.inflate()
                }
                contentView?.let {
                    it.visibility = View.GONE
                } ?: run {
                    titleView?.visibility = View.GONE
                }
            }
        }
    }

    private fun applyTitle(titleModel: TitleBarConfig) {
        // 标题高度
        if (!baseBinding.sixthStub.isInflated) {
            baseBinding.sixthStub.viewStub?.inflate()
            titleView?.let {
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                // Converts 48 dp to pixels. For example, density 3.0 gives 144 px. With no
                // activity the margin is 0.
                layoutParams.topMargin = activity?.let { activity -> (activity.resources.displayMetrics.density * 48).toInt() } ?: 0
                titleView?.layoutParams = layoutParams
            }
        }
        // 取消内容的顶部间距
        if (titleModel.leftIconEnabled) {
            titleView?.let {
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                // Multiplying by 0 always yields a top margin of 0, overriding the 48 dp set on
                // first inflation.
                layoutParams.topMargin = activity?.let { activity -> (0 * activity.resources.displayMetrics.density).toInt() } ?: 0
                titleView?.layoutParams = layoutParams
            }
        }
    }

    /**
     * Public, so subclasses can show the error screen directly. It hides contentView, or titleView
     * when contentView is null.
     */
    fun showServiceError() {
        if (!baseBinding.thirdStub.isInflated) {
            baseBinding.thirdStub.viewStub?.layoutResource = errorLayoutId
            baseBinding.thirdStub.viewStub?.inflate()
        }
        contentView?.let {
            it.visibility = View.GONE
        } ?: run {
            titleView?.visibility = View.GONE
        }
    }

    private fun inflateTitleBar() {
        if (!baseBinding.firstStub.isInflated) {
            baseBinding.firstStub.viewStub?.layoutResource = getLayoutId()
            titleView = baseBinding.firstStub.viewStub?.inflate()
            if (titleView != null) {
                // dataBinding is assigned only when inflation returns a view. The ViewModel is
                // then exposed to the subclass layout under variableId.
                dataBinding = BindingUtils.bind(titleView!!)!!
                dataBinding.setVariable(variableId, viewModel)
            }
        }
    }

    /**
     * Expects a window token such as view.windowToken. A null token does nothing.
     */
    fun hideSoftKeyboard(token: IBinder?) {
        token?.let {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}

/*
 * Inflates a data-binding layout from the constructor's layout id and then prepares a view model
 * once the view exists. The view model's class is read from the subclass's generic type arguments,
 * so no factory code is needed. The view model is bound to the layout variable named by
 * getVariableId before initData runs. onCreateView must assign binding before onViewCreated,
 * because initViewModel reads it. The loading dialog is built lazily the first time showLoading or
 * dismissLoading runs.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.prilara.im.base.BaseLoadingViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<VM : BaseLoadingViewModel, T : ViewDataBinding>(val layoutId: Int): Fragment() {

    lateinit var viewModel: VM
    lateinit var binding: T
    var loadingDialog: Speeds? = null

    abstract fun initData()
    abstract fun getVariableId(): Int

    private fun initViewModel() {
        val type = getViewModelClass()
        // Scoped to this fragment, so the provider returns the instance it already holds for this
        // fragment or creates one of the given class.
        viewModel = ViewModelProviders.of(this).get(type)
        binding.setVariable(getVariableId(), viewModel)
        viewModel.onReset()
    }

    // The view model class is the first type argument of the subclass's generic superclass
    private fun getViewModelClass(): Class<VM> {
        val actualType = javaClass.genericSuperclass
        if (actualType is ParameterizedType) {
            // For class ChatFragment : BaseBindingFragment<ChatViewModel, ChatBinding>, index 0
            // resolves to ChatViewModel; this holds only when the concrete class extends this
            // class directly with concrete type arguments.
            @Suppress("UNCHECKED_CAST")
            return actualType.actualTypeArguments[0] as Class<VM>
        }
        @Suppress("UNCHECKED_CAST")
        return actualType as Class<VM>
    }

    private fun ensureLoadingDialog() {
        // Both showLoading and dismissLoading call this, so a dismiss before any show still
        // creates the dialog once; later calls reuse it.
        if (null == loadingDialog) {
            val dialog = Speeds(activity)
            loadingDialog = dialog
            dialog.setStyle(1).setLoadingStyle().setOutsideCancelable()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned here rather than later because onViewCreated binds the view model into this
        // binding right after.
        binding = BindingComponents.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initData()
    }

    fun showLoading() {
        ensureLoadingDialog()
        loadingDialog?.show()
    }

    fun dismissLoading() {
        ensureLoadingDialog()
        loadingDialog?.dismiss()
    }
}

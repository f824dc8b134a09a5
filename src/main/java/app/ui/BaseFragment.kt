/*
 * Inflates the layout id a subclass supplies, without attaching it to the container, and logs each
 * view creation under the concrete class name; loadData and onInitialize are declared for
 * subclasses but nothing here calls them.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    abstract fun loadData()

    open fun onInitialize() =
    Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.INSTANCE.debug(javaClass.simpleName, " --- onViewCreated")
    }
}

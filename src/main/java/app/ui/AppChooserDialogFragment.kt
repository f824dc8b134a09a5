/*
 * Shows a bottom-anchored dialog that lists installed apps from a fixed package list and sends a
 * file to the one the user taps. newInstance stores the file path in the arguments under
 * "EXTRA_URL". onViewCreated reads that path, resolves each listed package through PackageManager
 * into an AppInfo and hands the list to AppListAdapter. A row tap calls launchFileIntent, which
 * builds a file intent aimed at that package and closes the dialog once the activity starts.
 * onCreateView sets binding, and onViewCreated relies on it.
 */
package app.ui

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.prilara.im.kit.R
import java.io.File

/**
 * @Description: 分享给其他app的dialog
 */

class AppChooserDialogFragment : BaseDialogFragment() {

    /**
     * Holds the layout inflated in onCreateView so onViewCreated can wire the list and the cancel
     * button.
     */
    private var binding: FileDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            Dialog(requireActivity(), R.style.Dialog_AppCompat_Bottom)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        // The edited attributes are assigned back to the window so that full width, content height
        // and bottom gravity take effect.
        dialog.window?.attributes?.also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.BOTTOM
            dialog.window!!.attributes = it
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the binding for onViewCreated and returns its root as the fragment's view.
        FileDialogBinding.inflate(inflater,container,false).also {
            binding = it
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the fragment was not built through newInstance; each AppInfo then carries a
        // null filePath.
        val url = arguments?.getString("EXTRA_URL")
        val pMgr = view.context!!.packageManager
        // A package that is not installed makes getPackageInfo throw, and that entry maps to null
        // and is filtered out. With none of the packages installed, the adapter gets an empty
        // list.
        val appList = packageNames.map {
            try {
                val pInfo = pMgr.getPackageInfo(it, 0)
                AppInfo(
                    pInfo.applicationInfo?.loadIcon(pMgr),
                    pInfo.applicationInfo?.let { info ->
                        pMgr.getApplicationLabel(info).toString()
                    },
                    it,
                    url
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }.filterNotNull()
        binding?.run {
            recyclerView.adapter = AppListAdapter(appList)
            cancelView.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    /**
     * Plain holder; child views are looked up with AppItemBinding.bind in onBindViewHolder.
     */
    class AppViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)

    inner class AppListAdapter(val datas: List<AppInfo>) :
        RecyclerView.Adapter<AppViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AppViewHolder {
            return AppViewHolder(
                AppItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).root
            )
        }

        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
            AppItemBinding.bind(holder.itemView).run {
                val item = getItem(position)
                icon.setImageDrawable(item.icon)
                label.text = item.label
                // Passes the enclosing fragment so the launcher can dismiss it after a successful
                // start.
                root.setOnClickListener {
                    launchFileIntent(item,this@AppChooserDialogFragment,it)
                }
            }
        }

        override fun getItemCount(): Int = datas.size
        fun getItem(index: Int) = datas[index]
    }

    class AppInfo(
        var icon: Drawable? = null,
        var label: String? = null,
        var packageName: String? = null,
        var filePath: String? = null
    )

    companion object Launch {

        /**
         * The only packages the dialog offers, in display order.
         */
        val packageNames = listOf(
            "com.tdx.AndroidNew",
        )

        fun newInstance(fileUrl: String): AppChooserDialogFragment {
            val fragment = AppChooserDialogFragment()
            val bundle = Bundle()
            bundle.putString("EXTRA_URL", fileUrl)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * setPackage sends the intent straight to the chosen app instead of through a system
         * chooser. Dismissal runs only if startActivity returns normally, so a null path or a
         * missing activity leaves the dialog open.
         */
        fun launchFileIntent(item: AppInfo, fragment: AppChooserDialogFragment, it: View) {
            try {
                val fileIntent = FileIntents.createFileIntent(
                    it.context,
                    File(item.filePath!!)
                )
                //分享给指定的app，取消选择器
                fileIntent.setPackage(item.packageName)
                it.context.startActivity(fileIntent)
                fragment.dismissAllowingStateLoss()
            } catch (e: Throwable) {
                // launch failures are ignored
            }
        }
    }


}

/*
 * Lets the user pick a group's chat limit from a list defined in resources and save it through the
 * group view model. The starting value comes from the launching intent, and that value's row
 * starts checked. Each tap moves the single check and enables Save only when the choice differs
 * from the start. After a save request, the manageResult observer returns the chosen value to the
 * caller or shows the error.
 */
package com.ixviria.qxda.im.ui.setting

import androidx.core.content.ContextCompat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.DataListAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import com.prilara.im.base.mvvm.BaseMvvmActivity
import app.ui.ActChatLimitListBinding
import app.ui.LayoutTypes
import app.ui.SecondaryViewModel
import app.ui.SelectItem
import app.ui.ToastUtils
import com.prilara.im.kit.ResourceIds
import com.prilara.im.kit.group.GroupInfoManageViewModel
import com.prilara.im.kit.net.base.StatusResult
import com.ixviria.qixunda.im.R
import com.ixviria.qxda.model.LanguageInfo

class SelectChatLimitAct : BaseMvvmActivity<ActChatLimitListBinding, GroupInfoManageViewModel>(),
    SecondaryViewModel<SelectItem> {
    /**
     * Read from the intent's group_id extra. It is null when the caller omits it, and it is passed
     * unchanged to the update request.
     */
    val groupId by lazy {
        intent.getStringExtra("group_id")
    }

    val chatLimit by lazy {
        intent.getIntExtra(EXTRA_CHAT_LIMIT, 0)
    }

    private lateinit var mAdapter: DataListAdapter<SelectItem>
    private lateinit var tvRightAction: TextView
    /**
     * initialLimit keeps the opening value. selectedLimit changes only on an item tap, and the two
     * are compared to decide whether anything needs saving.
     */
    private var initialLimit = 0
    private var selectedLimit = 0

    override fun getLayoutId(): Int = R.layout.SELECT_CHAT_LIMIT

    override fun initViews() {
        mAdapter = DataListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.DIVIDER)!!)
        binding.recyclerView.addItemDecoration(decoration)
        mAdapter.setHeaderFactory(this)
        initialLimit = chatLimit
        mAdapter.addItems(
            buildLimitItems(this, initialLimit),
        )
    }

    override fun initListeners() {
        setSupportActionBar(binding.includedLayout.toolbar)
        binding.includedLayout.tvTitle.setText(R.string.CHAT_LIMIT_TITLE)
        tvRightAction = binding.includedLayout.tvRight
        tvRightAction.visibility = View.VISIBLE
        tvRightAction.setText(ResourceIds.Strings.SAVE)
        // Save starts disabled. Only updateSaveButton enables it, after a tap picks a value
        // different from initialLimit.
        tvRightAction.isEnabled = false
        tvRightAction.setOnClickListener { _: View ->
            saveChatLimit()
        }
    }

    override fun getBindingVariable(): Int = LayoutTypes.CONTENT

    override fun initView() {
        viewModel.manageResult.observe(this) { result: StatusResult? ->
            if (result == null) {
                return@observe
            }
            // On success the chosen value goes back as the chat_limit extra with RESULT_OK. On
            // failure the screen stays open and shows the result's message.
            if (result.isSuccess()) {
                val intent: Intent = Intent()
                intent.putExtra(EXTRA_CHAT_LIMIT, selectedLimit)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                ToastUtils.INSTANCE.showToast(this@SelectChatLimitAct, result.getMessage())
            }
        }
    }

    /**
     * Names and values are parallel arrays, walked by index up to the length of names, so values
     * needs at least as many entries. With values [0, 5, 10] and curValue 5, only the second row
     * is checked; a curValue that matches no entry leaves every row unchecked.
     */
    fun buildLimitItems(context: Context, curValue: Int): List<SelectItem> {
        val resources: Resources = context.resources
        val names = resources.getStringArray(R.array.CHAT_LIMIT_NAMES)
        val values = resources.getIntArray(R.array.CHAT_LIMIT_VALUES)
        val items: MutableList<SelectItem> = ArrayList()
        val n = names.size
        for (i in 0 until n) {
            val info: LanguageInfo = LanguageInfo()
            info.name = names[i]
            info.codeNum = values[i]
            val item = SelectItem(info)
            item.getCheckState().setChecked(curValue == values[i])
            items.add(item)
        }
        return items
    }

    fun updateSaveButton() {
        tvRightAction.isEnabled = selectedLimit != initialLimit
    }

    override fun onItemClick(view: View?, itemModel: SelectItem) {
        selectedLimit = itemModel.getInfo().codeNum
        // Every row is rechecked against the tapped one, so exactly one stays checked. Tapping
        // back to the original value disables Save again.
        for (item in mAdapter.items) {
            item.getCheckState().setChecked(item == itemModel)
        }
        updateSaveButton()
    }

    fun saveChatLimit() {
        // An unchanged choice closes without a request or a result. Otherwise the outcome arrives
        // later through the manageResult observer.
        if (selectedLimit == initialLimit) {
            finish()
        } else {
            viewModel.updateFrequencyLimit(groupId, selectedLimit)
        }
    }

    companion object {
        const val EXTRA_CHAT_LIMIT = "chat_limit"
    }
}

/*
 * Shows a vertical list of demo items. Pressing the cancel button fetches the items through a
 * loading request, with the loading indicator shown first and dismissed last. The result is stored
 * in the view model and wrapped as MainViewModel rows for the adapter. setupRecycler must run
 * before a submit, because the adapter is only created there.
 */
package com.prilara.im.base.demo

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ButtonListBinding
import app.ui.DemoAdapter
import app.ui.DemoServices
import app.ui.DemoViewModel
import app.ui.IndexConstants
import app.ui.ItemModel
import app.ui.MainViewModel
import app.ui.SecondaryViewModel
import app.ui.loadRequest
import app.ui.scopeOf
import com.prilara.im.base.BaseActivity
import com.prilara.im.base.R
import java.util.ArrayList
import java.util.Random
import kotlin.math.min

/**
 * 列表界面
 */
class DemoActivity :
    BaseActivity<DemoViewModel, ButtonListBinding>(R.layout.activity_demo),
    SecondaryViewModel<ItemModel> {
    /**
     * Stays null until setupRecycler runs, and the safe calls in submitDemoItems skip updates
     * until then.
     */
    private var adapter: DemoAdapter? = null

    override fun getContentLayoutId() = IndexConstants.DEMO_LAYOUT

    override fun initView(savedInstanceState: Bundle?) {
        setupRecycler()
        binding.cancelButton.setOnClickListener {
            scopeOf(this@DemoActivity).loadRequest({
                showLoading()
            }, {
                DemoServices.provide().fetchItems()
            }, bodyAction = {
                viewModel.items = it ?: ArrayList()
                submitDemoItems()
            }, lastAction = {
                dismissLoading()
            })
        }
    }

    private fun setupRecycler() {
        binding.itemList.layoutManager = LinearLayoutManager(this).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        adapter = DemoAdapter().also {
            it.setHeaderFactory(this)
        }
        binding.itemList.adapter = adapter
    }

    override fun onItemClick(view: View?, itemModel: ItemModel) {
        if (itemModel is MainViewModel) {
        } else {
        }
    }

    private fun pickRandomInfo() {
        Random().apply {
            var chosenInfo: DemoInfo? = null
            for (i in 0..min(viewModel.items.size - 1, 10)) {
                chosenInfo = viewModel.items[nextInt(10)]
            }
            viewModel.selection.select(chosenInfo)
        }
    }

    private fun submitDemoItems() {
        ArrayList<ItemModel>().also {
            // The break comes after the add, so indices 0 through 11 go in. With 20 items, 12 rows
            // are added, and an empty list gives an empty range.
            for (i in 0..viewModel.items.size - 1) {
                it.add(MainViewModel(viewModel.items[i]))
                if (i > 10) break
            }

            // Clears the adapter first, so each fetch replaces the rows instead of appending to
            // them.
            adapter?.clearItems(false)
            adapter?.addItems(it)
        }
    }
}

/*
 * Binds every row of one layout from items. The holder keeps its binding, and onBindViewHolder
 * sets the row's item and the shared view model under their variable ids, then runs the bindings
 * at once. items is read at each call, so a change to it shows only after a notify call.
 */
package com.prilara.im.base.adapter.single

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list of one row layout: each row's binding gets its item and the view model under the given variable ids. */
class SingleAdapter<T>(
    private val viewModel: Any,
    private val items: List<T>,
    private val layoutId: Int,
    private val itemVariableId: Int,
    private val viewModelVariableId: Int,
) : RecyclerView.Adapter<SingleAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setVariable(itemVariableId, items[position])
        holder.binding.setVariable(viewModelVariableId, viewModel)
        /**
         * Bindings run now rather than on the next frame, so a recycled row never shows its
         * previous item's values.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}

/*
 * Exposes a data binding's root view as an adapter view holder.
 */
package com.prilara.im.base.holder

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseBindHolder(binding: ViewDataBinding) : BaseViewHolder(binding.root)

/*
 * Holds data-binding state for a payment method screen, two check flags and the chosen method
 * name, plus click handlers for recharge, method choice, adding a card and paying, all with empty
 * bodies.
 */
package com.ixviria.qxda.my.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.prilara.im.base.viewmodel.BaseVMViewModel

class PayMethodViewModel : BaseVMViewModel() {
    var balanceChecked = ObservableBoolean(false)
    
    var cardChecked = ObservableBoolean(false)
    
    var payMethodName = ObservableField<String>()

    fun onRechargeClick(context: Context) {
    }

    fun onPayMethodClick(context: Context) {
    }

    fun onAddCardClick(context: Context) {
    }

    fun onPayClick(context: Context) {
    }
}

/*
 * Base view model that adds an error LiveData and a generic UiState holder to ClearableViewModel,
 * and implements Parcelable without writing any state, so an unparceled instance is a fresh
 * default one.
 */
package com.prilara.im.base.mvvm

import android.os.Parcel
import android.os.Parcelable
import app.ui.ClearableViewModel
import androidx.lifecycle.MutableLiveData

open class BaseViewModel : ClearableViewModel, Parcelable {

    /**
     * Immutable snapshot of a screen request; every field has a default, so UiState() means idle,
     * with no data or message.
     */
    open class UiState<T>(
        val loading: Boolean = false,
        val finished: Boolean = false,
        val data: T? = null,
        val message: String? = null
    )

    val exceptionLiveData: MutableLiveData<Throwable> = MutableLiveData()

    constructor()

    constructor(parcel: Parcel) : this() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseViewModel> {

        override fun createFromParcel(parcel: Parcel): BaseViewModel {
            return BaseViewModel(parcel)
        }

        override fun newArray(size: Int): Array<BaseViewModel?> {
            return arrayOfNulls(size)
        }
    }
}

package com.prilara.im.base.permission

import android.content.Context
import app.ui.PermissionCallback2
import app.ui.PermissionChecker3

/** A permission request with its rationale and denial texts, asked through the app's PermissionChecker3. */
class PermissionHelper private constructor(private val checker: PermissionChecker3) {
    fun permissions(vararg permissions: String) = apply { checker.setPermissions2(*permissions) }

    fun rationale(text: String) = apply { checker.setExtraDesc(text) }

    fun deniedMessage(text: String) = apply { checker.denyMessage = text }

    fun callback(callback: PermissionCallback) = apply {
        checker.setPermissionListener2(object : PermissionCallback2 {
            override fun onGrantedReadMediaVisualUserSelected() = callback.onGranted()

            override fun onPermissionDenied() = callback.onDenied()

            override fun onPermissionGranted() = callback.onGranted()
        })
    }

    fun request() = checker.check()

    companion object {
        @JvmStatic
        fun with(context: Context) = PermissionHelper(PermissionChecker3.create(context))
    }
}

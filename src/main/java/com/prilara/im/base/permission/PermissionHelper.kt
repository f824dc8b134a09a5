/*
 * Wraps one PermissionRequestBuilder made by with. permissions, rationale, deniedMessage and
 * callback each set one value on it and return this helper for chaining, and request starts the
 * check.
 */
package com.prilara.im.base.permission

import android.content.Context
import app.ui.PermissionRequestListener
import app.ui.PermissionRequestBuilder

/** A permission request with its rationale and denial texts, asked through the app's PermissionRequestBuilder. */
class PermissionHelper private constructor(private val checker: PermissionRequestBuilder) {
    fun permissions(vararg permissions: String) = apply { checker.setPermissions2(*permissions) }

    fun rationale(text: String) = apply { checker.setExtraDesc(text) }

    fun deniedMessage(text: String) = apply { checker.denyMessage = text }

    fun callback(callback: PermissionCallback) = apply {
        checker.setPermissionListener(object : PermissionRequestListener {
            // Two grant outcomes, a full grant and a user-selected media grant, both end in
            // onGranted, so the caller cannot tell them apart.
            override fun onGrantedReadMediaVisualUserSelected() = callback.onGranted()

            override fun onPermissionDenied() = callback.onDenied()

            override fun onPermissionGranted() = callback.onGranted()
        })
    }

    fun request() = checker.check()

    companion object {
        @JvmStatic
        fun with(context: Context) = PermissionHelper(PermissionRequestBuilder.create(context))
    }
}

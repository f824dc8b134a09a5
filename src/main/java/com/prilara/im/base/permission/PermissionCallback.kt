package com.prilara.im.base.permission

/** The answer to a permission request. */
interface PermissionCallback {
    fun onGranted()

    fun onDenied()
}

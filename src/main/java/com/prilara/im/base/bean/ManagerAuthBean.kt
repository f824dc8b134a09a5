/*
 * Pairs a nullable permission code and description with a mutable status flag defaulting to false.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

data class ManagerAuthBean (
        val permissionCode:String? = null, //权限码
        val permissionDesc:String? = null, //权限功能描述
        var status:Boolean = false, //权限状态
) : BaseBean()

/*
 * Immutable data class holding three nullable group-id lists, each defaulting to null.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

data class AuthGroupDo(
    val createGroupIds: List<String>? = null,
    val manageGroupIds: List<String>? = null,
    val joinGroupIds: List<String>? = null
) : BaseBean()

/*
 * Immutable group details plus a bar height; every field is nullable and defaults to null.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

data class H5PageArgsBean(
    val groupId: String? = null,
    val groupName: String? = null,
    val groupNumPeople: String? = null,
    val groupPortrait: String? = null,
    val BarHeight: Int? = null,
) : BaseBean()

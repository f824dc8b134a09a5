/*
 * Carries one gift event: sender, receiver, gift identity, message text and display asset URLs;
 * only the receiver id and nick name are non-null.
 */
package com.ixviria.qxda.model

import com.prilara.im.base.BaseBean

data class GlobalGiftInfo(
    val send_user_id: String?,
    val nick_name: String?,
    val avatar: String?,
    val receive_user_id: String,
    val receive_nick_name: String,
    val receive_avatar: String?,
    val full_msg: String?,
    val gift_icon: String?,
    val gift_id: String?,
    val name: String?,
    val bg_pag_url: String?,
    val big_show_url:String?,
) : BaseBean()

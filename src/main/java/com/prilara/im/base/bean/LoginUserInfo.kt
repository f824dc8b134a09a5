package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

/**
 * 登录后存储的用户信息
 */
data class LoginUserInfo(var id: Long,
                         var userName: String, // 用户名
                         var userId:String, //账号ID
                         var email:String, // 邮箱
                         var phone:String, // 手机号
                         var createAt:String, // 创建时间
                         var updateAt:String, // 更新时间
                         var deleteAt:String, // 删除时间
                         var del: Int,// 是否删除
                         var touristStatus:Boolean, //是否游客登录
                         var touristId:String, //游客ID
                         var deviceId:String,
                         var countryCode:String,
): BaseBean() {
}

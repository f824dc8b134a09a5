/*
 * Describes a timed-clear option and turns it into a duration in milliseconds or a display label.
 */
package com.prilara.im.base.bean

import com.prilara.im.base.BaseBean

/**
 * 定时清除类型
 */
open class TimingClearTypeBean(
    var timeIndex:Long = 0,
    var timeType: String,
    var timeTypeCode:Int = 0,// 0-未设置，1-天，2-周，3-月，4-265天
    var isSelect:Boolean = false
):BaseBean() {

    /**
     * 计算时长（毫秒），未设置或未知类型返回-1
     */
    fun getTimeMillis(): Long {

        if (timeTypeCode == 0) {// 未设置，不根据下标计算

            return -1
        }

        // The day count is scaled to milliseconds, e.g. index 2 with code 2 gives 14 days =
        // 1209600000; unknown codes return -1 unscaled.
        return when(timeTypeCode){
            1 -> timeIndex*1
            2 -> timeIndex*7
            3 -> timeIndex*30
            4 -> timeIndex*265
            else -> return -1
        }*24* 60 * 60 * 1000
    }

    /**
     * Unset options show only timeType; otherwise timeIndex is prefixed.
     */
    fun getTimeLabel():String{
        if(timeTypeCode == 0){
            return timeType
        }
        return "$timeIndex$timeType"
    }
}

/*
 * Carries one certification application's details, including its area list and an operation
 * record, and turns the comma-separated areaCode into area names by matching each code against
 * areaInfo.
 */
package com.prilara.im.kit.bean

import java.util.Date
import com.prilara.im.base.BaseBean

data class CertificationDetailBean(
    val id: Long,
    val userId: String,
    val userInfoId: Long,
    val type: Int,
    val groupId: String,
    val groupMembers: Int,
    val subjectName: String,
    val subjectType: String,
    val areaCode: String?,
    val address: String,
    val email: String,
    val draft: Boolean,
    val applyStatus: Int,
    val commitTime: Date,
    val passTime: Date,
    val endTime: Date,
    val effectiveDuration: Int,
    val isPay: Boolean,
    val introduction: String,
    val orderId: String,
    val payAmount: Int,
    val payCurrency: String,
    val areaInfo: List<AreaInfo>,
    val operateRecord: OperateRecord,
    val groupJobs: List<String>,
    val attachUrls: List<String>
) : BaseBean() {
    /** Names of the areas whose ids are listed, comma-separated, in [areaCode], each followed by a space. */
    fun getAreaNames(): String {
        val builder = StringBuilder()
        // A null areaCode gives an empty string; codes are compared untrimmed, and output follows
        // the order of codes, not of areaInfo.
        areaCode?.split(",")?.forEach { code ->
            for (info in areaInfo) {
                // Every match appends, so repeated codes repeat names; e.g. areaCode "1,2" with
                // areas 1=A, 2=B gives "A B " with its trailing space.
                if (code == info.vcAreaId) {
                    builder.append(info.vcName).append(" ")
                }
            }
        }
        return builder.toString()
    }
}

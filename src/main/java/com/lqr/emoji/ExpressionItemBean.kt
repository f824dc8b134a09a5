/*
 * Data holder for an expression item, carrying a nullable image URL.
 */
package com.lqr.emoji

import com.prilara.im.base.BaseBean

class ExpressionItemBean(
    var imageUrl:String?
) : BaseBean()

package com.lqr.emoji

import app.ui.BaseBean

/**
 * imageUrl is nullable, so readers must handle a missing URL.
 */
class ExpressionItemBean(
    var imageUrl:String?
) : BaseBean()

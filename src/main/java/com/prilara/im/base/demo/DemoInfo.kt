/*
 * Holds a nullable title and url for one demo list item.
 */
package com.prilara.im.base.demo

import app.ui.BaseItem

/**模拟item的数据*/

class DemoInfo : BaseItem() {
    var title: String? = null
    var url: String? = null
}

/*
 * Open BaseBean subclass that adds a mutable version string, empty by default.
 */
package com.prilara.im.base

open class BaseApiReqInfo : BaseBean() {
    var version: String = ""
}

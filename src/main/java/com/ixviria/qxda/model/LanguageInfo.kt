/*
 * Holds a language's name, code string and numeric code.
 */
package com.ixviria.qxda.model

import com.prilara.im.base.BaseBean

class LanguageInfo : BaseBean(){
    var name :String = ""
    var code : String = ""
    var codeNum : Int = 0
}

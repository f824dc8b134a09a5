package com.prilara.im.kit.viewmodel

import com.prilara.im.base.BaseLoadingViewModel

/**
 * The built-in avatars the avatar screen offers (their addresses).
 */
class AvatarViewModel : BaseLoadingViewModel() {
    val avatars: MutableList<String> = ArrayList()
}

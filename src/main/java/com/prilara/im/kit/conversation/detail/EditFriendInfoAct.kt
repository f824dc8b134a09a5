/*
 * Lets the user set a local alias for a friend or remove that friend. The shown name comes first
 * from the cached user record and then from a live view-model stream; both go through
 * applyUserInfo, which also sets the value that saving compares against. Removal asks for
 * confirmation, deletes the friend, drops the single chat with them, and then either opens the
 * main screen or returns a result.
 */
package com.prilara.im.kit.conversation.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.ui.BR
import app.ui.ConfirmDialog
import app.ui.DebugLog
import app.ui.OperationCallback
import app.ui.ProfileEditBinding
import app.ui.ProfileEditViewModel
import app.ui.ToastUtils
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager
import com.prilara.im.base.BaseActivity
import com.prilara.im.kit.R

class EditFriendInfoAct : BaseActivity<ProfileEditViewModel, ProfileEditBinding>(
    R.layout.activity_edit_friend_info
) {
    lateinit var tvRightAction: TextView

    /**
     * Read lazily from the launch intent and null when the extra is missing. It is passed
     * unchanged to every lookup and request below.
     */
    private val userId by lazy { intent.getStringExtra("user_id") }
    /**
     * When true, a successful removal opens the main screen instead of returning a result and
     * finishing.
     */
    private val launchMainOnRemove by lazy { intent.getBooleanExtra("boolean_key", false) }

    override val contentLayoutId: Int
        get() = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {
        // Fills the fields at once from the local record. A null record is skipped, and the
        // observer below fills the fields later.
        ChatManager.Instance().getUserInfo(userId, false)?.let(::applyUserInfo)

        binding.imageView.setOnClickListener {
            binding.editText.setText("")
        }

        tvRightAction = findViewById(R.id.tv_right_action)!!
        tvRightAction.apply {
            visibility = View.VISIBLE
            setText(R.string.save)
            setOnClickListener {
                saveFriendAlias()
            }
        }

        findViewById<TextView>(R.id.tv_remove_friend)!!.setOnClickListener {
            val title = getString(R.string.remove_friend_title)
            val message = getString(R.string.remove_friend_message)
            ConfirmDialog(this, title = title, content = message).apply {
                innerCallback { removeFriend() }
            }.show()
        }

        with(viewModel.userInfoLive(userId, true)) {
            observe(this@EditFriendInfoAct) {
                // Null emissions are ignored, so the values already shown are kept.
                if (it != null) {
                    applyUserInfo(it)
                }
            }
        }
    }

    private fun applyUserInfo(userInfo: UserInfo) {
        viewModel.portrait.set(userInfo.portrait)
        // Picks the first non-empty value in the order alias, display name, account name. isEmpty
        // also counts null as empty.
        when {
            !TextUtils.isEmpty(userInfo.friendAlias) -> viewModel.nickname.set(userInfo.friendAlias)
            !TextUtils.isEmpty(userInfo.displayName) -> viewModel.nickname.set(userInfo.displayName)
            else -> viewModel.nickname.set(userInfo.name)
        }
    }

    private fun saveFriendAlias() {
        val oldName = viewModel.nickname.get()
        val newName = binding.editText.text.toString().trim()
        // The old value is whatever applyUserInfo chose, so it may be a display name rather than
        // an alias. For example, a shown "Ann" and a typed " Ann " are equal after trimming, so
        // the screen closes without sending a request.
        if (TextUtils.equals(oldName, newName)) {
            finish()
            return
        }

        showLoading()
        viewModel.setFriendAlias(userId, newName).observe(this) { result ->
            dismissLoading()
            // On failure the screen stays open so the user can try again.
            if (result.isSuccess) {
                ToastUtils.INSTANCE.showToast(this, getString(R.string.modify_success))
                finish()
            } else {
                ToastUtils.INSTANCE.showToast(this, getString(R.string.modify_failed) + ": " + result.errorCode)
            }
        }
    }

    private fun removeFriend() {
        showLoading()

        ChatManager.Instance().deleteFriend(
            userId,
            object : OperationCallback {
                override fun onFailure(errorCode: Int) {
                    dismissLoading()
                    DebugLog.log(className, "removeFriend fail -> $errorCode")
                    ToastUtils.INSTANCE.showToast(
                        this@EditFriendInfoAct,
                        getString(R.string.remove_friend_failed) + ": " + errorCode
                    )
                }

                override fun onSuccess() {
                    // The one-to-one chat with the former friend is removed only after the
                    // deletion has succeeded.
                    ChatManager.Instance().removeConversation(
                        Conversation(
                            Conversation.ConversationType.Single,
                            userId,
                            0
                        ),
                        true
                    )

                    dismissLoading()
                    ToastUtils.INSTANCE.showToast(this@EditFriendInfoAct, getString(R.string.remove_friend_success))

                    if (launchMainOnRemove) {
                        Intent("${packageName}.main").let {
                            startActivity(it)
                        }
                    } else {
                        // The caller receives RESULT_OK with is_finish_key set to true.
                        Intent().apply {
                            putExtra("is_finish_key", true)
                        }.let {
                            setResult(Activity.RESULT_OK, it)
                        }
                        finish()
                    }
                }

            }
        )
    }
}

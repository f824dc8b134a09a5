/*
 * Lets the signed-in user approve or reject a login on another platform, identified by a token.
 * `start` first asks LoginManager to begin that login and opens this screen only on success,
 * passing the token and the session's platform as extras. `initViews` shows the platform name in
 * the title and wires the confirm button to `confirmLogin` and the action button to `cancelLogin`.
 * Each call closes the screen on success and shows a toast with any error message.
 */
package com.ixviria.qxda.im.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import app.ui.BR
import app.ui.DevicesViewBinding
import app.ui.FlagNameUtil
import app.ui.LoginManager
import app.ui.ToastUtils
import app.ui.onClick
import cn.wildfirechat.client.Platform
import cn.wildfirechat.remote.ChatManager
import com.prilara.im.base.mvvm.BaseMvvmActivity
import com.ixviria.qixunda.im.R
import com.ixviria.qxda.model.PCSession
import com.ixviria.qxda.my.viewmodel.DevicesViewModel

class PCOrWebLoginAct : BaseMvvmActivity<DevicesViewBinding, DevicesViewModel>() {
    
    /**
     * Read from the launching intent on first access; it is null if the extra was not set.
     */
    val token by lazy { intent.getStringExtra("token") }
    
    companion object {
        fun start(context: Context, token: String) {
            val loginManager = LoginManager.getInstance()
            loginManager.startLogin(token, object : LoginManager.StartLoginCallback {
                override fun onSuccess(session: PCSession?) {
                    val intent = Intent(context, PCOrWebLoginAct::class.java)
                    intent.putExtra("token", token)
                    // 5 is the platform used when no session is returned
                    intent.putExtra("platform", session?.platform ?: 5)
                    // This flag is required because `context` may not be an Activity, and starting
                    // an activity from a non-Activity context without it throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                override fun onError(code: Int, msg: String?) {
                    // An error with a null message is dropped with no feedback to the user.
                    if (msg != null) {
                        ToastUtils.INSTANCE.showToast(context, msg)
                    }
                }
            })
        }
    }
    
    private fun onBackClick(v: View) {
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activityPcOrWebLogin

    override fun getBindingVariable(): Int = BR.viewModel

    override fun initData() {}

    override fun initViewModelCallbacks() {}

    override fun initViews() {
        super.initViews()
        // The back arrow only finishes the screen; it does not call `cancelLogin`.
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }
        // Reads the "token" key of the private "config" preferences, giving null if nothing is
        // stored; the result is passed as the first argument to `confirmLogin`.
        val userId = getSharedPreferences("config", MODE_PRIVATE).getString("token", null)
        val platform = (intent?.getIntExtra("platform", 5) ?: 5)
        // The platform number is used as an index into Platform's constants. `getOrNull` returns
        // null for any value outside that range, such as -1, so no name is produced.
        val name = Platform.values().getOrNull(platform)?.getPlatformName()
        // If no name is found, the title keeps the text from the layout.
        if (FlagNameUtil.isNotEmpty(name)) {
            binding.titleText.text = "允许 ${name} 登录"
        }
        binding.confirmButton.onClick {
            val loginManager = LoginManager.getInstance()
            loginManager.confirmLogin(userId, token, ChatManager.Instance().clientId, object :
                LoginManager.LoginConfirmCallback {
                override fun onSuccess() {
                    ToastUtils.INSTANCE.showToast(this@PCOrWebLoginAct, getString(R.string.loginSuccess))
                    finish()
                }

                override fun onError(code: Int, msg: String?) {
                    if (msg != null) {
                        ToastUtils.INSTANCE.showToast(this@PCOrWebLoginAct, msg)
                    }
                }
            })
        }
        
        binding.actionButton.onClick {
            val loginManager = LoginManager.getInstance()
            loginManager.cancelLogin(token, object :
                LoginManager.LoginConfirmCallback {
                override fun onSuccess() {
                    // A cancel that succeeds closes the screen without showing a toast, unlike the
                    // confirm path.
                    finish()
                }
                override fun onError(code: Int, msg: String?) {
                    if (msg != null) {
                        ToastUtils.INSTANCE.showToast(this@PCOrWebLoginAct, msg)
                    }
                }
            })
        }
    }
}

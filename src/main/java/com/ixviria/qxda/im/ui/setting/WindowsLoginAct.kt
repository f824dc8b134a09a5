/*
 * Confirms or cancels a desktop login for a scanned QR token. Launcher.start first calls
 * connectPcSession with the token and opens this screen only once the session is ready, passing
 * the token as the "token" extra. The login button sends the user token saved in "config"
 * preferences, the scanned token and ChatManager's client id to loginPcSession, the cancel button
 * sends the token to cancelPcLogin, and each closes the screen on success or toasts the failure
 * message.
 */
package com.ixviria.qxda.im.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import com.prilara.im.base.ktx.setDebounceClick
import com.prilara.im.base.mvvm.BaseMvvmActivity
import app.ui.ToastUtils
import cn.wildfirechat.remote.ChatManager
import com.ixviria.qixunda.R
import com.ixviria.qixunda.im.databinding.WindowsLoginActBinding
import com.ixviria.qxda.im.ImClient
import com.ixviria.qxda.model.PCSession
import com.ixviria.qxda.my.viewmodel.DevicesViewModel

class WindowsLoginAct : BaseMvvmActivity<WindowsLoginActBinding, DevicesViewModel>() {

    /**
     * Read once on first access; null when the extra is missing.
     */
    val token: String? by lazy {
        intent.getStringExtra("token")
    }

    override fun getLayoutId(): Int {
        return R.layout.act_windows
    }

    override fun getBindingVariable(): Int {
        return 7
    }

    override fun onPrepare() {

    }

    override fun initView() {
        super.initView()
        binding.title.setNavigationOnClickListener { view ->
            onNavClick(view)
        }
        val preferences = getSharedPreferences("config", MODE_PRIVATE)
        // Read once when the view is built, so a token saved later is not picked up; null when
        // absent and passed on as is.
        val userToken = preferences.getString("token", null)
        binding.tvLogin.setDebounceClick {
            ImClient.getInstance().loginPcSession(userToken, token, ChatManager.Instance().clientId, object : ImClient.LoginCallback {
                override fun onSuccess() {
                    ToastUtils.INSTANCE.showToast(
                        this@WindowsLoginAct,
                        getString(R.string.operation_successful)
                    )
                    finish()
                }

                override fun onUiFailure(code: Int, msg: String?) {
                    // A null message shows nothing and the screen stays open.
                    msg?.let { ToastUtils.INSTANCE.showToast(this@WindowsLoginAct, it) }
                }
            })
        }
        binding.cancelLogin.setDebounceClick {
            ImClient.getInstance().cancelPcLogin(token, object: ImClient.LoginCallback {
                override fun onSuccess() {
                    finish()
                }

                override fun onUiFailure(code: Int, msg: String?) {
                    msg?.let { ToastUtils.INSTANCE.showToast(this@WindowsLoginAct, it) }
                }

            })
        }
    }

    override fun onRetry() {

    }

    private fun onNavClick(view: View) {
        finish()
    }

    companion object Launcher {
        fun start(context: Context, token: String) {
            ImClient.getInstance()
                .connectPcSession(token, object : ImClient.PcSessionCallback {
                    override fun onSessionReady(session: PCSession?) {
                        val intent = Intent(context, WindowsLoginAct::class.java)
                        intent.putExtra("token", token)
                        // Needed because context may not be an Activity, and starting an activity
                        // from such a context without a new task flag can throw.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }

                    override fun onUiFailure(code: Int, msg: String?) {
                        msg?.let {
                            ToastUtils.INSTANCE.showToast(context, msg)
                        }
                    }
                })
        }
    }

}

/*
 * Shows which desktop clients of the account are online and starts desktop login by QR code.
 * initView wires the buttons, gets a DeviceLoginViewModel and observes its loginState; each
 * change, and setup when connectionStatus equals 1, runs refreshPcState, which mirrors
 * ChatManager's PC online list into the view model's flags and caches the latest entry per
 * platform slot in preferences. onActivityResult splits the scanned text into host and token and
 * passes the token to WindowsLoginAct only when the host matches the configured app server.
 */
package com.ixviria.qxda.im.ui.setting

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import cn.wildfirechat.client.Platform
import cn.wildfirechat.remote.ChatManager
import app.ui.RuntimeConfig
import app.ui.JsonUtils
import com.prilara.im.base.mvvm.BaseMvvmActivity
import app.ui.PreferenceStore as Preferences
import com.prilara.im.kit.qrcode.ScanQRCodeActivity
import com.prilara.im.kit.viewmodel.DeviceLoginViewModel
import com.ixviria.qixunda.R
import com.ixviria.qixunda.im.databinding.DevicesActBinding
import com.ixviria.qxda.my.viewmodel.DevicesViewModel
import org.apache.commons.lang3.StringUtils

class DevicesAct : BaseMvvmActivity<DevicesActBinding, DevicesViewModel>() {
    var loginViewModel: DeviceLoginViewModel? = null

    override fun getLayoutId(): Int = R.layout.act_devices

    override fun getBindingVariable(): Int = 7

    override fun onPrepare() {
    }

    override fun initView() {
        super.initView()
        binding.title.setNavigationOnClickListener { view ->
            onNavClick(view)
        }
        binding.devices.setOnClickListener { view ->
            onScanClick(view)
        }
        // Refreshes right away only when connectionStatus equals 1; otherwise the flags wait for
        // the first loginState change.
        loginViewModel = ViewModelProvider(this).get(DeviceLoginViewModel::class.java).apply {
            if (ChatManager.Instance().connectionStatus == 1) {
                refreshPcState()
            }
        }
        loginViewModel!!.loginState.observe(this) { value -> onLoginStateChanged(value) }
    }

    override fun onRetry() {
    }

    private fun onNavClick(view: View) {
        finish()
    }

    private fun onScanClick(view: View) {
        startActivityForResult(Intent(this, ScanQRCodeActivity::class.java), 1002)
    }

    /**
     * The passed value is ignored; a refresh is skipped only while connectionStatus equals 2, and
     * any other status leads to a full refresh.
     */
    private fun onLoginStateChanged(o: Any?) {
        if (ChatManager.Instance().connectionStatus == 2) {
            return
        }
        refreshPcState()
    }

    /**
     * 更新电脑端是否在线状态
     */
    private fun refreshPcState() {
        val winInfoStr =
            Preferences.getInstance().getString("WIN_DATA", "")
        val unsetInfoStr =
            Preferences.getInstance().getString("UNSET_DATA", "")
        // The has-data flags start from the cached JSON, so a device seen before stays listed
        // after it goes offline, while the online flags are reset below and set only for entries
        // in the current list.
        vm.hasWinData.set(!winInfoStr.isNullOrEmpty())
        vm.hasUnsetData.set(!unsetInfoStr.isNullOrEmpty())
        val pcOnlineInfos = ChatManager.Instance().pcOnlineInfos!!
        vm.winOnline.set(false)
        vm.unsetOnline.set(false)
        if (pcOnlineInfos.isNotEmpty()) {
            for (info in pcOnlineInfos) {
                // Every non-Windows platform shares the UNSET slot, so with several such entries
                // the last one in the list is the one cached.
                if (info.platform.getValue() == Platform.PlatformType_Windows.getValue()) {
                    Preferences.getInstance().putString(
                        "WIN_DATA",
                        JsonUtils.toJson(info)
                    )
                    vm.hasWinData.set(true)
                    vm.winOnline.set(true)
                } else {
                    Preferences.getInstance().putString(
                        "UNSET_DATA",
                        JsonUtils.toJson(info)
                    )
                    vm.hasUnsetData.set(true)
                    vm.unsetOnline.set(true)
                }
            }
        } else {
            vm.winOnline.set(false)
            vm.unsetOnline.set(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1002) {
            if (data != null) {
                val scanResult = data.getStringExtra("SCAN_RESULT")
                if (scanResult != null) {
                    val end = scanResult.lastIndexOf('/')
                    val host = scanResult.substring(0, end + 1)
                    val token = scanResult.substring(scanResult.lastIndexOf("/") + 1)
                    if (StringUtils.equalsIgnoreCase(
                            RuntimeConfig.appServerAddress,
                            host
                        )
                    ) {
                        WindowsLoginAct.Launcher.start(this, token)
                    } else {
                        Toast.makeText(this, "qrcode: $scanResult", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}

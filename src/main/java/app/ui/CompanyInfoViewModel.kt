/*
 * Finds a working server address from a list of candidates and publishes the result through
 * LiveData. resolveCommonServer builds the candidate list from stored values and a stored query
 * type, then posts it to commonServerInfo; callers pass that list to loadAppConfigItem or
 * loadCompanyInfo. Both loaders run their requests on the IO dispatcher and try each address in
 * order. An IP address is queried as given, while a host name is resolved and each of its IPs is
 * put into the address in turn. The first valid answer is cached, and the result is set on the
 * loader's LiveData back on the main thread.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prilara.im.base.BaseLoadingViewModel
import com.prilara.im.base.bean.AppConfigInfo
import com.ixviria.qxda.model.AppCommonServerInfo
import com.ixviria.qxda.model.CommonResult
import com.ixviria.qxda.model.CompanyServerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 应用配置信息viewmodel
 */
class CompanyInfoViewModel : BaseLoadingViewModel() {

    val commonServerInfo = MutableLiveData<AppCommonServerInfo>()//解析效验地址列表
    val appConfigInfo = MutableLiveData<AppConfigInfo>()//业务配置相关信息
    /**
     * Receives null when no candidate address gives a valid answer.
     */
    val companyServerInfo = MutableLiveData<CompanyServerInfo>();//当前租户的业务服务器信息


    /**
     * 根据common server地址列表实时查询当前的业务配置信息，
     * 如果有多个地址，会按顺序逐个效验，直到返回数据，更新缓存
     *
     * @param appCommonServerInfo common server地址列表
     */
    fun loadAppConfigItem(appCommonServerInfo: AppCommonServerInfo) {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared; only the
        // block inside withContext runs on IO.
        viewModelScope.launch {
            val appConfigInfo = withContext(Dispatchers.IO) {
                var resultInfo: CommonResult<*>? = null
                val commonServer = appCommonServerInfo.commonServer
                // With a null or empty list no request is made and resultInfo stays null, but
                // AppSdk.getAppConfig below still runs.
                if (commonServer != null && commonServer.size > 0) {
                    // The label lets the inner per-IP loop end the whole search at the first
                    // working IP.
                    outer@ for (server in appCommonServerInfo.commonServer) {
                        if (HostUtils.isIpAddress(server)) {
                            val url = ResponseConverter.buildCommonServerUrl(server)
                            val conInfo = SyncApiClient.queryCommonServers(url)
                            // An answer counts only if it is marked successful and carries a
                            // non-empty model list; an empty list moves the search on to the next
                            // address.
                            if (conInfo != null && conInfo.isSuccess && conInfo.model != null && conInfo.model.isNotEmpty()) {
                                resultInfo = conInfo;
                                break;
                            }
                        } else {
                            // An entry with an empty host is skipped without any request.
                            val domain: String = HostUtils.extractHost(server)
                            if (domain.length > 0) {
                                // A null resolution is treated as no IPs, so the entry is skipped.
                                val ipList = SyncApiClient.resolveDomainIps(domain) ?: emptyList()
                                for (ip in ipList) {
                                    if (ip.length > 0) {
                                        val resultUrl: String = server.replace(domain, ip)
                                        val url = ResponseConverter.buildCommonServerUrl(resultUrl)
                                        val conInfo =
                                            SyncApiClient.queryCommonServers(url)

                                        if (conInfo != null && conInfo.isSuccess && conInfo.model != null && conInfo.model.isNotEmpty()
                                        ) {
                                            resultInfo = conInfo;
                                            break@outer
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (resultInfo != null) {
                    // Caching and the following init call happen only after a successful answer.
                    // The server list is kept where AppSdk.resolveCommonServer reads it.
                    DatabaseHelper.putString("active_common_address_ip_list", (resultInfo.model as List<*>).joinToString(","))
                    BaseApplication.getInstance().initBuglyIfAllowed()
                }
                // appConfigInfo gets whatever this returns, even when every address failed and
                // nothing was cached.
                AppSdk.getAppConfig()
            }
            this@CompanyInfoViewModel.appConfigInfo.value = appConfigInfo
        }
    }

    /**
     * 根据公司code查询公司的具体信息，
     * 如果有多个地址，会按顺序逐个效验，直到返回数据，更新缓存
     *
     * @param appCommonServerInfo common server地址列表
     * @param companyCode         登录页面输入的公司code
     */
    fun loadCompanyInfo(appCommonServerInfo: AppCommonServerInfo, companyCode: String) {
        viewModelScope.launch {
            val companyServerInfo = withContext(Dispatchers.IO) {
                var resultInfo: CommonResult<*>?
                val params: HashMap<String, String> = HashMap()
                // The same params map is reused for every attempt; only the JSON body and URL are
                // rebuilt per request.
                params.put("companyCode", companyCode)
                resultInfo = null
                val commonServer = appCommonServerInfo.commonServer
                if (commonServer != null && commonServer.size > 0) {
                    outer@ for (server in appCommonServerInfo.commonServer) {
                        if (HostUtils.isIpAddress(server)) {
                            val requestUrl = ResponseConverter.buildCompanyServerUrl(server)
                            val body = SdkManager.createJsonBody(params)
                            val serverInfo =
                                SyncApiClient.queryCompanyServer(requestUrl, body, params)

                            if (serverInfo != null) {
                                // Besides the success flag, the model is cast to CompanyServerInfo
                                // and must pass isValid.
                                if (serverInfo.isSuccess() && serverInfo.model != null &&
                                    (serverInfo.model as CompanyServerInfo).isValid()
                                ) {
                                    // An address that is already an IP is not passed to
                                    // saveAddressIp; only host-based entries store a host-to-IP
                                    // pairing.
                                    resultInfo = serverInfo;
                                    break;
                                }
                            }
                        } else {
                            val domain: String = HostUtils.extractHost(server)
                            if (domain.length > 0) {
                                val ipList = SyncApiClient.resolveDomainIps(domain) ?: emptyList()

                                for (ip in ipList) {
                                    if (ip.length > 0) {
                                        val resultUrl: String = server.replace(domain, ip)
                                        val requestUrl = ResponseConverter.buildCompanyServerUrl(
                                            resultUrl
                                        )
                                        val body = SdkManager.createJsonBody(params)
                                        val serverInfo =
                                            SyncApiClient.queryCompanyServer(requestUrl, body, params)

                                        if (serverInfo != null) {
                                            if (serverInfo.isSuccess() && serverInfo.model != null &&
                                                (serverInfo.model as CompanyServerInfo).isValid()
                                            ) {
                                                // Stores the original server entry with the
                                                // IP-substituted address that answered.
                                                AppSdk.saveAddressIp(
                                                    server,
                                                    resultUrl
                                                )
                                                resultInfo = serverInfo;
                                                break@outer
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The valid company info is stored app-wide before it is published to observers.
                if (resultInfo != null) {
                    val model = resultInfo.model as CompanyServerInfo?
                    if (model != null) {
                        BaseApplication.getInstance().setCompanyServerInfo(model)
                    }
                }
                resultInfo?.model as CompanyServerInfo?
            }
            // Set on the main thread; null tells observers that no address returned valid company
            // info.
            this@CompanyInfoViewModel.companyServerInfo.value = companyServerInfo
        }
    }

    /**
     * 解析common server 的地址
     */
    fun resolveCommonServer() {
        // Builds the list synchronously on the calling thread, which must be the main thread
        // because value is set directly at the end.
        val serverInfo = AppCommonServerInfo()
        // Type defaults to 0; any value other than 0, 1 or 2 leaves the list null, so only the
        // default server is used.
        val queryType: Int = DatabaseHelper.getInt("query_company_info_type", 0)
        when (queryType) {
            // Type 1 tries the cached common IP first, then the default server.
            1 -> {
                val expect0 = DefaultServerProvider.getDefaultServer()
                val expect1 = DatabaseHelper.getString("active_common_address_ip", "")
                serverInfo.commonServer = if (expect1.isNotEmpty()) listOf<String>(
                    expect1,
                    expect0
                ) else listOf(expect0)
            }

            // Type 2 tries the cached company IP, then the company host; the list always has at
            // least one element, so the fallback below never applies to this case.
            2 -> {
                val expect0 =
                    DatabaseHelper.getString("active_company_address_ip", "")
                val expect1 =
                    DatabaseHelper.getString("active_company_address_host", "")
                serverInfo.commonServer = if (expect0.isNotEmpty()) listOf<String>(
                    expect0,
                    expect1
                ) else listOf(expect1)
            }

            0 -> {
                val expect0 =
                    DatabaseHelper.getString("active_company_address_host", "")
                if (expect0.isNotEmpty()) {
                    // A stored host that is already an IP is used alone, without a cached IP ahead
                    // of it.
                    if (HostUtils.isIpAddress(expect0)) {
                        serverInfo.commonServer = listOf(expect0)
                    } else {
                        val expect1 = DatabaseHelper.getString(
                            "active_company_address_ip", ""
                        )
                        serverInfo.commonServer =
                            if (expect1.isNotEmpty())
                                listOf(expect1, expect0)
                            else listOf(expect0)
                    }
                }
                val expect1 =
                    DefaultServerProvider.getDefaultServer()
                val expect2 = DatabaseHelper.getString("active_common_address_ip", "")
                serverInfo.commonServer = (serverInfo.commonServer ?: emptyList()) + (if (expect2.isNotEmpty()) listOf<String>(
                    expect2,
                    expect1
                ) else listOf(expect1))
            }
        }
        val commonServer = serverInfo.commonServer
        // Guarantees observers never receive an empty list: at least the default server is tried.
        if (commonServer == null || commonServer.isEmpty()) {
            val expect0 =
                DefaultServerProvider.getDefaultServer()
            serverInfo.commonServer = listOf(expect0)
        }
        commonServerInfo.value = (serverInfo)
    }
}

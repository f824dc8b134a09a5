/*
 * Fetches app configuration, history-message settings, deleted-group-message info and company
 * server info, and publishes each result into its own LiveData field. Every load method hands
 * request a block that builds a CommonRsp, plus a lambda that stores a non-null value into the
 * matching field; onStart, onResult and onError are passed straight through. The config and
 * company lookups share one failover walk. A server entry that is an IP address is queried as is,
 * while a domain entry is resolved to IPs and each IP is put into the URL in turn, stopping at the
 * first acceptable answer. When nothing answers, the block returns a response with code -1 and no
 * model, and because the storing lambdas skip null, they never clear a field.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.github.chat.model.GroupDeletedMsgInfo
import com.github.chat.model.HistoryMsgConfigInfo
import com.prilara.im.base.BaseLoadingViewModel
import com.prilara.im.base.bean.CommonRsp
import com.prilara.im.kit.net.base.StatusResult
import com.ixviria.qxda.model.AppCommonServerInfo
import com.ixviria.qxda.model.CommonResult
import com.ixviria.qxda.model.CompanyServerInfo
import com.ixviria.qxda.model.ConfigItemInfo

/**
 * companyServerData is written by both refreshCompanyServerInfo and loadCompanyServerInfo, so
 * whichever of them stores last decides its value.
 */
class AppConfigInfoViewModel : BaseLoadingViewModel() {

    /**
     * Starts null and is only ever replaced by a non-null CompanyServerInfo.
     */
    val companyServerData: MutableLiveData<CompanyServerInfo?> = MutableLiveData(null)
    /**
     * Receives only the non-empty config list accepted by loadAppConfigInfo.
     */
    val configItemsData: MutableLiveData<List<ConfigItemInfo>?> = MutableLiveData(null)
    /**
     * Set by loadHistoryMsgConfig when its reply carries a model.
     */
    val historyMsgConfigData: MutableLiveData<HistoryMsgConfigInfo?> = MutableLiveData(null)
    /**
     * Set by loadDeletedGroupMsgs when its reply carries a model.
     */
    val deletedGroupMsgData: MutableLiveData<GroupDeletedMsgInfo?> = MutableLiveData(null)

    /**
     * Leaves every LiveData field as it is.
     */
    override fun onReset() {}

    /**
     * Walks the common server list and accepts the first reply that is successful and carries a
     * non-empty config list.
     */
    fun loadAppConfigInfo(url: String, onStart: (() -> Unit)? = null, onResult: ((StatusResult) -> Unit)? = null, onError: (() -> Unit)? = null) {
        request(onStart, {
            var rsp: CommonRsp<List<ConfigItemInfo>?>? = null
            var result: CommonResult<List<ConfigItemInfo>>? = null
            val serverInfo = AppSdk.resolveCommonServer()
            // A null server list skips the walk, leaving result null and producing the code -1
            // response below.
            serverInfo.commonServer?.let { servers ->
                walk@ for (server in servers) {
                    // IP entries are queried directly, and the plain break leaves the server loop
                    // because that loop is the innermost one here.
                    if (HostUtils.isIpAddress(server)) {
                        val res = SyncApiClient.queryAppConfig(ResponseConverter.toAppConfigUrl(server))
                        if (res != null && res.isSuccess && !res.model.isNullOrEmpty()) {
                            result = res
                            break
                        }
                    } else {
                        val domain = HostUtils.extractDomain(server)!!
                        // A domain entry whose extracted domain is empty is skipped without any
                        // query.
                        if (domain.isNotEmpty()) {
                            // A null IP list is treated as empty, so a domain that fails to
                            // resolve just moves on to the next server.
                            var ipList: List<String>? = SyncApiClient.resolveDomainIps(domain)
                            if (ipList == null) {
                                ipList = emptyList()
                            }
                            for (ip in ipList) {
                                if (ip.isNotEmpty()) {
                                    val newServerUrl = server!!.replace(domain, ip)
                                    val res = SyncApiClient.queryAppConfig(ResponseConverter.toAppConfigUrl(newServerUrl))
                                    if (res != null && res.isSuccess && !res.model.isNullOrEmpty()) {
                                        result = res
                                        // The labelled break is needed because a plain break would
                                        // only leave the IP loop, and the next server would still
                                        // be queried.
                                        break@walk
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // result is assigned only after the acceptance check, so a non-null model here is
            // always a non-empty list.
            val rspModel = result?.model
            if (rspModel == null) {
                rsp = CommonRsp("失败...")
                rsp.setCode(-1)
            } else {
                rsp = CommonRsp("成功")
                rsp.model = rspModel
            }
            // The block's last expression is its value, so rsp is what request receives.
            rsp
        }, {
            if (it != null) {
                this.configItemsData.value = it
            }
        }, onResult, onError)
    }

    fun loadHistoryMsgConfig(url: String, onStart: (() -> Unit)? = null, onResult: ((StatusResult) -> Unit)? = null, onError: (() -> Unit)? = null) {
        val paramsMap = HashMap<String, String>()
        // type=all is sent twice, once serialized into the JSON body and once as the plain map
        // argument.
        paramsMap["type"] = "all"
        request(onStart, {
            val result = SyncApiClient.queryHistoryMsgConfig(url, SdkManager.createJsonBody(paramsMap), paramsMap)
            // Only the model is checked, not isSuccess, so any reply carrying a model is returned
            // unchanged, status included.
            if (result?.model == null) {
                val rsp = CommonRsp<HistoryMsgConfigInfo>("失败...")
                rsp.setCode(-1)
                rsp
            } else {
                result
            }
        }, {
            if (it != null) {
                this.historyMsgConfigData.value = it
            }
        }, onResult, onError)
    }

    fun loadDeletedGroupMsgs(url: String, onStart: (() -> Unit)? = null, onResult: ((StatusResult) -> Unit)? = null, onError: (() -> Unit)? = null) {
        // The map stays empty, so both the JSON body and the map argument carry no parameters.
        val paramsMap = HashMap<String, String>()
        request(onStart, {
            val result = SyncApiClient.queryGroupDeletedMsgConfig(url, SdkManager.createJsonBody(paramsMap), paramsMap)
            if (result?.model == null) {
                val rsp = CommonRsp<GroupDeletedMsgInfo>("失败...")
                rsp.setCode(-1)
                rsp
            } else {
                result
            }
        }, {
            if (it != null) {
                this.deletedGroupMsgData.value = it
            }
        }, onResult, onError)
    }

    /**
     * Two-stage lookup. It first tries the servers resolved from the company code, then the
     * default domain's servers if the first stage yields no valid model, and on success it
     * rewrites a hostname appServerHost to an IP.
     */
    fun refreshCompanyServerInfo(companyCode: String, onStart: (() -> Unit)? = null, onResult: ((StatusResult) -> Unit)? = null, onError: (() -> Unit)? = null) {
        val paramsMap = HashMap<String, String>()
        paramsMap["companyCode"] = companyCode

        request(onStart, {
            var rsp: CommonRsp<CompanyServerInfo?>? = null
            var result: CommonResult<CompanyServerInfo>? = null

            var serverInfo: AppCommonServerInfo? = null
            try {
                // Any exception from the string lookup or the resolution leaves serverInfo null,
                // which skips the first walk and goes straight to the default-domain pass.
                val `is` = BaseApplication.getInstance().getLocalizedString(FlagNameUtil.toQueryKey(companyCode))
                serverInfo = SyncApiClient.resolveDomainInfo(`is`, "txt")
            } catch (ignored: Exception) {
            }

            serverInfo?.commonServer?.let { servers ->
                walk@ for (server in servers) {
                    if (HostUtils.isIpAddress(server)) {
                        val res = SyncApiClient.queryCompanyServer(ResponseConverter.toCompanyServerUrl(server), SdkManager.createJsonBody(paramsMap), paramsMap)
                        if (res != null && res.isSuccess) {
                            // A reply counts only when it is successful and its model reports
                            // isValid; a successful but invalid reply moves on to the next
                            // candidate.
                            if (res.model != null && res.model.isValid) {
                                result = res
                                break
                            }
                        }
                    } else {
                        val domain = HostUtils.extractDomain(server)!!
                        if (domain.isNotEmpty()) {
                            var ipList: List<String>? = SyncApiClient.resolveDomainIps(domain)
                            if (ipList == null) {
                                ipList = emptyList()
                            }
                            for (ip in ipList) {
                                if (ip.isNotEmpty()) {
                                    val newServerUrl = server!!.replace(domain, ip)
                                    val res = SyncApiClient.queryCompanyServer(ResponseConverter.toCompanyServerUrl(newServerUrl), SdkManager.createJsonBody(paramsMap), paramsMap)
                                    if (res != null && res.isSuccess) {
                                        if (res.model != null && res.model.isValid) {
                                            // Only hits found through a domain are recorded,
                                            // mapping the original server entry to the URL with
                                            // the IP put in; a direct IP hit records nothing.
                                            AppSdk.saveAddressIp(server, newServerUrl)
                                            result = res
                                            break@walk
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (result?.model == null) {
                // No valid answer from the company's servers: try the servers of the default domain
                try {
                    // If this throws, serverInfo keeps the company-code value from the first
                    // stage, and that same list is walked a second time.
                    serverInfo = SyncApiClient.resolveDomainInfo(DefaultServerProvider.getDefaultDomain(), "")
                } catch (ignored: Exception) {
                }

                // Uses the same acceptance and recording rules as the first pass; break@walk
                // targets this loop's own label.
                serverInfo?.commonServer?.let { servers ->
                    walk@ for (server in servers) {
                        if (HostUtils.isIpAddress(server)) {
                            val res = SyncApiClient.queryCompanyServer(ResponseConverter.toCompanyServerUrl(server), SdkManager.createJsonBody(paramsMap), paramsMap)
                            if (res != null && res.isSuccess) {
                                if (res.model != null && res.model.isValid) {
                                    result = res
                                    break
                                }
                            }
                        } else {
                            val domain = HostUtils.extractDomain(server)!!
                            if (domain.isNotEmpty()) {
                                var ipList: List<String>? = SyncApiClient.resolveDomainIps(domain)
                                if (ipList == null) {
                                    ipList = emptyList()
                                }
                                for (ip in ipList) {
                                    if (ip.isNotEmpty()) {
                                        val newServerUrl = server!!.replace(domain, ip)
                                        val res = SyncApiClient.queryCompanyServer(ResponseConverter.toCompanyServerUrl(newServerUrl), SdkManager.createJsonBody(paramsMap), paramsMap)
                                        if (res != null && res.isSuccess) {
                                            if (res.model != null && res.model.isValid) {
                                                AppSdk.saveAddressIp(server, newServerUrl)
                                                result = res
                                                break@walk
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            val rspModel = result?.model
            if (rspModel == null) {
                rsp = CommonRsp("失败...")
                rsp.setCode(-1)
            } else {
                rsp = CommonRsp("成功")
                rsp.model = rspModel
                // Only a hostname is rewritten. If appServerHost already is an IP, it is published
                // as received.
                if (!HostUtils.isIpAddress(rspModel.appServerHost)) {
                    // The host is logged under im_log both before and after the rewrite, so the
                    // substitution can be traced.
                    ErrorLogger.log("im_log", "origin app server host -> ${rspModel.appServerHost}")
                    val domain = HostUtils.extractDomain(rspModel.appServerHost)
                    if (FlagNameUtil.hasText(domain)) {
                        val ipList = SyncApiClient.resolveDomainIps(domain)
                        if (ipList != null && ipList.isNotEmpty()) {
                            // Only the first resolved IP is used. For example, a host resolving to
                            // [ipA, ipB] becomes the same string with ipA, and a null or empty
                            // resolution keeps the hostname.
                            rspModel.appServerHost = rspModel.appServerHost.replace(domain!!, ipList[0])
                            ErrorLogger.log("im_log", "resolve app server host -> ${rspModel.appServerHost}")
                        }
                    }
                }
            }
            rsp
        }, {
            if (it != null) {
                this.companyServerData.value = it
            }
        }, onResult, onError)
    }

    /**
     * A single-stage version of refreshCompanyServerInfo. It walks the list from
     * AppSdk.resolveCommonServer with the same acceptance and recording rules and has no
     * default-domain fallback.
     */
    fun loadCompanyServerInfo(companyCode: String, onStart: (() -> Unit)? = null, onResult: ((StatusResult) -> Unit)? = null, onError: (() -> Unit)? = null) {
        val paramsMap = HashMap<String, String>()
        paramsMap["companyCode"] = companyCode

        request(onStart, {
            var rsp: CommonRsp<CompanyServerInfo?>? = null
            var result: CommonResult<CompanyServerInfo?>? = null

            val serverInfo = AppSdk.resolveCommonServer()
            // Unlike refreshCompanyServerInfo, a missing server list here leads straight to the
            // code -1 response, with no second source tried.
            serverInfo.commonServer?.let { servers ->
                walk@ for (server in servers) {
                    if (HostUtils.isIpAddress(server)) {
                        val res = SyncApiClient.queryCompanyServer(ResponseConverter.toCompanyServerUrl(server), SdkManager.createJsonBody(paramsMap), paramsMap)
                        if (res != null && res.isSuccess) {
                            if (res.model != null && res.model!!.isValid) {
                                result = res
                                break
                            }
                        }
                    } else {
                        val domain = HostUtils.extractDomain(server)!!
                        if (domain.isNotEmpty()) {
                            var ipList: List<String>? = SyncApiClient.resolveDomainIps(domain)
                            if (ipList == null) {
                                ipList = emptyList()
                            }
                            for (ip in ipList) {
                                if (ip.isNotEmpty()) {
                                    val newServerUrl = server!!.replace(domain, ip)
                                    val res = SyncApiClient.queryCompanyServer(ResponseConverter.toCompanyServerUrl(newServerUrl), SdkManager.createJsonBody(paramsMap), paramsMap)
                                    if (res != null && res.isSuccess) {
                                        if (res.model != null && res.model!!.isValid) {
                                            // Records the domain-to-IP URL mapping just as the
                                            // refresh path does, before the labelled break ends
                                            // both loops.
                                            AppSdk.saveAddressIp(server, newServerUrl)
                                            result = res
                                            break@walk
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A null model means no candidate passed the isValid check, and the caller gets code
            // -1.
            val rspModel = result?.model
            if (rspModel == null) {
                rsp = CommonRsp("失败...")
                rsp.setCode(-1)
            } else {
                rsp = CommonRsp("成功")
                rsp.model = rspModel
                // Same host rewrite as in refreshCompanyServerInfo: only when the host is not an
                // IP, and using only the first resolved address.
                if (!HostUtils.isIpAddress(rspModel.appServerHost)) {
                    ErrorLogger.log("im_log", "origin app server host -> ${rspModel.appServerHost}")
                    val domain = HostUtils.extractDomain(rspModel.appServerHost)
                    if (FlagNameUtil.hasText(domain)) {
                        val ipList = SyncApiClient.resolveDomainIps(domain)
                        if (ipList != null && ipList.isNotEmpty()) {
                            rspModel.appServerHost = rspModel.appServerHost.replace(domain!!, ipList[0])
                            ErrorLogger.log("im_log", "resolve app server host -> ${rspModel.appServerHost}")
                        }
                    }
                }
            }
            rsp
        }, {
            // This lambda runs the same store as the refresh path, so the two methods write over
            // each other's result in companyServerData.
            if (it != null) {
                this.companyServerData.value = it
            }
        }, onResult, onError)
    }
}

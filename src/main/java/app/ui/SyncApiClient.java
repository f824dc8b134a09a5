/*
 * Synchronous wrappers around ApiService for app configuration, company server lookup, history and
 * deleted-message settings, common servers and host-name resolution through the
 * DefaultServerProvider.getDohUrl address. init must run first to fill the static api field that
 * getApi returns; each query runs its Call with execute and reads the Response directly. The
 * OrThrow variants and resolveDomainInfo log and rethrow failures, while the other queries log and
 * return null or an empty list. Both company lookups save the queried key and, when the reply
 * names an app server host, replace that host name with its first resolved IP.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import com.github.chat.model.GroupDeletedMsgInfo;
import com.github.chat.model.HistoryMsgConfigInfo;
import com.prilara.im.base.bean.CommonRsp;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.ConfigItemInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class SyncApiClient {

    /**
     * Null until init runs, so any query before that fails with NullPointerException.
     */
    public static ApiService api = null;

    public static final String TAG = "SyncApi";

    /**
     * str is parsed as the media type, and the map is written out as a JSON object string by
     * org.json.
     */
    public static RequestBody createBody(String str, Map<String, Object> map) {
        return RequestBody.create(MediaType.parse(str), new JSONObject(map).toString());
    }

    public static RequestBody createJsonBody(Map<String, Object> map) {
        return createBody("application/json; charset=utf-8", map);
    }

    /**
     * requestId is the API argument and also fills both log fields and the reported url. A non-2xx
     * response returns null without logging, and an exception is printed, logged and reported
     * before null is returned.
     */
    public static CommonResult<List<ConfigItemInfo>> queryAppConfig(final String requestId) {
        Exception e;
        Call<CommonResult<List<ConfigItemInfo>>> call = getApi().getAppConfig(requestId);
        try {
            Response<CommonResult<List<ConfigItemInfo>>> execute = call.execute();
            if (execute.isSuccessful()) {
                return execute.getBody();
            }
            return null;
        } catch (Exception e2) {
            e = e2;
            e.printStackTrace();
            AppSdk.INSTANCE.logThrowable(e, requestId, requestId);
            AppSdk.INSTANCE.reportErrorLog("查询 App 全局配置信息 -> \n" + BaseObserver.getErrorMessage(e), requestId, e.getMessage(), new HashMap<String, String>() {
                {
                    put("url", requestId);
                }
            });
            return null;
        }
    }

    public static CommonResult<CompanyServerInfo> queryCompanyServer(final String key, @NotNull RequestBody requestBody, final Map<String, String> extraParam) {
        Exception exception;
        Call<CommonResult<CompanyServerInfo>> call = getApi().getCompanyServer(key, requestBody);
        CommonResult<CompanyServerInfo> companyResult = null;
        try {
            Response<CommonResult<CompanyServerInfo>> execute = call.execute();
            if (execute.isSuccessful()) {
                // The key is saved after any 2xx response, before the body is checked.
                DatabaseHelper.putString("last_query_company_key", key);
                companyResult = execute.getBody();
                // replace the app server host name with its first resolved IP
                if (companyResult != null && companyResult.model != null && !HostUtils.isEmpty(companyResult.model.appServerHost)) {
                    ErrorLogger.info(TAG, "origin app server host -> " + companyResult.model.appServerHost);
                    // String.replace swaps every occurrence of the host text in the address, not
                    // only the host position.
                    String oldHost = HostUtils.extractHost(companyResult.model.appServerHost);
                    if (FlagNameUtil.isNotEmpty(oldHost)) {
                        // resolveDomainIps catches its own failures and returns an empty list,
                        // which keeps the original host.
                        List<String> ips = resolveDomainIps(oldHost);
                        if (!ips.isEmpty()) {
                            companyResult.model.appServerHost = companyResult.model.appServerHost.replace(oldHost, ips.get(0));
                            ErrorLogger.info(TAG, "resolve app server host -> " + companyResult.model.appServerHost);
                        }
                    }
                }
            }
        } catch (Exception exception2) {
            // companyResult is not reset here, so an exception after the body was assigned still
            // returns that body.
            exception = exception2;
            exception.printStackTrace();
            AppSdk.INSTANCE.logThrowable(exception, key, requestBody.toString());
            AppSdk.INSTANCE.reportErrorLog("查询企业信息", key, exception.getMessage(), extraParam);
        }
        return companyResult;
    }

    public static AppCommonServerInfo resolveDomainInfo(final String domain, String params) throws Exception {
        Exception exception;
        Call<List<String>> call = getApi().resolveDomain(DefaultServerProvider.getDohUrl() + "?" + BaseApplication.getInstance().formatUrl(domain, params));
        try {
            Response<List<String>> execute = call.execute();
            if (execute.isSuccessful()) {
                AppCommonServerInfo commonServer = new AppCommonServerInfo();
                List<String> ips = execute.getBody();
                StringJoiner joiner = new StringJoiner(",");
                if (ips != null && !ips.isEmpty()) {
                    commonServer.commonServer = new ArrayList<>();
                    for (String ip : ips) {
                        if (FlagNameUtil.isNotEmpty(ip)) {
                            String ip2 = FlagNameUtil.stripChars(ip, "\"");
                            if (FlagNameUtil.startsWith(ip2, "http")) {
                                commonServer.commonServer.add(ip2);
                                joiner.add(ip2);
                            } else {
                                commonServer.commonServer.add("https://" + ip2);
                                joiner.add("https://" + ip2);
                            }
                        }
                    }
                }
                // The joiner is empty when nothing was added, so the stored address list is
                // replaced by the new one or removed.
                if (joiner.length() > 1) {
                    DatabaseHelper.putString("active_common_address_ip_list", joiner.toString());
                } else {
                    DatabaseHelper.remove("active_common_address_ip_list");
                }
                return commonServer;
            }
            // The code and message go into an IOException that the catch below logs, reports and
            // rethrows like any other failure.
            throw new IOException(execute.getCode() + " " + execute.getMessage());
        } catch (Exception exception2) {
            exception = exception2;
            exception.printStackTrace();
            AppSdk.INSTANCE.logThrowable(exception, domain, "");
            AppSdk.INSTANCE.reportErrorLog("查询域名的IP失败", domain, exception.getMessage(), new HashMap<>());
            throw exception;
        }
    }

    /**
     * Same host swap as queryCompanyServer, but a non-2xx response becomes an IOException and
     * every failure is rethrown after logging and reporting. A 2xx response with a null body
     * returns null.
     */
    public static CommonResult<CompanyServerInfo> queryCompanyServerOrThrow(final String key, @NotNull RequestBody requestBody, final Map<String, String> extraParam) throws IOException {
        Exception exception;
        try {
            Call<CommonResult<CompanyServerInfo>> call = getApi().getCompanyServer(key, requestBody);
            Response<CommonResult<CompanyServerInfo>> result = call.execute();
            if (!result.isSuccessful()) {
                throw new IOException(result.getMessage());
            }
            DatabaseHelper.putString("last_query_company_key", key);
            CommonResult<CompanyServerInfo> companyResult = result.getBody();
            if (!(companyResult == null || companyResult.model == null || HostUtils.isEmpty(companyResult.model.appServerHost))) {
                ErrorLogger.info(TAG, "origin app server host -> " + companyResult.model.appServerHost);
                String oldHost = HostUtils.extractHost(companyResult.model.appServerHost);
                if (FlagNameUtil.isNotEmpty(oldHost)) {
                    List<String> ips = resolveDomainIps(oldHost);
                    if (!ips.isEmpty()) {
                        companyResult.model.appServerHost = companyResult.model.appServerHost.replace(oldHost, ips.get(0));
                        ErrorLogger.info(TAG, "resolve app server host -> " + companyResult.model.appServerHost);
                    }
                }
            }
            return companyResult;
        } catch (Exception e) {
            exception = e;
            exception.printStackTrace();
            AppSdk.INSTANCE.logThrowable(exception, key, requestBody.toString());
            AppSdk.INSTANCE.reportErrorLog("查询企业信息", key, exception.getMessage(), extraParam);
            throw e;
        }
    }

    /**
     * Gives the body of a 2xx response, else null; exceptions are logged with key and body but not
     * reported.
     */
    public static CommonRsp<HistoryMsgConfigInfo> queryHistoryMsgConfig(final String key, @NotNull RequestBody requestBody, final Map<String, String> extraParam) {
        Exception exception;
        Call<CommonRsp<HistoryMsgConfigInfo>> call = getApi().getHistoryMsgConfig(key, requestBody);
        CommonRsp<HistoryMsgConfigInfo> commonRsp = null;
        try {
            Response<CommonRsp<HistoryMsgConfigInfo>> result = call.execute();
            if (result.isSuccessful()) {
                commonRsp = result.getBody();
            }
        } catch (Exception exception2) {
            exception = exception2;
            exception.printStackTrace();
            AppSdk.INSTANCE.logThrowable(exception, key, requestBody.toString());
        }
        return commonRsp;
    }

    /**
     * Rebuilds the reply as a CommonRsp of GroupDeletedMsgInfo: message and code are copied and a
     * non-null DeletedMsgMap model is converted with toDeletedMsgInfo. Returns null for a non-2xx
     * response, a null body or an exception.
     */
    public static CommonRsp<GroupDeletedMsgInfo> queryGroupDeletedMsgConfig(final String key, @NotNull RequestBody requestBody, final Map<String, String> extraParam) {
        Exception exception;
        Call<CommonRsp<DeletedMsgMap>> call = getApi().getGroupDeletedMsgConfig(key, requestBody);
        CommonRsp<GroupDeletedMsgInfo> commonRsp = null;
        try {
            Response<CommonRsp<DeletedMsgMap>> result = call.execute();
            if (result.isSuccessful()) {
                CommonRsp<DeletedMsgMap> body = result.getBody();
                if (body != null) {
                    commonRsp = new CommonRsp<>(body.getMessage());
                    commonRsp.setCode(body.getCode());
                    if (body.model != null) {
                        commonRsp.model = body.model.toDeletedMsgInfo();
                    } else {
                        commonRsp.model = null;
                    }
                }
            }
        } catch (Exception exception2) {
            exception = exception2;
            exception.printStackTrace();
            AppSdk.INSTANCE.logThrowable(exception, key, requestBody.toString());
        }
        return commonRsp;
    }

    /**
     * The common server list a common server gives; null on failure, as queryAppConfig.
     */
    public static CommonResult<List<String>> queryCommonServers(final String url) {
        try {
            Response<CommonResult<List<String>>> execute = getApi().getCommonServers(url).execute();
            return execute.isSuccessful() ? execute.getBody() : null;
        } catch (Exception e) {
            // Failures are logged with the url in both fields; nothing is printed or reported.
            AppSdk.INSTANCE.logThrowable(e, url, url);
            return null;
        }
    }

    /**
     * A company server lookup (ResponseConverter.buildServerInfoUrl), as queryCompanyServer.
     */
    public static CommonResult<CompanyServerInfo> post(final String url, @NotNull RequestBody requestBody, final Map<String, String> extraParam) {
        return queryCompanyServer(url, requestBody, extraParam);
    }

    /**
     * The IPs of a host name, as resolveDomainIps.
     */
    public static List<String> resolveHost(final String host) {
        return resolveDomainIps(host);
    }

    public static ApiService getApi() {
        return api;
    }

    /**
     * Builds the shared service from client; a later call replaces the earlier one for every
     * query.
     */
    public static void init(ApiClient client) {
        api = client.getService(ApiService.class);
    }

    /**
     * Queries the resolver address with empty params. A non-2xx response, or a null or empty list,
     * returns a new empty list with no log, while an exception is logged and reported before the
     * same empty result.
     */
    public static List<String> resolveDomainIps(final String domain) {
        Exception exception;
        Call<List<String>> call = getApi().resolveDomain(DefaultServerProvider.getDohUrl() + "?" + BaseApplication.getInstance().formatUrl(domain, ""));
        try {
            Response<List<String>> execute = call.execute();
            if (execute.isSuccessful()) {
                List<String> ips = execute.getBody();
                if (ips != null && !ips.isEmpty()) {
                    return ips;
                }
            }
        } catch (Exception e) {
            exception = e;
            exception.printStackTrace();
            AppSdk.INSTANCE.logThrowable(exception, domain, "");
            AppSdk.INSTANCE.reportErrorLog("查询域名的IP失败", domain, exception.getMessage(), new HashMap<>());
        }
        return new ArrayList<>();
    }

    /**
     * Unlike resolveDomainIps, an empty result raises IOException, which the catch logs, reports
     * and rethrows like a network error.
     */
    public static List<String> resolveDomainIpsOrThrow(final String domain) throws IOException {
        Exception exception;
        Call<List<String>> call = getApi().resolveDomain(DefaultServerProvider.getDohUrl() + "?" + BaseApplication.getInstance().formatUrl(domain, ""));
        try {
            Response<List<String>> result = call.execute();
            if (result.isSuccessful()) {
                List<String> ips = result.getBody();
                if (ips != null && !ips.isEmpty()) {
                    return ips;
                }
            }
            throw new IOException("解析域名 IP 为空，请检查域名是否正确...");
        } catch (Exception e) {
            exception = e;
            exception.printStackTrace();
            AppSdk.INSTANCE.logThrowable(exception, domain, "");
            AppSdk.INSTANCE.reportErrorLog("查询域名的IP失败", domain, exception.getMessage(), new HashMap<>());
            throw e;
        }
    }
}

package app.ui;

import com.github.chat.model.HistoryMsgConfigInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.ConfigItemInfo;
import com.prilara.im.base.bean.CommonRsp;

import java.util.List;

import okhttp3.RequestBody;

/**
 * The calls SyncApiClient makes, made by ApiClient.getService: the first argument is the URL; a call
 * with a RequestBody is a POST of it, one without a GET. The answer is read as the Call's type.
 */
public interface ApiService {
    Call<CommonResult<List<ConfigItemInfo>>> getAppConfig(String url);

    Call<CommonResult<List<String>>> getCommonServers(String url);

    Call<CommonResult<CompanyServerInfo>> getCompanyServer(String url, RequestBody body);

    Call<CommonRsp<HistoryMsgConfigInfo>> getHistoryMsgConfig(String url, RequestBody body);

    Call<CommonRsp<DeletedMsgMap>> getGroupDeletedMsgConfig(String url, RequestBody body);

    /** A DNS-over-HTTPS JSON query; the answer records' data. */
    Call<List<String>> resolveDomain(String url);
}

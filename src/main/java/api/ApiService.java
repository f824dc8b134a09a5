package api;

import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.ConfigItemInfo;

import java.util.List;

import app.ui.ApiClient;
import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * Calls made through RetrofitClient's ApiClient, whose base URL is the default common server.
 */
public interface ApiService {
    /** The app config, asked with the app's config request parameters. */
    @ApiClient.Path("/app/config")
    Observable<CommonResult<List<ConfigItemInfo>>> getAppConfigs(RequestBody body);
}

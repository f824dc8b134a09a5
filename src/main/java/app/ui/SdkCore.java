/*
 * Keeps process-wide SDK settings in a single enum instance and sets up the network layer. init
 * stores the Application, passes the debug flag to ErrorLogger, initialises DatabaseHelper and
 * records the key and debug flag. It then calls setupNetwork, which builds an ApiClient through
 * createApiClient and registers it with SyncApiClient. The static getters read those fields back,
 * so they return null or false until init has run.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public enum SdkCore {
    INSTANCE;

    public static final String EMPTY_STRING = "";

    public Application application;
    public String appKey;
    public boolean debugMode;
    public String extraInfo;

    public int logLevel = 1;

    /**
     * The Application is stored first because ImageLoader and DatabaseHelper are initialised with
     * it. The network stack is built last and always uses RuntimeConfig.appServerAddress.
     */
    public static void init(Application application,
                            String appKey, int logLevel,
                            String baseUrl1, boolean debug) {
        INSTANCE.application = application;
        ErrorLogger.setDebug(debug);
        DatabaseHelper.init(application);

        INSTANCE.appKey = appKey;
        INSTANCE.debugMode = debug;

        // 初始化网络栈
        setupNetwork(debug);
    }

    public static void setupNetwork(boolean debug) {
        // 构建 ApiClient
        ApiClient apiClient = createApiClient(RuntimeConfig.appServerAddress, debug);
        SyncApiClient.init(apiClient);
    }

    /**
     * 创建配置好的 ApiClient
     */
    public static ApiClient createApiClient(String baseUrl, boolean debug) {
        // OkHttp runs application interceptors in the order added: HeaderInterceptor, then the
        // body logger in debug builds, then CommonInterceptor. So the logger shows headers that
        // HeaderInterceptor added but not changes that CommonInterceptor makes.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // 添加请求头拦截器
        clientBuilder.addInterceptor(new HeaderInterceptor());

        // 调试模式下添加日志
        if (debug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY logs the full headers and bodies of every request and response.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
        }

        // 添加拦截器
        clientBuilder.addInterceptor(new CommonInterceptor());

        // 连接常量
        clientBuilder.retryOnConnectionFailure(true);//失败后重新连接
        // A connection attempt fails after 5 seconds, and a stalled write or read fails after 20.
        clientBuilder.connectTimeout(5, TimeUnit.SECONDS);//连接时间
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS);//写入时间
        clientBuilder.readTimeout(20, TimeUnit.SECONDS);//读取时间

        // 构建 ApiClient
        ApiClient.Builder apiBuilder = new ApiClient.Builder();
        apiBuilder.baseUrl(baseUrl);
        apiBuilder.client(clientBuilder.build());

        return apiBuilder.build();
    }

    public static Context getContext() {
        return INSTANCE.application;
    }

    public static String getAppKey() {
        return INSTANCE.appKey;
    }

    public static boolean isDebug() {
        return INSTANCE.debugMode;
    }

}

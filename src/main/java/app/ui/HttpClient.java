/*
 * Sends every request through the one OkHttpClient that init builds, asynchronously, and hands
 * each outcome to its callback on the main thread. get, post and uploadFile build a Request and
 * pass it to send; send reads the body and passes it to deliver, which decodes it by the type
 * typeOf finds on the callback. Errors at any step go through fail, and both paths reach the main
 * thread through onMain. init must run before any request, since send, session and onMain use the
 * static fields it sets.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilara.im.kit.net.base.StatusResult;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's calls to the app server. Bodies go out as JSON; the answer is {"code", "message", "result"}.
 * A callback typed String gets the body as it came (the caller reads it); StatusResult gets code and
 * message; any other type gets "result". A non-zero code goes to onFailure with the server's message.
 * The session: the server's "authToken" answer header is kept per host (preferences
 * "MY_APP_OK_HTTP_COOKIES", key "authToken:host", which HeaderInterceptor reads too) and sent back on
 * every later call to that host.
 */
public class HttpClient {
    public static final String SESSION_PREFS = "MY_APP_OK_HTTP_COOKIES";
    /**
     * Code given to onFailure when the transport error is a SocketTimeoutException; other
     * IOExceptions give -1.
     */
    public static final int CODE_TIMEOUT = -1001;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private static Context context;
    private static OkHttpClient client;
    private static Handler mainHandler;

    /**
     * Keeps the application context so the static field never holds an activity. Connecting may
     * take 10 s and each read 20 s before a timeout.
     */
    public static void init(Context appContext, boolean release, String versionName, boolean agreed, String rom, String firstInstallTime) {
        context = appContext.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(HttpClient::session)
                .build();
    }

    private static Response session(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String key = "authToken:" + request.url().host();
        SharedPreferences sp = context.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE);
        String token = sp.getString(key, null);
        // A token the caller set on the request wins over the stored one.
        if (token != null && request.header("authToken") == null) {
            request = request.newBuilder().header("authToken", token).build();
        }
        Response response = chain.proceed(request);
        String issued = response.header("authToken");
        // Any answer carrying the header replaces the stored token, whatever its status.
        if (issued != null) {
            sp.edit().putString(key, issued).apply();
        }
        return response;
    }

    /** Forgets the session (logout). */
    public static void clearSession() {
        if (context != null) {
            // clear() empties the whole preference file, so the tokens of all hosts go.
            context.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    /** Forgets the session and drops open connections (account switch or deletion). */
    public static void reset() {
        clearSession();
        if (client != null) {
            // Evicts the pool's idle connections, so the next call opens a new one.
            client.connectionPool().evictAll();
        }
    }

    public static <T> void get(String url, Map<String, ?> params, ApiCallback<T> callback) {
        // A malformed or non-http(s) address parses to null; the callback then gets -1 and nothing
        // is sent.
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            fail(callback, -1, "bad url " + url);
            return;
        }
        HttpUrl.Builder b = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Values go through String.valueOf, so a null value is sent as "null".
                b.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(new Request.Builder().url(b.build()).build(), callback);
    }

    /** POSTs params (a map or a bean) as JSON. */
    public static <T> void post(String url, Object params, ApiCallback<T> callback) {
        Request request;
        try {
            // Building with a malformed address throws IllegalArgumentException; catching it turns
            // that into onFailure(-1).
            request = new Request.Builder().url(url).post(RequestBody.create(GSON.toJson(params), JSON)).build();
        } catch (IllegalArgumentException e) {
            fail(callback, -1, e.getMessage());
            return;
        }
        send(request, callback);
    }

    public static <T> void postJson(String url, Object body, RequestCallback<T> callback) {
        // The anonymous Typed's own type argument is the variable T, which reflection can't
        // resolve, so the type found on the caller's callback is carried in instead.
        post(url, body, new Typed<T>(typeOf(callback)) {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFail(code, message);
            }
        });
    }

    /** Uploads one file as multipart part "file", with params as form fields. */
    public static <T> void uploadFile(String url, Map<String, String> params, File file, MediaType type, ApiCallback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        // The file is only read when the request body is written, not here.
        body.addFormDataPart("file", file.getName(), RequestBody.create(file, type));
        send(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    private static <T> void send(Request request, ApiCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on OkHttp's thread; a null exception message arrives as "null".
                fail(callback, e instanceof SocketTimeoutException ? CODE_TIMEOUT : -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // The whole body is read into a string; a read error takes the same path as a
                    // transport failure.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                response.close();
                if (!response.isSuccessful()) {
                    // A non-2xx status, such as 500, reaches onFailure with that status and its
                    // reason phrase; the body is not parsed.
                    fail(callback, response.code(), response.message());
                    return;
                }
                deliver(callback, text);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(ApiCallback<T> callback, String text) {
        // With no callback the request still runs and its answer is dropped.
        if (callback == null) {
            return;
        }
        Type type = typeOf(callback);
        // A String callback gets the raw text unchecked, so even a non-zero code counts as success
        // there.
        if (type == String.class) {
            onMain(() -> callback.onSuccess((T) text));
            return;
        }
        try {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            // A missing "code" counts as 0, success; a missing or null "message" becomes "".
            int code = o.has("code") ? o.get("code").getAsInt() : 0;
            String message = o.has("message") && !o.get("message").isJsonNull() ? o.get("message").getAsString() : "";
            if (code != 0) {
                fail(callback, code, message);
                return;
            }
            JsonElement result = o.get("result");
            // StatusResult is decoded from the whole object; Void, no type or a missing "result"
            // give null; any other type decodes "result", so an ApiCallback<List<User>> gets a
            // list.
            T value = type == StatusResult.class ? (T) GSON.fromJson(o, StatusResult.class)
                    : type == Void.class || type == null || result == null ? null : (T) GSON.fromJson(result, type);
            onMain(() -> callback.onSuccess(value));
        } catch (RuntimeException e) {
            fail(callback, -1, "bad answer: " + e.getMessage());
        }
    }

    private static void fail(ApiCallback<?> callback, int code, String message) {
        if (callback != null) {
            onMain(() -> callback.onFailure(code, message));
        }
    }

    private static void onMain(Runnable r) {
        // Posts to the main looper, so callbacks run in the order they were queued.
        mainHandler.post(r);
    }

    private abstract static class Typed<T> extends ApiCallback<T> {
        final Type type;

        Typed(Type type) {
            this.type = type;
        }
    }

    /** The T a callback was written for, from its class's type arguments. */
    static Type typeOf(Object callback) {
        if (callback instanceof Typed) {
            return ((Typed<?>) callback).type;
        }
        Class<?> c = callback.getClass();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                return ((ParameterizedType) s).getActualTypeArguments()[0];
            }
            for (Type i : c.getGenericInterfaces()) {
                if (i instanceof ParameterizedType) {
                    return ((ParameterizedType) i).getActualTypeArguments()[0];
                }
            }
        }
        return String.class;
    }
}

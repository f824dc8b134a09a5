/*
 * Answers questions about the current network and performs simple HTTP requests. All network
 * queries read one cached ListenerQueue held in an ExpiringTask. That task runs on first use and
 * is replaced after thirty minutes, while networking is restricted, or when the registered
 * NetworkChangeCallback calls resetCache. The HTTP helpers share openConnection, which sends
 * plain-http traffic through a fixed proxy on a ctwap connection with a CN SIM. They wrap response
 * streams in EofInputStream and convert every failure into an IOException.
 */
package com.xiaomi.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.xiaomi.channel.commonutils.logger.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * description: 推送网络检测
 */
public class PushNetworkChecker {

    /**
     * Swapping the reference installs a new task while threads already holding the old one finish
     * with it undisturbed.
     */
    private static final AtomicReference<ExpiringTask<ListenerQueue>> sCache = new AtomicReference<>(
            createCache());

    /**
     * Splits a header value at the first whitespace or semicolon. For example, "text/html;
     * charset=utf-8" gives group 1 "text/html" and group 2 "; charset=utf-8".
     */
    public static final Pattern HEADER_PATTERN = Pattern.compile("([^\\s;]+)(.*)");

    /**
     * Group 2 is the charset name, with quotes or other symbols after the equals sign skipped. For
     * example, "text/html; charset=\"UTF-8\"" gives "UTF-8".
     */
    public static final Pattern CHARSET_PATTERN = Pattern.compile("(.*?charset\\s*=[^a-zA-Z0-9]*)([-a-zA-Z0-9]+)(.*)",
            Pattern.CASE_INSENSITIVE);

    /**
     * Group 2 is the encoding name in an XML declaration. For example, "<?xml version=\"1.0\"
     * encoding=\"GBK\"?>" gives "GBK".
     */
    public static final Pattern XML_ENCODING_PATTERN = Pattern.compile("(\\<\\?xml\\s+.*?encoding\\s*=[^a-zA-Z0-9]*)([-a-zA-Z0-9]+)(.*)",
            Pattern.CASE_INSENSITIVE);

    /**
     * Falls back to the application context when none is given. It registers nothing when no
     * context exists or networking is restricted. The callback is returned as Object so the caller
     * can keep it and later pass it to unregisterCallback.
     */
    public static Object registerNetworkCallback(Context context) {
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        if (context == null || NetworkRestriction.isRestricted(context)) {
            return null;
        }
        NetworkChangeCallback callback = null;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(
                            Context.CONNECTIVITY_SERVICE);
            // An empty builder is used, so only the builder's default capabilities limit which
            // networks trigger the callback.
            NetworkRequest request = new NetworkRequest.Builder().build();
            callback = new NetworkChangeCallback();
            connectivityManager.registerNetworkCallback(request, callback);
        } catch (Throwable e) {
            Logger.log("exception occurred in adding network callback :" + e);
        }
        return callback;
    }

    /**
     * Does nothing for a null context, a null callback, or an object that is not a
     * NetworkCallback. Any failure from the platform is logged and swallowed.
     */
    public static void unregisterCallback(Context context, Object callback) {
        try {
            if (context == null || callback == null) {
                return;
            }
            if (callback instanceof ConnectivityManager.NetworkCallback) {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(
                                Context.CONNECTIVITY_SERVICE);
                connectivityManager.unregisterNetworkCallback(
                        (ConnectivityManager.NetworkCallback) callback);
            }
        } catch (Throwable e) {
            Logger.log("exception occurred in removing network callback :" + e);
        }
    }

    /**
     * The task computes its ListenerQueue from NetworkChangeCallbackHolder only when first run,
     * not at creation.
     */
    private static ExpiringTask<ListenerQueue> createCache() {
        return new ExpiringTask<>(new NetworkChangeCallbackHolder());
    }

    /**
     * Relies on getNetworkType returning -1 when no snapshot exists, so any real type constant,
     * zero included, counts as a network.
     */
    public static boolean hasNetwork(Context context) {
        return getNetworkType(context) >= 0;
    }

    /**
     * True only when the platform reports the active network as validated and the cached snapshot
     * also says connected. A missing ConnectivityManager, no active network, or an exception
     * during the check gives false.
     */
    public static boolean hasInternet(Context context){
        boolean internetAvailable = false;

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            try {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(
                        connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    internetAvailable = capabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                }
            } catch (Exception e) {}
        }

        return internetAvailable && isConnected(context);
    }

    /**
     * The context is not used; the type comes from the shared cached snapshot.
     */
    public static int getNetworkType(Context context) {
        ListenerQueue info = getNetworkInfo();
        if (info == null) return -1;
        else return info.getType();
    }

    public static boolean isConnected(Context context) {
        ListenerQueue info = getNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Requires a mobile connection whose subtype code equals 20. Any other type, or no snapshot,
     * gives false.
     */
    public static boolean is5G(Context context) {
        ListenerQueue info = getNetworkInfo(context);
        if (info == null) return false;
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return false;
        return 20 == info.getSubtype();
    }

    public static boolean isWifi(Context context) {
        ListenerQueue info = getNetworkInfo();
        if (info == null) return false;
        return ConnectivityManager.TYPE_WIFI == info.getType();
    }

    /**
     * Same test as is5G, but against subtype code 13.
     */
    public static boolean isLte(Context context) {
        ListenerQueue info = getNetworkInfo(context);
        if (info == null) return false;
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return false;
        return 13 == info.getSubtype();
    }

    /**
     * Only mobile connections are classified, so Wi-Fi or any other type returns false whatever
     * its subtype.
     */
    public static boolean is2G(Context context) {
        ListenerQueue info = getNetworkInfo(context);
        if (info == null) {
            return false;
        }

        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }

        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case 7 /* TelephonyManager.NETWORK_TYPE_1xRTT */:
            case 11 /* TelephonyManager.NETWORK_TYPE_IDEN */:
                return true;

            default:
                return false;
        }
    }

    public static boolean is3G(Context context) {
        ListenerQueue info = getNetworkInfo(context);
        if (info == null) return false;

        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }

        // The name is checked first, so a connection reporting TD-SCDMA, CDMA2000 or WCDMA by name
        // counts as 3G even when its numeric subtype is not in the list below.
        String subTypeNam = info.getSubtypeName();
        if ("TD-SCDMA".equalsIgnoreCase(subTypeNam) || "CDMA2000".equalsIgnoreCase(subTypeNam) || "WCDMA".equalsIgnoreCase(subTypeNam)) {
            return true;
        }

        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return true;

            default:
                return false;
        }
    }

    /**
     * The context argument is ignored and the shared snapshot is returned.
     */
    public static ListenerQueue getNetworkInfo(Context context) {
        return getNetworkInfo();
    }

    /**
     * Replaces an expired task with a fresh one, runs the task on this thread if it has not
     * finished, then waits for its result. FutureTask runs its callable at most once, so
     * concurrent callers share one computation. Any exception, including one thrown inside the
     * task, yields null, which callers treat as no network.
     */
    public static ListenerQueue getNetworkInfo() {
        final AtomicReference<ExpiringTask<ListenerQueue>> ref = sCache;
        ExpiringTask<ListenerQueue> task = ref.get();
        try {
            if (task == null) {
                return null;
            }
            if (task.isExpired()) {
                ExpiringTask<ListenerQueue> t = createCache();
                ref.set(t);
                task = t;
            }
            if (!task.isDone()) {
                task.run();
            }
            return task.get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Wi-Fi collapses to "wifi". Other networks give lowercase type, subtype and extra info joined
     * by hyphens, with a null part printed as "null". For example, MOBILE, LTE and a null extra
     * info give "mobile-lte-null". No snapshot gives an empty string.
     */
    public static String getNetworkKey(Context context) {
        if (isWifi(context)) {
            return "wifi";
        }

        ListenerQueue networkInfo = getNetworkInfo();
        if (networkInfo == null) {
            return "";
        }

        return (networkInfo.getTypeName() + "-" + networkInfo.getSubtypeName() + "-" + networkInfo.getExtraInfo()).toLowerCase();
    }

    /**
     * Needs the SIM country ISO to be CN, ignoring case, and the snapshot's extra info to contain
     * "ctwap". Any other country, no snapshot, or empty extra info gives false.
     */
    public static boolean isCtwap(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simIso = tm.getSimCountryIso();
        if (!"CN".equalsIgnoreCase(simIso)) {
            return false;
        }
        ListenerQueue info = getNetworkInfo();
        if (info == null) {
            return false;
        }
        String extraInfo = info.getExtraInfo();
        return (!TextUtils.isEmpty(extraInfo) && extraInfo.length() >= 3 && extraInfo.contains("ctwap"));
    }

    private static URL toUrl(String url) throws MalformedURLException {
        return new URL(url);
    }

    /**
     * Sends no extra headers and collects no response details.
     */
    public static InputStream openStream(Context context, URL url, boolean nomap, String userAgent, String address) throws IOException {
        return openStream(context, url, nomap, userAgent, address, null, null);
    }

    public static InputStream openStream(Context context, URL url, boolean nomap, String userAgent, String address, Map<String, String> params, Continuation continuation) throws IOException {
        if (context == null) {
            throw new IllegalArgumentException("context");
        }
        if (url == null) {
            throw new IllegalArgumentException("url");
        }
        // Unless nomap is set, the URL is replaced by its signed form. A malformed result throws
        // before any connection is made.
        if (!nomap) url = new URL(signUrl(url.toString()));
        try {
            // This is a static HttpURLConnection setting, so it changes redirect handling for
            // every connection in the process.
            HttpURLConnection.setFollowRedirects(true);
            HttpURLConnection conn = openConnection(context, url);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            if (!TextUtils.isEmpty(userAgent)) {
                conn.setRequestProperty("User-Agent", userAgent);
            }

            if (address != null) {
                // address is sent unchanged as the Cookie header.
                conn.setRequestProperty("Cookie", address);
            }

            // These are applied after User-Agent and Cookie, so a params entry with either name
            // replaces the value set above.
            if (params != null) {
                for (String key : params.keySet()) {
                    conn.setRequestProperty(key, params.get(key));
                }
            }

            // Only http and https responses are inspected, and getResponseCode sends the request
            // at this point. Header indices are walked until both key and value are null. Entries
            // with an empty key or value are skipped, such as the status line that
            // HttpURLConnection usually reports at index 0 with a null key.
            if (continuation != null && (url.getProtocol().equals("http") || url.getProtocol().equals("https"))) {
                continuation.resCode = conn.getResponseCode();
                if (continuation.headers == null) {
                    continuation.headers = new HashMap<>();
                }
                for (int i = 0; ; i++) {
                    String mine = conn.getHeaderFieldKey(i);
                    String fild = conn.getHeaderField(i);
                    if (mine == null && fild == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(mine) && !TextUtils.isEmpty(fild)) {
                        continuation.headers.put(mine, fild);
                    }
                }
            }

            // The caller owns the returned stream and must close it.
            return new EofInputStream(conn.getInputStream());
        } catch (IOException e) {
            throw new IOException("IOException:" + e.getClass().getSimpleName());
        } catch (Throwable e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Every protocol other than plain http, https included, connects directly. Plain http goes
     * through the proxy only on a ctwap connection.
     */
    public static HttpURLConnection openConnection(Context context, URL url) throws IOException {
        if (!"http".equals(url.getProtocol())) {
            return (HttpURLConnection) url.openConnection();
        }
        if (isCtwap(context)) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80));
            return (HttpURLConnection) url.openConnection(proxy);
        }

        return (HttpURLConnection) url.openConnection();
    }

    /**
     * Same as resetCache: the snapshot is discarded and the next query recomputes it.
     */
    public static void clearCache() {
        resetCache();
    }

    /**
     * The new task has not run yet, so no platform query happens until the next lookup.
     */
    public static void resetCache() {
        sCache.set(createCache());
    }

    /**
     * nomap is false, so the URL is signed, and the body is decoded as UTF-8.
     */
    public static String getContent(Context context, URL url) {
        return getContent(context, url, false, null, "UTF-8", null);
    }

    /**
     * Reads the whole body into a string in chunks of 4096 chars. An IOException, an unknown
     * charset name included, is rethrown through sneakyThrow, so callers can receive a checked
     * IOException that this signature does not declare. The stream is closed even on failure.
     */
    public static String getContent(Context context, URL url, boolean nomap, String userAgent, String charset, String address) {
        InputStream inputStream = null;

        try {
            inputStream = openStream(context, url, nomap, userAgent, address);

            StringBuilder retStr = new StringBuilder(1024);
            char[] buffer = new char[1024 * 4];
            Reader in = new BufferedReader(new InputStreamReader(inputStream, charset));
            int n;
            while (-1 != (n = in.read(buffer))) {
                retStr.append(buffer, 0, n);
            }
            return retStr.toString();
        } catch (IOException e) {
            throw sneakyThrow(e);
        } finally {
            IoHelper.closeQuietly(inputStream);
        }
    }

    /**
     * Returns null without sending anything when the file does not exist. Otherwise the file goes
     * out as one multipart part named by tag, and the response is returned with its line breaks
     * removed.
     */
    public static String upload(String url, Map<String, String> params, File file, String tag) throws IOException {
        if (!file.exists()) {
            return null;
        }
        InputStream is = null;
        String filename = file.getName();
        BufferedReader br = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(10000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=*****");
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            conn.setFixedLengthStreamingMode(77 + filename.length() + (int) file.length() + tag.length());
            DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
            ds.writeBytes("--*****\r\n");
            ds.writeBytes("Content-Disposition: form-data; name=\"" + tag + "\";filename=\"" + file.getName() + "\"" + "\r\n");
            ds.writeBytes("\r\n");

            is = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                ds.write(buffer, 0, len);
                ds.flush();
            }

            ds.writeBytes("\r\n");
            ds.writeBytes("--");
            ds.writeBytes("*****");
            ds.writeBytes("--");
            ds.writeBytes("\r\n");
            ds.flush();

            String line = null;
            StringBuffer sb = new StringBuffer();
            // Lines are joined without separators, so a multi-line reply comes back as one line.
            br = new BufferedReader(new InputStreamReader(new EofInputStream(conn.getInputStream())));
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (IOException e) {
            throw new IOException("IOException:" + e.getClass().getSimpleName());
        } catch (Throwable e) {
            throw new IOException(e.getMessage());
        } finally {
            IoHelper.closeQuietly(is);
            IoHelper.closeQuietly(br);
        }
    }

    /**
     * Appends a fixed salt to the URL, hashes the result with DigestHelper.digest, and adds the
     * hash as a key parameter joined with "&". An empty or null URL returns null.
     */
    public static String signUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String txt = new String();
            txt = String.format("%sYOUR_SIGNING_SALT", url);
            String signature = DigestHelper.digest(txt);

            return String.format("%s&key=%s", url, signature);
        }
        return null;
    }

    /**
     * Sends the request, then collects the status, every header and the body. A result is still
     * returned for an error status, because the body is then read from the error stream.
     */
    public static RequestResult httpRequest(Context context, String url, String method, Map<String, String> headerMap,
                                            String content) throws IOException {
        OutputStream os = null;
        HttpURLConnection connection = null;
        BufferedReader br = null;
        try {
            RequestResult response = new RequestResult();
            connection = openConnection(context, toUrl(url));
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            if (method == null) {
                method = "GET";
            }
            connection.setRequestMethod(method);

            boolean acceptCompression = false;
            if (headerMap != null) {
                // A gzip Content-Encoding header in headerMap is sent as a header and also
                // gzip-compresses the body here. Any other value, or none, sends raw bytes.
                acceptCompression = "gzip".equalsIgnoreCase(headerMap.get("Content-Encoding"));
                for (String key : headerMap.keySet()) {
                    connection.setRequestProperty(key, headerMap.get(key));
                }
            }

            if (!TextUtils.isEmpty(content)) {
                connection.setDoOutput(true);
                // getBytes uses the platform default charset.
                byte[] current = content.getBytes();
                if (acceptCompression) {
                    os = new GZIPOutputStream(connection.getOutputStream());
                } else {
                    os = connection.getOutputStream();
                }
                os.write(current, 0, current.length);
                os.flush();
                // Closing finishes the gzip trailer before the response is requested. os is
                // cleared so the finally block does not close it again.
                os.close();
                os = null;
            }

            response.responseCode = connection.getResponseCode();
            Logger.log("Http POST Response Code: " + response.responseCode);

            for (int i = 0; ; i++) {
                String key = connection.getHeaderFieldKey(i);
                String val = connection.getHeaderField(i);
                if (key == null && val == null)
                    break;
                // Every index is stored, including the status line, which usually arrives with a
                // null key.
                response.headers.put(key, val);
            }

            InputStream inputStream = null;
            try {
                inputStream = connection.getInputStream();
            } catch (IOException e) {
                // getInputStream throws for error statuses, so the error stream supplies the body
                // instead.
                inputStream = connection.getErrorStream();
            }
            br = new BufferedReader(new InputStreamReader(new EofInputStream(inputStream)));
            String line = br.readLine();
            StringBuffer buffer = new StringBuffer();
            String seperator = System.getProperty("line.separator");
            // Each line, the last included, is followed by the system line separator, so a
            // non-empty body always ends with one.
            while (line != null) {
                buffer.append(line);
                buffer.append(seperator);
                line = br.readLine();
            }
            response.body = buffer.toString();
            br.close();
            return response;
        } catch (IOException e) {
            // The message keeps the URL but only the class name of the cause.
            throw new IOException("err while request " + url + ":" + e.getClass().getSimpleName());
        } catch (Throwable e) {
            throw new IOException(e.getMessage());
        } finally {
            IoHelper.closeQuietly(os);
            IoHelper.closeQuietly(br);
        }
    }

    /**
     * Sends params as a URL-encoded form body. No headers are passed, so the body is never
     * gzipped, and null or empty params send no body at all.
     */
    public static RequestResult httpPost(Context context, String url, Map<String, String> params) throws IOException {
        return httpRequest(context, url, "POST", null, encodeParams(params));
    }

    /**
     * Joins URL-encoded key=value pairs with "&" in the map's iteration order, skipping any entry
     * with a null key or value. For example, {a=1, b=x y} gives "a=1&b=x+y". A null or empty map
     * returns null, and a map whose entries are all skipped returns an empty string.
     */
    public static String encodeParams(Map<String, String> map) {
        if (map != null && map.size() > 0) {
            StringBuffer sb = new StringBuffer();

            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    try {
                        sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                        sb.append("=");
                        sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                        sb.append("&");
                    } catch (UnsupportedEncodingException e) {
                        Logger.log("Failed to convert from params map to string: " + e);
                        Logger.log("map: " + map.toString());
                        return null;
                    }
                }
            }

            // Removes the trailing "&" left after the last pair.
            if (sb.length() > 0) {
                sb = sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so no throws clause is demanded
        // while the checked exception passes through unchanged. The return type only lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Input stream that keeps returning -1 once the end of the
     * underlying stream has been reached.
     */
    public static final class EofInputStream extends FilterInputStream {

        /**
         * Once set it is never cleared, so later reads return -1 without touching the wrapped
         * stream.
         */
        private boolean eof;

        public EofInputStream(InputStream in) {
            super(in);
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (!eof) {
                int count = super.read(b, off, len);
                if (count != -1)
                    return count;
            }
            eof = true;
            return -1;
        }
    }

    /**
     * openStream fills this for http and https URLs: the response code, plus non-empty headers
     * added to any map already present.
     */
    public static class Continuation {
        public int resCode;
        public Map<String, String> headers;

        public Continuation() {
        }

        @Override
        public String toString() {
            return String.format("resCode = %1$d, headers = %2$s", resCode, headers.toString());
        }
    }

    /**
     * A FutureTask that records when it last ran, so getNetworkInfo can decide when to replace it.
     */
    private static class ExpiringTask<Z> extends FutureTask<Z> {

        @SuppressWarnings("FieldCanBeLocal")
        private long lastRunTime;

        public ExpiringTask(Callable<Z> callable) {
            super(callable);
        }

        public boolean isExpired() {
            // Expired whenever networking is restricted, even before running. Otherwise it expires
            // only once finished and when more than 1,800,000 ms (30 minutes) of elapsed realtime
            // have passed since run. A task still computing never expires by time.
            return NetworkRestriction.isRestricted(AppContextHolder.getContext()) || isDone() && Math.abs(SystemClock.elapsedRealtime() - lastRunTime) > 1800000;
        }

        @Override
        public void run() {
            // Stamped before the callable starts, so the thirty minutes count from the start of
            // the computation.
            this.lastRunTime = SystemClock.elapsedRealtime();
            super.run();
        }
    }
}

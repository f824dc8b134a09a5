/*
 * SSLSocketFactory that makes sockets from its own SSLContext, initialized with one
 * X509TrustManager. That trust manager is either passed in, built from a certificate stream and
 * password, or created by default for an Android context. Each SSLSocket it creates gets protocols
 * and cipher suites from applySettings, which falls back to defaults where needed. The socket is
 * then remembered as the last socket, along with a copy of its enabled suites. getInstance lazily
 * builds one shared instance under a class lock. Changes to the protocol and cipher arrays only
 * affect sockets created afterwards.
 */
package app.ui;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class TlsSocketFactory2 extends SSLSocketFactory {

    public static final String TAG = "SSLFNew";
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built factory published
     * by another thread.
     */
    public static volatile TlsSocketFactory2 instance;
    // 协议，非空时生效
    public String[] protocols;

    // 加密算法，首选加密算法为空时使用
    public String[] cipherSuites;
    // 首选加密算法，优先使用
    public String[] preferredCipherSuites;
    // 最近一次创建的socket启用的加密算法
    public String[] supportedCipherSuites;
    public SSLContext sslContext = null;
    public SSLSocket lastSocket = null;
    public Context context;
    // 自定义的证书管理器
    public X509TrustManager trustManager;

    /**
     * Builds the shared factory on the first call. Once the instance exists, a later secureRandom
     * is not used, and a context is only attached if the instance holds none.
     */
    public static TlsSocketFactory2 getInstance(Context context, SecureRandom secureRandom) throws
            IOException, NoSuchAlgorithmException, CertificateException,
            KeyStoreException, IllegalAccessException, KeyManagementException, IllegalArgumentException {
        long time = System.currentTimeMillis();
        Preconditions.checkContext(context);
        // The outer check skips the lock once the instance is built. The inner check stops two
        // threads that both saw null from each constructing a factory.
        if (instance == null) {
            synchronized (TlsSocketFactory2.class) {
                if (instance == null) {
                    instance = new TlsSocketFactory2(context, secureRandom);
                }
            }
        }
        // Fills the context only when the instance has none, so an existing context is never
        // replaced.
        if (instance.context == null && context != null) {
            instance.attachContext(context);
        }

        // On the first call, the logged time includes construction.
        Logger3.info(TAG, "getInstance: " + "cost : " + (System.currentTimeMillis() - time) + " ms");
        return instance;
    }

    @Deprecated
    public static TlsSocketFactory2 getInstance(Context context) throws
            IOException, NoSuchAlgorithmException, CertificateException,
            KeyStoreException, IllegalAccessException, KeyManagementException, IllegalArgumentException {
        long time = System.currentTimeMillis();
        Preconditions.checkContext(context);
        if (instance == null) {
            synchronized (TlsSocketFactory2.class) {
                if (instance == null) {
                    // A null SecureRandom makes SSLContext.init fall back to its default source of
                    // randomness.
                    instance = new TlsSocketFactory2(context, (SecureRandom) null);
                }
            }
        }
        if (instance.context == null && context != null) {
            instance.attachContext(context);
        }

        Logger3.info(TAG, "getInstance: " + "cost : " + (System.currentTimeMillis() - time) + " ms");
        return instance;
    }

    @Deprecated
    public TlsSocketFactory2(X509TrustManager tm)
            throws NoSuchAlgorithmException, KeyManagementException, IllegalArgumentException {
        sslContext = TlsUtils.createSslContext();
        setTrustManager(tm);
        // tm is the only trust manager handed to the context.
        sslContext.init(null, new X509TrustManager[]{tm}, null);
    }

    public TlsSocketFactory2(X509TrustManager tm, SecureRandom secureRandom)
            throws NoSuchAlgorithmException, KeyManagementException, IllegalArgumentException {
        sslContext = TlsUtils.createSslContext();
        setTrustManager(tm);
        sslContext.init(null, new X509TrustManager[]{tm}, secureRandom);
    }

    /**
     * use default trustManager
     */
    public TlsSocketFactory2(Context context, SecureRandom secureRandom) throws NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IOException, KeyManagementException,
            NullPointerException {
        attachContext(context);
        setSslContext(TlsUtils.createSslContext());
        // The field is assigned first and then cast. DefaultTrustManagers.create must return a
        // CustomTrustManager, or construction ends with a ClassCastException after the field is
        // already set.
        CustomTrustManager trustManager = (CustomTrustManager) (this.trustManager = DefaultTrustManagers.create(context));
        sslContext.init(null, new X509TrustManager[]{trustManager}, secureRandom);
    }

    /**
     * 传入证书输入流和密码
     */
    @Deprecated
    public TlsSocketFactory2(InputStream caInput, String password) throws IOException,
            NoSuchAlgorithmException, CertificateException, KeyStoreException,
            KeyManagementException, IllegalArgumentException {

        sslContext = TlsUtils.createSslContext();
        // Built and stored before init. If its constructor throws, sslContext is never
        // initialized.
        StreamTrustManager customTrustManager = new StreamTrustManager(caInput, password);
        setTrustManager(customTrustManager);
        sslContext.init(null, new X509TrustManager[]{customTrustManager}, null);
    }

    public TlsSocketFactory2(InputStream caInput, String password, SecureRandom secureRandom)
            throws IOException,
            NoSuchAlgorithmException, CertificateException, KeyStoreException,
            KeyManagementException, IllegalArgumentException {

        sslContext = TlsUtils.createSslContext();
        StreamTrustManager customTrustManager = new StreamTrustManager(caInput, password);
        setTrustManager(customTrustManager);
        sslContext.init(null, new X509TrustManager[]{customTrustManager}, secureRandom);
    }

    public SSLSocket getLastSocket() {
        return lastSocket;
    }

    /**
     * Configures one socket from the current arrays, and the casts require an SSLSocket. Protocols
     * and ciphers each fall back to their defaults when their array is empty or when the TlsUtils
     * call returns false.
     */
    public final void applySettings(Socket socket) {
        boolean useProtocols = false;
        boolean useCiphers = false;
        if (!StringArrays.isEmpty(protocols)) {
            Logger3.debug(TAG, "set protocols");
            useProtocols = TlsUtils.applyProtocols((SSLSocket) socket, protocols);
        }
        // Example: with preferredCipherSuites empty and cipherSuites set, applyCiphers is used. If
        // it returns false, the default ciphers are applied below.
        if (!StringArrays.isEmpty(preferredCipherSuites) || !StringArrays.isEmpty(cipherSuites)) {
            Logger3.debug(TAG, "set cipher");
            TlsUtils.applyDefaultProtocols((SSLSocket) socket);
            // 首选加密算法优先级更高
            useCiphers = !StringArrays.isEmpty(preferredCipherSuites) ? TlsUtils.applyPreferredCiphers((SSLSocket) socket, preferredCipherSuites)
                    : TlsUtils.applyCiphers((SSLSocket) socket, cipherSuites);
        }
        if (!useProtocols) {
            // 未成功设置的使用默认值
            Logger3.debug(TAG, "set default protocols");
            TlsUtils.applyDefaultProtocols((SSLSocket) socket);
        }
        if (!useCiphers) {
            Logger3.debug(TAG, "set default cipher");
            TlsUtils.applyDefaultCiphers((SSLSocket) socket);
        }
    }

    public String[] getCipherSuites() {
        return cipherSuites;
    }

    public void setCipherSuites(String[] cipherSuites) {
        this.cipherSuites = cipherSuites;
    }

    /**
     * Returns the trusted certificates only when the trust manager is a CustomTrustManager, as the
     * context constructor installs. Otherwise it returns an empty array.
     */
    public X509Certificate[] getAcceptedIssuers() {
        if (trustManager instanceof CustomTrustManager) {
            CustomTrustManager securityRootX509TrustManager = (CustomTrustManager) trustManager;
            return securityRootX509TrustManager.getTrustedCertificates();
        }
        return new X509Certificate[0];
    }

    public Context getContext() {
        return context;
    }


    public String[] getProtocols() {
        return protocols;
    }

    public void setProtocols(String[] protocols) {
        this.protocols = protocols;
    }

    public void attachContext(Context context) {
        // Keeps the application context, so the long-lived shared instance does not hold on to a
        // shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
    }


    public SSLContext getSslContext() {
        return sslContext;
    }

    public void setSslContext(SSLContext sslContext) {
        this.sslContext = sslContext;
    }

    public String[] getPreferredCipherSuites() {
        return preferredCipherSuites;
    }

    public void setPreferredCipherSuites(String[] preferredCipherSuites) {
        this.preferredCipherSuites = preferredCipherSuites;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    public void setTrustManager(X509TrustManager trustManager) {
        this.trustManager = trustManager;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Logger3.debug(TAG, "createSocket");
        // The socket factory of sslContext makes the socket. Settings are applied before it is
        // returned, so callers receive it already configured.
        Socket ss = sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
        if (ss instanceof SSLSocket) {
            applySettings(ss);
            // Shared field, overwritten by every socket created through either createSocket path.
            lastSocket = (SSLSocket) ss;
            // Cloned so that later changes to the socket's enabled list do not alter what
            // getSupportedCipherSuites returns.
            supportedCipherSuites = lastSocket.getEnabledCipherSuites().clone();
        }
        return ss;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Logger3.debug(TAG, "createSocket: host , port");
        Socket ss = sslContext.getSocketFactory().createSocket(host, port);
        if (ss instanceof SSLSocket) {
            applySettings(ss);
            lastSocket = (SSLSocket) ss;
            supportedCipherSuites = lastSocket.getEnabledCipherSuites().clone();
        }
        return ss;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException,
            UnknownHostException {
        // localHost and localPort are not passed on; the socket is made exactly as the
        // two-argument form makes it.
        return createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        // The underlying factory receives the textual IP address rather than a host name.
        return createSocket(host.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return createSocket(address.getHostAddress(), port);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Empty regardless of which cipher suites are configured.
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        // Empty until a socket has been created, then the enabled suites of the latest one.
        return supportedCipherSuites != null ? supportedCipherSuites : new String[0];
    }
}

/*
 * An SSLSocketFactory that creates TLS sockets through its own SSLContext, built by TlsUtils and
 * initialised with one X509TrustManager. applyTlsSettings then sets each socket's protocols and
 * cipher suites from the optional protocols, cipherWhiteList and cipherBlackList fields. A shared
 * instance lives in a volatile static field: the getInstance methods create it lazily under a
 * class lock, and the updateTrustManager methods replace it. Each SSL socket created is remembered
 * in lastSocket along with a copy of its enabled suites, which getSupportedCipherSuites reports.
 * Settings must be placed on the instance before sockets are created in order to affect them.
 */
package app.ui;

import android.content.Context;

import java.io.IOException;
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
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * @description:
 * 1. 支持应用内设置Tls协议;
 * 2. 支持应用内设置信任链;
 */
public class TlsSocketFactory extends SSLSocketFactory {

    public static final String TAG = "TM0";
    /**
     * Volatile so the double-checked locking in the getInstance methods sees a fully built
     * instance.
     */
    public static volatile TlsSocketFactory instance = null;
    /**
     * When StringArrays.isEmpty reports this empty, applyTlsSettings falls back to the TlsUtils
     * default protocols.
     */
    public String[] protocols;
    public String[] cipherWhiteList;
    public String[] cipherBlackList;
    public Context appContext;
    public SSLContext sslContext = null;
    public X509TrustManager trustManager;
    /**
     * Copy of the enabled suites of the most recently created SSL socket; null until the first one
     * exists.
     */
    public String[] lastEnabledCipherSuites = null;
    public SSLSocket lastSocket = null;

    @Deprecated
    public TlsSocketFactory(X509TrustManager trustManager) throws NoSuchAlgorithmException, KeyManagementException, IllegalArgumentException {
        sslContext = TlsUtils.createSslContext();
        this.setTrustManager(trustManager);
        TrustManager[] trustManagers = {trustManager};
        // This constructor sets no appContext; getInstance fills it in later when given a non-null
        // context.
        sslContext.init(null, trustManagers, null);
    }

    public TlsSocketFactory(Context appContext, SecureRandom random) throws
            NoSuchAlgorithmException, CertificateException, KeyStoreException, IOException, KeyManagementException, NullPointerException {
        super();
        this.setAppContext(appContext);
        this.setSslContext(TlsUtils.createSslContext());
        // The cast fails with ClassCastException if TrustManagers returns something other than an
        // X509TrustManager.
        this.setTrustManager((X509TrustManager) TrustManagers.getTrustManager(appContext));
        X509TrustManager trustManager = this.trustManager;
        TrustManager[] trustManagers = {trustManager};
        // A null random lets the SSLContext use its default source of randomness.
        sslContext.init(null, trustManagers, random);
    }

    public TlsSocketFactory(X509TrustManager trustManager, SecureRandom random) throws NoSuchAlgorithmException, KeyManagementException, IllegalArgumentException {
        sslContext = TlsUtils.createSslContext();
        this.setTrustManager(trustManager);
        TrustManager[] trustManagers = {trustManager};
        sslContext.init(null, trustManagers, random);
    }

    @Deprecated
    public static void updateTrustManager(X509TrustManager trustManager) {
        Logger3.info(TAG, "ssfc update socket factory trust manager");
        long start = System.currentTimeMillis();
        try {
            // A fresh instance starts with no protocols or cipher lists, so values set on the
            // previous instance are not carried over; if construction throws, the old instance
            // stays.
            instance = new TlsSocketFactory(trustManager);
        } catch (NoSuchAlgorithmException e) {
            Logger3.error(TAG, "NoSuchAlgorithmException");
        } catch (KeyManagementException e) {
            Logger3.error(TAG, "KeyManagementException");
        }
        long cost = System.currentTimeMillis() - start;
        Logger3.debug(TAG, "SSF system ca update: cost : " + cost + " ms");
    }

    public static void updateTrustManagerWithRandom(X509TrustManager trustManager, SecureRandom random) {
        Logger3.info(TAG, "ssfc update socket factory trust manager");
        long start = System.currentTimeMillis();
        try {
            instance = new TlsSocketFactory(trustManager, random);
        } catch (NoSuchAlgorithmException e) {
            Logger3.error(TAG, "NoSuchAlgorithmException");
        } catch (KeyManagementException e) {
            Logger3.error(TAG, "KeyManagementException");
        }
        long cost = System.currentTimeMillis() - start;
        Logger3.debug(TAG, "SSF system ca update: cost : " + cost + " ms");
    }

    @Deprecated
    public static TlsSocketFactory getInstance(Context appContext) throws
            IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, KeyManagementException, IllegalArgumentException {
        ContextChecker.check(appContext);
        if (instance == null) {
            synchronized (TlsSocketFactory.class) {
                if (instance == null) {
                    instance = new TlsSocketFactory(appContext, null);
                }
            }
        }
        // Fills in appContext for instances built by the trust-manager constructors, which never
        // set it; the null check matters because setAppContext dereferences its argument.
        if (instance.getAppContext() == null && appContext != null) {
            instance.setAppContext(appContext);
        }
        return instance;
    }

    public static TlsSocketFactory getInstanceWithRandom(Context appContext, SecureRandom random) throws
            IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, KeyManagementException, IllegalArgumentException {
        ContextChecker.check(appContext);
        if (instance == null) {
            synchronized (TlsSocketFactory.class) {
                if (instance == null) {
                    // Only the first caller's random is used; later calls return the existing
                    // instance whatever random they pass.
                    instance = new TlsSocketFactory(appContext, random);
                }
            }
        }
        if (instance.getAppContext() == null && appContext != null) {
            instance.setAppContext(appContext);
        }
        return instance;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        // Reflects only the last created socket and is empty before any socket exists.
        if (lastEnabledCipherSuites != null) {
            return lastEnabledCipherSuites;
        } else {
            return new String[]{};
        }
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        // Local host and port are ignored, and the call is handled as createSocket(host, port).
        return createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        // The address is turned into its textual IP, so the host passed on is that IP rather than
        // a name.
        return createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Logger3.info(TAG, "createSocket: host , port");
        Socket socket = sslContext.getSocketFactory().createSocket(host, port);
        // Non-SSL sockets are returned unchanged, without TLS settings and without updating
        // lastSocket.
        if (socket instanceof SSLSocket) {
            applyTlsSettings(socket);
            this.lastSocket = (SSLSocket) socket;
            lastEnabledCipherSuites = lastSocket.getEnabledCipherSuites().clone();
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Logger3.info(TAG, "createSocket: s , host , port , autoClose");
        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes the underlying one.
        Socket s = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        if (s instanceof SSLSocket) {
            applyTlsSettings(s);
            this.lastSocket = (SSLSocket) s;
            lastEnabledCipherSuites = lastSocket.getEnabledCipherSuites().clone();
        }
        return s;
    }

    /**
     * Expects an SSLSocket; both callers check this before calling.
     */
    public final void applyTlsSettings(Socket s) {
        boolean isProtocolsSettled = false;
        boolean isCipherSuitesSettled = false;
        if (!StringArrays.isEmpty(protocols)) {
            Logger3.info(TAG, "set protocols");
            isProtocolsSettled = TlsUtils.setEnabledProtocols((SSLSocket) s, protocols);
        }
        // A white list wins over a black list when both are set. For example, with protocols empty
        // and both lists set, default protocols are applied and the white list is used. If that
        // call returns false, the default suites are set below.
        if (!StringArrays.isEmpty(cipherWhiteList) || !StringArrays.isEmpty(cipherBlackList)) {
            Logger3.info(TAG, "set white cipher or black cipher");
            // When protocols were not set, the defaults are applied before the suite lists, and
            // again at the fallback below because the flag stays false.
            if (!isProtocolsSettled) {
                TlsUtils.setDefaultProtocols((SSLSocket) s);
            }
            if (!StringArrays.isEmpty(cipherWhiteList)) {
                isCipherSuitesSettled = TlsUtils.setWhiteListCipherSuites((SSLSocket) s, cipherWhiteList);
            } else {
                isCipherSuitesSettled = TlsUtils.setBlackListCipherSuites((SSLSocket) s, cipherBlackList);
            }
        }
        // Each fallback runs when its explicit setting was absent or the TlsUtils call returned
        // false.
        if (!isProtocolsSettled) {
            Logger3.info(TAG, "set default protocols");
            TlsUtils.setDefaultProtocols((SSLSocket) s);
        }
        if (!isCipherSuitesSettled) {
            Logger3.info(TAG, "set default cipher suites");
            TlsUtils.setDefaultCipherSuites((SSLSocket) s);
        }
    }

    public String[] getCipherBlackList() {
        return this.cipherBlackList;
    }

    public Context getAppContext() {
        return this.appContext;
    }

    public X509Certificate[] getTrustedCertificates() {
        // Only CustomTrustManager exposes its certificates; any other trust manager gives an empty
        // array.
        return trustManager instanceof CustomTrustManager ? ((CustomTrustManager) trustManager).getCertificates() : new X509Certificate[0];
    }

    public SSLContext getSslContext() {
        return this.sslContext;
    }

    public SSLSocket getLastSocket() {
        return this.lastSocket;
    }

    public String[] getCipherWhiteList() {
        return this.cipherWhiteList;
    }

    public void setCipherBlackList(String[] cipherBlackList) {
        this.cipherBlackList = cipherBlackList;
    }

    public X509TrustManager getTrustManager() {
        return this.trustManager;
    }

    public void setAppContext(Context appContext) {
        // Stores the application context rather than the one passed; a null argument throws
        // NullPointerException.
        this.appContext = appContext.getApplicationContext();
    }

    public String[] getProtocols() {
        return this.protocols;
    }

    public void setProtocols(String[] protocols) {
        this.protocols = protocols;
    }

    public void setCipherWhiteList(String[] cipherWhiteList) {
        this.cipherWhiteList = cipherWhiteList;
    }

    public void setSslContext(SSLContext sslContext) {
        this.sslContext = sslContext;
    }

    public void setTrustManager(X509TrustManager trustManager) {
        this.trustManager = trustManager;
    }
}

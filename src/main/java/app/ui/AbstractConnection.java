/*
 * Base for socket-based push connections: it builds a list of candidate hosts from host buckets,
 * opens a TCP socket to each in turn until one connects, and feeds each outcome back into the
 * buckets and stats. connect() refuses a second connect, sets state 0 and runs connectWith, which
 * passes config's host and port to connectToHost; subclasses hook in through afterConnect and
 * sendPing. closeSocket, reached from onDisconnected, moves the state to 2 and clears the session
 * and timing fields, while countShortConnFailure records a host as failed when connections to it
 * drop twice soon after starting. lastReceiveTime, lastSendTime and connectedTime are
 * elapsedRealtime stamps that are zero when unset.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

abstract public class AbstractConnection extends BaseConnection {
    /**
     * Kept alongside the base class copy; getContext returns it as the Context.
     */
    public XMPushService pushService;
    /**
     * Reset to null at the start of connectToHost and set by each failed attempt, so after a
     * failed connect it holds the error of the last host tried.
     */
    public Exception lastException = null;

    public String connectInfo = null;
    public Socket socket;

    /**
     * Set from elapsedRealtime by updateLastReceiveTime and zeroed by closeSocket; volatile so a
     * write from one thread is seen by others.
     */
    public volatile long lastReceiveTime = 0;

    public volatile long lastSendTime = 0;

    /**
     * Zeroed when connectToHost starts and set only after a host connects; onDisconnected counts
     * short-connection failures only while it is non-zero, and countShortConnFailure measures
     * connection lifetime from it.
     */
    public volatile long connectedTime = 0;
    /**
     * Set only after the TCP connect to a candidate succeeds and before afterConnect runs, so it
     * names the host of the current or latest socket.
     */
    public String host;


    @Override
    public String getHost() {
        return host;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public AbstractConnection(XMPushService service, ConnectionConfig config) {
        super(service, config);
        this.pushService = service;
    }

    /**
     * Empty hook called right after the TCP connect; any exception it throws makes that host a
     * failed attempt, and the next candidate is tried.
     */
    public synchronized void afterConnect() throws IOException, ConnectionException {

    }

    /**
     * Always throws, so a subclass that sends blobs must override it.
     */
    @Override
    public void sendBlobs(Blob[] blobs) throws ConnectionException {
        throw new ConnectionException("Don't support send Blob");
    }

    /**
     * Closes first, then counts a short-connection failure when an exception is given or reason is
     * 18, but only if connectedTime shows this socket had connected.
     */
    @Override
    public void onDisconnected(int reason, Exception e) {
        closeSocket(reason, e);
        if (e != null || reason == 18) {
            if (connectedTime != 0) {
                countShortConnFailure(e);
            }
        }
    }

    /**
     * The flag is the same acked value that sendPingAndCheck receives.
     */
    public abstract void sendPing(boolean flag) throws ConnectionException;

    /**
     * sendTime comes from elapsedRealtime so hasPongSince compares on one clock; currentTime is
     * used only in the task's label. A ping that is not acked builds a check task and passes it
     * with 10000L to pushService.a; its body yields, and if the connection is still up with no
     * pong since sendTime it calls onPingTimeout and then pushService.a(22, null). Acked pings get
     * no check.
     */
    @Override
    public void sendPingAndCheck(final boolean acked) throws ConnectionException {
        final long sendTime = SystemClock.elapsedRealtime();
        final long currentTime = System.currentTimeMillis();
        sendPing(acked);
        JobManager2.getInstance(pushService).onPing();
        if (!acked) {
            pushService.a(new XMPushService.OooOo(13) {
                @Override
                public void OooO0O0() {
                    Thread.yield();
                    if (isConnected() && !hasPongSince(sendTime)) {
                        JobManager2.getInstance(pushService).onPingTimeout();
                        pushService.a(22, null);
                    }
                }

                @Override
                public String OooO00o() {
                    return "check the ping-pong." + currentTime;
                }
            }, 10000L);

        }
    }


    public Context getContext() {
        return this.pushService;
    }

    public Socket createSocket() {
        return new Socket();
    }

    /**
     * Returns the result of getBucket(host, false); when it is not ready, a getBucket(host, true)
     * call is handed to TaskExecutor, and the caller still receives the bucket fetched first.
     */
    public HostBucket getHostBucket(final String host) {
        HostBucket bucket = BucketManager.getInstance().getBucket(host, false);
        if (!bucket.isReady()) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    BucketManager.getInstance().getBucket(host, true);
                }
            });
        }
        return bucket;
    }

    /**
     * Synchronized and idempotent: once the state is 2, later calls return at once, so the state
     * update and socket close happen only once. Close errors are swallowed so the timestamps are
     * still reset.
     */
    public synchronized void closeSocket(int reason, Exception e) {
        if (getState() == 2) {
            return;
        }
        updateState(2, reason, e);
        sessionId = "";
        try {
            this.socket.close();
        } catch (Throwable th) {
        }
        this.lastReceiveTime = 0;
        this.lastSendTime = 0;
    }

    /**
     * Number of drops within five minutes of connecting; reset to 0 when it reaches 2 or when a
     * connection lasts longer.
     */
    public int shortConnFailures;
    /**
     * elapsedRealtime of the last BATCH_TCP_CONN_FAIL stat, 0 meaning none yet; connectToHost uses
     * it to limit how often that stat is sent.
     */
    public long lastShortConnFailTime = 0;

    /**
     * 300000 ms is five minutes. Example: the network is up and a connection drops 60 s after
     * connecting, so the count becomes 1. If the next connection also drops within five minutes,
     * the count reaches 2, the host is recorded as failed and the count resets. A drop after five
     * minutes only resets the count, and a drop while the network is unavailable is not counted.
     */
    public void countShortConnFailure(Exception e) {
        if (SystemClock.elapsedRealtime() - connectedTime < 300000) {
            if (NetUtils.isNetworkAvailable(pushService) && ++shortConnFailures >= 2) {
                String host = getHost();
                Logger2.logDebug("max short conn time reached, sink down current host:" + host);
                recordHostFailure(host, 0, e);
                shortConnFailures = 0;
            }
        } else {
            shortConnFailures = 0;
        }
    }

    /**
     * Records the result in the default host's bucket, not in host's own bucket, and saves the
     * buckets only when that bucket exists.
     */
    public void recordHostFailure(String host, long errorType, Exception e) {
        String default_host = ConnectionConfig.getDefaultHost();
        HostBucket bucket = BucketManager.getInstance().getBucket(default_host, false);
        if (bucket != null) {
            bucket.recordResult(host, errorType, 0, e);
            BucketManager.getInstance().saveBuckets();
        }
    }

    /**
     * Candidate order: the hosts of host's bucket first, then any hosts from findBucket(host) not
     * already listed, then host itself, but only when both gave none.
     */
    public final void connectToHost(String host, int port) throws ConnectionException {
        lastException = null;
        ArrayList<String> hostList = new ArrayList<>();
        Integer timer = Logger2.startTimer("get bucket for host : " + host);
        HostBucket bucket = getHostBucket(host);
        Logger2.endTimer(timer);
        if (bucket != null) {
            hostList = bucket.getHosts(true);
        }
        HostBucket fallbackBucket = BucketManager.getInstance().findBucket(host);
        if (fallbackBucket != null) {
            for (String item : fallbackBucket.getHosts(true)) {
                if (hostList.indexOf(item) == -1) {
                    hostList.add(item);
                }
            }
        }
        if (hostList.isEmpty()) {
            hostList.add(host);
        }

        // Cleared before trying, so a failed run leaves connectedTime at 0 and onDisconnected will
        // not count a short failure.
        connectedTime = 0;
        boolean success = false;
        int count = 0;
        long start = SystemClock.elapsedRealtime();
        String networkType = NetUtils.getNetworkTypeName(pushService);
        StringBuilder debug = new StringBuilder();
        String errHost = "";
        // Each candidate gets a fresh socket and an 8000 ms connect timeout; the first success
        // records its duration in the bucket, stamps connectedTime and ends the loop.
        for (String item : hostList) {
            long beginConnect = System.currentTimeMillis();
            connectAttempts++;
            count++;
            try {
                Logger2.logDebug("begin to connect to " + item);
                socket = createSocket();
                InetSocketAddress socketAddr = AddressResolver.resolve(item, port);
                socket.connect(socketAddr, 8000);
                Logger2.logDebug("tcp connected");
                socket.setTcpNoDelay(true);
                this.host = item;
                afterConnect();
                long connectDuration = System.currentTimeMillis() - beginConnect;
                this.connectDuration = connectDuration;
                networkAtConnect = networkType;
                if (bucket != null) {
                    bucket.recordSuccess(item, connectDuration, 0L);
                }
                connectedTime = SystemClock.elapsedRealtime();
                Logger2.logDebug("connected to " + item + " in " + this.connectDuration);
                success = true;
                break;
            } catch (Exception e) {
                lastException = e;
            } catch (Throwable e2) {
                // Throwables that are not Exceptions are wrapped, so lastException is never null
                // when the finally block reads it.
                lastException = new Exception("abnormal exception", e2);
                Logger2.logError(e2);
            } finally {
                // Every failed attempt closes its socket, adds a line to the error text, joins the
                // host into errHost with '|' (for example 'a', then 'a|b'), and records the
                // elapsed time and the error in the bucket.
                if (!success) {
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (Throwable th) {
                        }
                    }
                    Logger2.logError("SMACK: Could not connect to:" + item);
                    debug.append("SMACK: Could not connect to ").append(item).append(" port:").append(port).append(" err:").append(lastException.getClass().getSimpleName()).append("\n");
                    errHost = TextUtils.isEmpty(errHost) ? item : errHost + "|" + item;
                    StatsReporter.recordErrorStat(item, lastException);
                    long beginConnect2 = System.currentTimeMillis() - beginConnect;
                    if (bucket != null) {
                        bucket.recordResult(item, beginConnect2, 0L, lastException);
                    }
                    // stop trying further hosts once the network type has changed
                    if (!TextUtils.equals(networkType, NetUtils.getNetworkTypeName(pushService))) {
                        break;
                    }
                }
            }
        }
        // Saved once after the loop, whether or not any host connected.
        BucketManager.getInstance().saveBuckets();
        int usedTime3 = (int) (SystemClock.elapsedRealtime() - start);
        if (!success) {
            // The failure stat is sent at most once every 480000 ms (eight minutes), but the
            // exception is thrown on every failure and carries one line per failed host.
            if (lastShortConnFailTime == 0 || SystemClock.elapsedRealtime() - lastShortConnFailTime > 480000) {
                lastShortConnFailTime = SystemClock.elapsedRealtime();
                StatsReporter.recordStat(0, StatKey.BATCH_TCP_CONN_FAIL.getValue(), usedTime3, errHost, NetUtils.isInternetAvailable(pushService.getApplicationContext()) ? 1 : 0);
            }
            throw new ConnectionException(debug.toString());
        }
        // count includes the host that connected, so it is 2 when the first candidate failed and
        // the second succeeded.
        StatsReporter.recordStat(0, StatKey.BATCH_TCP_CONN_SUCCESS.getValue(), usedTime3, errHost, count);
    }

    public final void connectWith(ConnectionConfig config) throws ConnectionException {
        connectToHost(config.getHost(), config.getPort());
    }

    /**
     * Uses elapsedRealtime, the same clock as connectedTime and the ping check.
     */
    public void updateLastSendTime() {
        lastSendTime = SystemClock.elapsedRealtime();
    }

    /**
     * Returns without error when already connected or connecting; otherwise sets state 0 and
     * connects with config, wrapping any IOException in ConnectionException.
     */
    public synchronized void connect() throws ConnectionException {
        try {
            if (false) {
                throw (IOException) null;
            }
            if (isConnected() || isConnecting()) {
                Logger2.logDebug("WARNING: current xmpp has connected");
                return;
            }
            updateState(0, 0, null);
            connectWith(config);
        } catch (IOException e) {
            throw new ConnectionException(e);
        }
    }

    /**
     * Resets the cached network info at once, then passes pushService.a a task whose body calls
     * pushService.a(reason, exception) and whose label carries both values.
     */
    public void shutdown(final int reason, final Exception exception) {
        NetUtils.resetNetworkInfoCache();
        this.pushService.a(new XMPushService.OooOo(2) {
            @Override
            public String OooO00o() {
                return "shutdown the connection. " + reason + ", " + String.valueOf(exception);
            }

            @Override
            public void OooO0O0() {
                pushService.a(reason, exception);
            }
        });
    }

    public void updateLastReceiveTime() {
        this.lastReceiveTime = SystemClock.elapsedRealtime();
    }
}

/*
 * Looks up an optional device-identifier SDK by reflection, starts it with a dynamic-proxy
 * listener, and serves the OAID and support flag that the SDK later hands to that listener. The
 * constructor loads the classes and calls initSdk. The SDK callback lands in invoke, which probes
 * its arguments for a supplier object, stores the first usable result in idInfo and wakes any
 * waiters. getOAID and isSupported go through waitForInit, which may retry init up to three times
 * and may block a non-main thread for up to three seconds. initTimestamp holds shared timing
 * state: positive after a good init or a callback, negative after a failed init.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class OaidHelper implements OaidProvider, InvocationHandler {

    /**
     * Result of one callback. It counts as usable when any id is non-empty or when the SDK
     * returned a support flag at all.
     */
    public class IdInfo {
        public Boolean isSupportedFlag = null;
        public String     udid;
        public String     oaid;
        public String     vaid;
        public String     aaid;

        /**
         * A non-empty id forces isSupportedFlag to true. Example: empty oaid with isSupported
         * returning false still yields true, so the result is stored but isSupported() later
         * reports false. A failed isSupported call (null) with no id yields false.
         */
        public boolean hasValidId() {
            if (!TextUtils.isEmpty(udid) || !TextUtils.isEmpty(oaid) ||
                    !TextUtils.isEmpty(vaid) || !TextUtils.isEmpty(aaid)) {
                isSupportedFlag = true;
            }
            return isSupportedFlag != null;
        }

    }



    /**
     * Listener and supplier class name pairs, tried in order. The first pair where both classes
     * load is used.
     */
    public static final String[][] SUPPLIER_CLASS_NAMES = new String[][]{
            {"com.bun.supplier.IIdentifierListener",
                    "com.bun.supplier.IdSupplier"},
            {"com.bun.miitmdid.core.IIdentifierListener",
                    "com.bun.miitmdid.supplier.IdSupplier"}
    };
    public Context   appContext;
    public Class     mdidSdkClass    = null;
    public Class     listenerClass   = null;

    /**
     * Each method handle stays null when its class did not load, and invokeSafely then returns
     * null without calling anything.
     */
    public Method    initSdkMethod = null;

    public Method    idMethod         = null;
    public Method    getOaidMethod    = null;
    public Method idListenerMethod = null;

    public Method callbackMethod = null;
    public Method    isSupportedMethod = null;
    public Method    shutDownMethod = null;

    /**
     * Monitor for both the retry decision and the wait of up to three seconds. invoke signals it
     * through notifyWaiters.
     */
    public final Object lock = new Object();
    /**
     * Number of init retries made by waitForInit. Retries stop once it reaches three.
     */
    public volatile int  retryCount = 0;

    public static void log(String message) {
        Logger2.logDebug("mdid:" + message);
    }

    /**
     * Returns null instead of throwing when the class cannot be found.
     */
    public static Class<?> loadClass(Context context, String clazzName) {
        Class<?> clazz = null;
        try {
            clazz = AppContext2.findClass(context, clazzName);
        } catch (Throwable t) {
        }
        return clazz;
    }

    /**
     * Returns null when the method is null or the call throws, so a failure looks the same as a
     * null result.
     */
    public static <T> T invokeSafely(Method method, Object thiz,Object... args) {
        try {
            if (method != null) {
                T v = (T) method.invoke(thiz, args);
                return v;
            }
            else {
                return null;
            }
        }
        catch (Throwable t) {
        }
        return null;
    }

    /**
     * A null class and a failed lookup both give null.
     */
    public static Method getMethodSafely(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            if (clazz != null) {
                return clazz.getMethod(methodName, parameterTypes);
            }
            else  {
                return null;
            }
        }
        catch (Throwable t) {
        }
        return null;
    }

    /**
     * elapsedRealtime milliseconds of the last init or callback. The sign tells whether init
     * succeeded, and waitForInit measures age from its absolute value.
     */
    public volatile long initTimestamp  = 0L;
    /**
     * Set once, by the first callback with a usable result. Non-null ends all waiting.
     */
    public volatile IdInfo idInfo         = null;
    public OaidHelper(Context context) {
        // Retries from waitForInit use this application context.
        this.appContext = context.getApplicationContext();
        loadSdkClasses(context);
        initSdk(context);
    }

    public final void loadSdkClasses(Context context) {

        Class<?> mdidClass = loadClass(context, "com.bun.miitmdid.core.MdidSdk");

        Class<?> listener = null;
        Class<?> supplier = null;
        // If no pair loads fully, listener and supplier keep the last pair's lookups, and any
        // method on a missing class becomes null.
        for (int i = 0; i < SUPPLIER_CLASS_NAMES.length; i++) {
            String[] classNameArray = SUPPLIER_CLASS_NAMES[i];
            String listenerClassName = classNameArray[0];
            String supplierClassName = classNameArray[1];
            listener = loadClass(context, listenerClassName);
            supplier = loadClass(context, supplierClassName);
            if (listener != null && supplier != null) {
                log("found class in index " + i);
                break;
            }
        }

        this.mdidSdkClass  = mdidClass;

        // InitSdk is looked up with the listener interface as its second parameter type, so it
        // depends on the listener lookup above.
        this.initSdkMethod = getMethodSafely(mdidClass, "InitSdk", Context.class, listener);
        this.listenerClass = listener;


        this.getOaidMethod = getMethodSafely(supplier, "getOAID");

        this.isSupportedMethod = getMethodSafely(supplier, "isSupported");

        this.shutDownMethod = getMethodSafely(supplier, "shutDown");

    }

    public final void initSdk(Context context) {
        long t = SystemClock.elapsedRealtime();
        // A negative timestamp marks a failed init
        long dt = -t;

        if (listenerClass != null) {
            try {
                // A null loader (bootstrap classes) falls back to the context's loader for the
                // proxy.
                ClassLoader loader = listenerClass.getClassLoader();
                if (loader == null) {
                    loader = context.getClassLoader();
                }
                // The proxy implements the listener interface and routes every call on it to
                // invoke.
                Object listener = Proxy.newProxyInstance(loader, new Class[]{listenerClass}, this);

                // Any throw here, including a missing SDK class, leaves dt negative. Errors inside
                // InitSdk itself are absorbed by invokeSafely and still count as success.
                Object sdk = mdidSdkClass.newInstance();
                invokeSafely(initSdkMethod, sdk, context, listener);
                dt = t;
            }
            catch (Throwable ignore) {
                log("call init sdk error:" + ignore);
            }
        }
        initTimestamp = dt;
    }

    @Override
    public boolean isSupported() {
        waitForInit("isSupported");
        // True only when the stored flag is Boolean.TRUE. No result or a null flag gives false.
        return this.idInfo != null  && Boolean.TRUE.equals(this.idInfo.isSupportedFlag);
    }

    private void notifyWaiters() {
        synchronized (this.lock) {
            try {
                this.lock.notifyAll();
            }
            catch (Exception e) {

            }
        }
    }

    /**
     * Returns at once if a result exists. Otherwise it re-runs init when the last init or callback
     * is over three seconds old. It then waits on lock for up to three seconds if init succeeded,
     * the timestamp is fresh and the thread is not the main looper.
     */
    private void waitForInit(String callbackName) {
        IdInfo current = this.idInfo;
        if (current != null) {
            return;
        }

        long t = this.initTimestamp;
        // Example: init succeeded at 10000 ms, so a call at 11000 ms gives dt 1000 and waits.
        // After a failed init t is -10000, so dt is still 1000, but t < 0 and the call returns
        // without waiting.
        long dt = SystemClock.elapsedRealtime() - Math.abs(t);

        int retry = this.retryCount;
        if (dt > 3000L && retry < 3) {
            synchronized(this.lock) {
                // Retries only if no other thread retried and no callback arrived since t and
                // retry were read, so concurrent callers add a single retry between them.
                if (this.initTimestamp == t  && this.retryCount == retry) {
                    log ("retry, current count is " + retry);
                    this.retryCount++;
                    // Example: a call at 14500 ms after init at 10000 ms gives dt 4500 and retry
                    // 0, so init runs again, t becomes 14500 and dt drops near zero, which allows
                    // the wait below.
                    initSdk(appContext);
                    t = this.initTimestamp;
                    dt = SystemClock.elapsedRealtime() - Math.abs(t);
                }
            }
        }

        // The main thread never blocks; it gets whatever is stored at that moment.
        if (this.idInfo == null && t >= 0 && dt <= 3000L && Looper.myLooper() != Looper.getMainLooper()) {
            synchronized(this.lock) {
                // Rechecked under the lock. Either notifyAll from invoke or the three-second
                // timeout ends the wait.
                if (this.idInfo == null) {
                    try {
                        log(callbackName +" wait...");
                        this.lock.wait(3000L);
                    }
                    catch (Exception ignore) {
                    }
                }
            }
        }
    }

    @Override
    public String getOAID() {
        waitForInit("getOAID");
        IdInfo current = this.idInfo;
        return current == null ? null : current.oaid;
    }

    /**
     * invoke uses this to skip boxed primitive arguments. Strings and other objects are still
     * probed.
     */
    public static boolean isPrimitiveWrapper(Object object) {
        return object instanceof Boolean
                || object instanceof Character
                || object instanceof Byte
                || object instanceof Short
                || object instanceof Integer
                || object instanceof Long
                || object instanceof Float
                || object instanceof Double;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        long t = SystemClock.elapsedRealtime();
        // Stamping each callback time changes the value waitForInit compares before a retry, and
        // restarts its three-second window.
        this.initTimestamp = t;

        if (args != null && args.length > 0) {
            IdInfo idInfoFound = new IdInfo();
            for(Object arg: args) {

                if (arg == null || isPrimitiveWrapper(arg)) {
                    continue;
                }

                idInfoFound.oaid = invokeSafely(getOaidMethod, arg);
                idInfoFound.isSupportedFlag = invokeSafely(isSupportedMethod, arg);
                invokeSafely(shutDownMethod, arg);

                if (idInfoFound.hasValidId()) {
                    log("has get succ, check duplicate:" + (this.idInfo != null));
                    // Only the first usable result is kept; later callbacks do not replace it.
                    synchronized (OaidHelper.class) {
                        if (this.idInfo == null) {
                            this.idInfo = idInfoFound;
                        }
                    }
                    break;
                }
            }
        }

        // Waiters are woken even when no result was found, so they return null instead of running
        // out the timeout.
        notifyWaiters();

        return null;
    }
}

/*
 * Serves string, int and boolean configuration values by path. It reads them from a properties
 * stream if one was supplied before the first read, or else from the package's resources. Each
 * lookup normalizes the path and checks local overrides, then registered resolvers, then the
 * reader, decrypting values the decryptor reports as encrypted. The reader is built lazily once
 * under a lock, and building it also derives the route policy from the "/region" and "/agcgw/url"
 * entries while the policy is still DEFAULT.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class AgcConfig extends ConfigBase {

    public final Context appContext;
    public final String packageName;

    public final Object lock = new Object();

    public RoutePolicy routePolicy = RoutePolicy.DEFAULT;

    public final Map<String, String> overrides = new HashMap<>();

    public volatile ConfigReader configReader;

    public volatile ValueDecryptor valueDecryptor;

    public ConfigSource pendingSource;

    public AgcConfig(Context appContext, String packageName) {
        this.appContext = appContext;
        this.packageName = packageName;
    }

    /**
     * Strips all leading slashes and adds exactly one, so "//agcgw/url" and "agcgw/url" both
     * become "/agcgw/url", and an empty path becomes "/".
     */
    public static String normalizePath(String path) {
        int i = 0;
        int length = path.length();

        if (length > 0) {
            while (path.charAt(i) == '/') {
                i++;
            }
        }

        return '/' + path.substring(i);
    }

    /**
     * Wraps a stream that is already open; openStream ignores its argument and hands back that
     * same stream on every call.
     */
    public static ConfigSource streamSource(final Context context, final InputStream stream) {
        return new ConfigSource(context) {
            @Override
            public InputStream openStream(Context context) {
                return stream;
            }
        };
    }

    @Override
    public String getInstanceName() {
        return "DEFAULT_INSTANCE";
    }

    @Override
    public boolean getBoolean(String path, boolean def) {
        // Any stored string other than "true", in any letter case, reads as false.
        return Boolean.parseBoolean(getString(path, String.valueOf(def)));
    }

    @Override
    public boolean getBooleanDefaultFalse(String path) {
        return getBoolean(path, false);
    }

    @Override
    public int getInt(String path, int def) {
        try {
            return Integer.parseInt(getString(path, String.valueOf(def)));
        } catch (NumberFormatException e) {
            // A stored value that is not a decimal int, such as "12a", yields the default rather
            // than an exception.
            return def;
        }
    }

    @Override
    public int getIntDefaultZero(String path) {
        return getInt(path, 0);
    }

    @Override
    public RoutePolicy getRoutePolicy() {
        Log.d("AGC_ConfigImpl", "getRoutePolicy");

        // A null set through setRoutePolicy is treated as DEFAULT, and reading while still DEFAULT
        // with no reader builds one, which may replace DEFAULT with a parsed policy.
        if (routePolicy == null) {
            routePolicy = RoutePolicy.DEFAULT;
        }

        if (routePolicy == RoutePolicy.DEFAULT && configReader == null) {
            initConfigReader();
        }

        return routePolicy != null ? routePolicy : RoutePolicy.DEFAULT;
    }

    @Override
    public String getString(String path, String def) {
        if (path == null) {
            throw new NullPointerException("path must not be null.");
        }

        if (configReader == null) {
            initConfigReader();
        }

        path = normalizePath(path);
        String result;

        if ((result = overrides.get(path)) != null) {
            return result;
        }

        if ((result = getCustomValue(path)) != null) {
            return result;
        }

        // The reader is used only when neither an override nor a resolver supplied a value, and
        // the default is handed to the decryptor as well.
        result = configReader.getString(path, def);
        if (ValueDecryptor.isEncrypted(result)) {
            result = valueDecryptor.decrypt(result, def);
        }

        return result;
    }

    @Override
    public String getStringOrNull(String path) {
        return getString(path, null);
    }

    @Override
    public Context getContext() {
        return appContext;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void setInputStream(InputStream inputStream) {
        setConfigSource(streamSource(appContext, inputStream));
    }

    @Override
    public void setConfigSource(ConfigSource configSource) {
        // The source is only consulted when the reader is first built, so a source set after any
        // read is never used.
        this.pendingSource = configSource;
    }

    @Override
    public void setOverride(String path, String value) {
        overrides.put(RoutePolicies.normalizeKey(path), value);
    }

    @Override
    public void setRoutePolicy(RoutePolicy routePolicy) {
        this.routePolicy = routePolicy;
    }

    public final void initConfigReader() {
        Log.d("AGC_ConfigImpl", "initConfigReader");
        // Double-checked locking: the volatile read skips the lock once the reader exists, and the
        // second check inside stops two threads from each consuming the pending source.
        if (configReader != null) {
            return;
        }

        synchronized (lock) {
            if (configReader == null) {
                if (pendingSource != null) {
                    InputStream stream = pendingSource.open();
                    configReader = new PropertyReader(stream, "UTF-8");
                    pendingSource.close();
                    pendingSource = null;
                } else {
                    configReader = new SecurityResourcesReader(appContext, packageName);
                }

                valueDecryptor = new ValueDecryptor(configReader);
            }

            resolveRoutePolicy();
        }
    }

    public final void resolveRoutePolicy() {
        if (routePolicy == RoutePolicy.DEFAULT) {
            if (configReader != null) {
                routePolicy = RoutePolicies.parseRoutePolicy(
                        configReader.getString("/region", null),
                        configReader.getString("/agcgw/url", null));
            } else {
                Log.w("AGConnectServiceConfig", "get route fail , config not ready");
            }
        }
    }

    /**
     * Returns null both when no resolver is registered for the path and when the path maps to a
     * null resolver; a resolver receives this config to compute its value.
     */
    public final String getCustomValue(String path) {
        Map<String, HandlerRegistry.Resolver> resolvers = HandlerRegistry.getResolvers();

        if (!resolvers.containsKey(path)) {
            return null;
        }

        HandlerRegistry.Resolver resolver = resolvers.get(path);
        if (resolver != null) {
            return resolver.resolve(this);
        }

        return null;
    }
}

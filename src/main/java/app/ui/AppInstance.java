/*
 * Keeps one AppInstance per package name in a static map guarded by a shared lock, each wrapping a
 * ConfigStore built from a Context. getInstance and getOrCreateInstance create an instance on
 * first use, while getDefaultInstance and getExistingInstance only look one up and throw if none
 * exists. getInstance also records the package name that getDefaultInstance later reads, so it
 * must run first. The setters write into the instance's ConfigStore under fixed "/client/..."
 * paths.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AppInstance extends AppInstanceBase {
    /**
     * Read and written under lock in the methods here, since HashMap is not synchronized itself.
     */
    public static final Map<String, AppInstanceBase> instances = new HashMap<>();
    public static final Object lock = new Object();

    /**
     * Stays null until getInstance runs; each getInstance call overwrites it with its context's
     * package name.
     */
    public static String defaultPackageName;

    public  ConfigStore config;

    public AppInstance(Context context, String packageName) {
        this.config = ConfigStore.create(context, packageName);
    }

    public static AppInstanceBase getDefaultInstance() {
        // Before any getInstance call the key is null, and getOrCreateInstance never stores such a
        // key, so the lookup throws IllegalStateException.
        return getExistingInstance(defaultPackageName);
    }


    public static AppInstanceBase getInstance(Context context) {
        // Prefers the application context so the stored ConfigStore is not built from a
        // shorter-lived caller context; the passed context is kept if it has none.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }

        defaultPackageName = context.getPackageName();
        return getOrCreateInstance(context, defaultPackageName);
    }




    public static AppInstanceBase getOrCreateInstance(Context context, String packageName){
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("packageName can not be empty");
        }
        synchronized (lock) {
            AppInstanceBase instance = instances.get(packageName);
            // Only the first call for a package name builds an instance; later calls return it and
            // ignore their context argument.
            if (instance == null) {
                instance = new AppInstance(context, packageName);
                instances.put(packageName, instance);
            }
            return instance;
        }
    }



    public static AppInstanceBase getExistingInstance(String packageName) {
        AppInstanceBase instance;
        synchronized (lock) {
            instance = instances.get(packageName);
            if (instance == null) {
                throw new IllegalStateException("you should call AGConnectApp.initialize first");
            }
        }
        return instance;
    }



    @Override
    public void setCpId(String cpId) {
        config.setValue("/client/cp_id", cpId);
    }

    @Override
    public void setAppId(String appId) {
        config.setValue("/client/app_id", appId);
    }

    @Override
    public void setApiKey(String apiKey) {
        config.setValue("/client/api_key", apiKey);
    }

    @Override
    public void setClientId(String clientId) {
        config.setValue("/client/client_id", clientId);
    }

    @Override
    public void setClientSecret(String clientSecret) {
        config.setValue("/client/client_secret",clientSecret);
    }

    /**
     * Casts the registry singleton, so this fails with ClassCastException if the registry is
     * another implementation.
     */
    @Override
    public void registerObserver(ResultProvider resultProvider) {
        ((CallbackRegistryImpl)CallbackRegistry.getInstance()).addResultProvider(resultProvider);
    }

    @Override
    public void registerHandler(final ResultHandler handler) {
        ((CallbackRegistryImpl) CallbackRegistry.getInstance()).addResultHandler(handler);
    }


    @Override
    public void setValue(String path, String value) {
        // Only this generic setter checks its path; the named setters pass constant paths.
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("path can not be empty");
        }
        config.setValue(path, value);
    }

    @Override
    public void setProductId(String productId) {
        config.setValue("/client/product_id", productId);
    }
}

/*
 * Adapts a platform accessibility node provider to a set of overridable hooks that work with
 * AccessibilityNodeInfo2 wrappers. The no-argument constructor builds one of the nested platform
 * providers, picked by SDK level, and hands it itself as host. Each framework callback on that
 * provider calls the matching host hook and turns the wrapper back into a platform node with
 * unwrap. A null from a hook is returned to the framework as null.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a platform {@link AccessibilityNodeProvider} and forwards its calls to the
 * overridable methods of this class.
 */
public class AccessibilityNodeProviderCompat {

    public static final int UNDEFINED_ID = -1;

    /**
     * Typed as Object; it holds the nested provider built by the no-argument constructor, or
     * whatever the other constructor was given, which may be null.
     */
    @Nullable
    public final Object provider;

    public AccessibilityNodeProviderCompat() {
        // SDK 26 and above gets extra-data forwarding in addition to focus lookup.
        if (Build.VERSION.SDK_INT >= 26) {
            provider = new Api26Provider(this);
        } else {
            provider = new Api19Provider(this);
        }
    }

    /**
     * The defaults do nothing, return null or return false, so a subclass overrides only the hooks
     * it serves.
     */
    public void addExtraData(int virtualViewId, @NonNull AccessibilityNodeInfo2 info,
                             @NonNull String extraDataKey, @Nullable Bundle arguments) {}
    @Nullable
    public AccessibilityNodeInfo2 getNodeInfo(int virtualViewId) {
        return null;
    }
    @Nullable
    public List<AccessibilityNodeInfo2> findNodeInfosByText(@NonNull String text, int virtualViewId) {
        return null;
    }

    @Nullable
    public AccessibilityNodeInfo2 findFocusNodeInfo(int focusType) {
        return null;
    }
    public boolean performNodeAction(int virtualViewId, int action, @Nullable Bundle arguments) {
        return false;
    }

    @Nullable
    public Object getProvider() {
        return provider;
    }

    /**
     * Stores the given object as is and builds no forwarding provider, so nothing here routes
     * framework callbacks to this instance's hooks.
     */
    public AccessibilityNodeProviderCompat(@Nullable Object provider) {
        this.provider = provider;
    }

    @RequiresApi(26)
    public static class Api26Provider extends Api19Provider {
        public Api26Provider(AccessibilityNodeProviderCompat host) {
            super(host);
        }
        @Override
        public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info,
                                                        String extraDataKey, Bundle arguments) {
            // The platform node is wrapped so the host sees the same node type as in its other
            // hooks.
            host.addExtraData(virtualViewId, AccessibilityNodeInfo2.wrap(info), extraDataKey,
                    arguments);
        }
    }

    @RequiresApi(19)
    public static class Api19Provider extends Api16Provider {
        public Api19Provider(AccessibilityNodeProviderCompat host) {
            super(host);
        }
        @Override
        public AccessibilityNodeInfo findFocus(int focusType) {
            AccessibilityNodeInfo2 info = host.findFocusNodeInfo(focusType);
            return info == null ? null : info.unwrap();
        }
    }

    @RequiresApi(16)
    public static class Api16Provider extends AccessibilityNodeProvider {
        /**
         * Every callback on this provider and its subclasses delegates to this host.
         */
        public final AccessibilityNodeProviderCompat host;

        public Api16Provider(AccessibilityNodeProviderCompat host) {
            this.host = host;
        }
        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            AccessibilityNodeInfo2 info = host.getNodeInfo(virtualViewId);
            return info == null ? null : info.unwrap();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text,
                                                                            int virtualViewId) {
            List<AccessibilityNodeInfo2> infos = host.findNodeInfosByText(text, virtualViewId);
            // A null from the host stays null instead of becoming an empty list.
            if (infos == null) {
                return null;
            }
            List<AccessibilityNodeInfo> result = new ArrayList<>();
            // Each wrapper is unwrapped in order into a new list.
            for (int i = 0, count = infos.size(); i < count; i++) {
                result.add(infos.get(i).unwrap());
            }
            return result;
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            // The action id and arguments pass through unchanged, and the host's result is
            // returned as is.
            return host.performNodeAction(virtualViewId, action, arguments);
        }
    }
}

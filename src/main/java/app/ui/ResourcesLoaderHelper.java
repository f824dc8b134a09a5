/*
 * Adds a ResourcesLoader built from a map of resource ids to a context's Resources, on API level R
 * and above.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import android.content.Context;
import android.content.res.loader.ResourcesLoader;
import android.os.Build.VERSION_CODES;

import java.util.Map;

@RequiresApi(api = VERSION_CODES.R)
public final class ResourcesLoaderHelper {

    public static boolean loadResources(Context context, Map<Integer, Integer> resourcesId) {
        // A null loader means nothing is added and false is returned.
        ResourcesLoader mResourcesLoader = ResourcesLoaderFactory.createLoader(context, resourcesId);
        if (mResourcesLoader != null) {
            context.getResources().addLoaders(mResourcesLoader);
            return true;
        }
        return false;
    }

    public static boolean isSupportedApiLevel(int apiLevel) {
        // Both bounds are inclusive: 28 and 31 pass, 27 and 32 do not.
        return 28 <= apiLevel && apiLevel <= 31;
    }
}

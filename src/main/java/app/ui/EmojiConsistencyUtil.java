/*
 * Returns the platform's emoji consistency set, a set of int arrays read by reflection from
 * android.text.EmojiConsistency. On API 34 and above the call goes through Api34Impl, which
 * delegates to the same reflective LegacyImpl, so both paths give identical results.
 */
package app.ui;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.annotation.SuppressLint;
import android.os.Build;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class EmojiConsistencyUtil {
    @NonNull
    public static Set<int[]> getEmojiConsistencySet() {
        if (Build.VERSION.SDK_INT >= 34) {
            return Api34Impl.getEmojiConsistencySet();
        }
        return LegacyImpl.getEmojiConsistencySet();
    }

    @RequiresApi(34)
    public static class Api34Impl {
        @DoNotInline
        @NonNull
        public static Set<int[]> getEmojiConsistencySet() {
            return LegacyImpl.getEmojiConsistencySet();
        }
    }

    public static class LegacyImpl {
        // Reads the platform set by reflection; any failure or non-int[] element yields an empty set.
        @SuppressLint({"BanUncheckedReflection"})
        @NonNull
        public static Set<int[]> getEmojiConsistencySet() {
            try {
                // The method is static, so it is invoked with a null receiver; a missing class or
                // method throws and falls into the catch.
                Set<int[]> result = (Set) Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, null);
                if (result == null) {
                    return Collections.emptySet();
                }
                boolean allInt = true;
                Iterator it = result.iterator();
                // Checks elements before returning, stopping at the first one that is not an int
                // array.
                loop0: while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object item = it.next();
                    if (!(item instanceof int[])) {
                        allInt = false;
                        break loop0;
                    }
                }
                if (allInt) {
                    return result;
                }
                return Collections.emptySet();
            } catch (Throwable th) {
                return Collections.emptySet();
            }
        }
    }
}

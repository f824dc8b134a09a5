/*
 * Declares a generic interface with a boolean check on a model and a lookup taking width, height
 * and options that may return null or a holder of a Downsample sourceKey, alternate keys and a T1
 * fetcher.
 */
package u2bb.oo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Collections;
import java.util.List;

import app.ui.Downsample;
import app.ui.Options2;
import app.ui.ResourceUtils;

public interface U90<Model, Data> {


    class OooO00o<Data> {
        public final Downsample OooO00o;
        public final List<Downsample> OooO0O0;
        public final T1<Data> OooO0OO;

        /**
         * The short constructor uses an empty list for alternate keys.
         */
        public OooO00o(@NonNull Downsample sourceKey, @NonNull T1<Data> fetcher) {
            this(sourceKey, Collections.emptyList(), fetcher);
        }

        public OooO00o(@NonNull Downsample sourceKey, @NonNull List<Downsample> alternateKeys, @NonNull T1<Data> fetcher) {
            // Each argument goes through ResourceUtils.requireNonNull before it is stored.
            this.OooO00o = ResourceUtils.requireNonNull(sourceKey);
            this.OooO0O0 = ResourceUtils.requireNonNull(alternateKeys);
            this.OooO0OO = ResourceUtils.requireNonNull(fetcher);
        }
    }

    boolean OooO00o(@NonNull Model model);

    @Nullable
    U90.OooO00o<Data> OooO0O0(@NonNull Model model, int width, int height, @NonNull Options2 options);
}

/*
 * Click throttling keyed by string tag: checkDoubleClick compares the current wall-clock time with
 * the last accepted time stored in lastClickTimes, and every other method funnels into it.
 * isDoubleClick and runIfNotDoubleClick call it directly, while the three View setters install an
 * OnClickListener that forwards the View to a callback only when the click is accepted. All
 * callers share one map, so two listeners with the same tag, including the fallback tag "default",
 * throttle each other. The $default variants fill in default arguments before delegating to the
 * plain methods.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;


@SourceDebugExtension("SMAP\nDoubleClick.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DoubleClick.kt\ncom/qxda/im/base/util/DoubleClickKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,72:1\n1#2:73\n*E\n")
public final class DoubleClickKt {

    // last accepted click time per tag, in milliseconds
    @NotNull
    public static final LinkedHashMap<String, Long> lastClickTimes = new LinkedHashMap<>();

    // the bits of i mark which arguments take their default values
    public static boolean isDoubleClick$default(String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = "default";
        }
        return isDoubleClick(str);
    }

    /**
     * Uses a fixed 1500 ms window and returns true, leaving the stored time alone, when the tag
     * was accepted within that window.
     */
    public static final boolean isDoubleClick(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return checkDoubleClick(1500L, tag);
    }

    public static Long removeLastClickTime$default(String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = "default";
        }
        return removeLastClickTime(str);
    }

    /**
     * Drops the stored time so the next check for this tag is accepted at once; returns the
     * removed time, or null when the tag had none.
     */
    @Nullable
    public static final Long removeLastClickTime(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return lastClickTimes.remove(tag);
    }

    /**
     * Bit 1 selects interval 1500, bit 2 the tag "default", and bit 4 the NoOpAction callback that
     * does nothing.
     */
    public static void runIfNotDoubleClick$default(long j, String str, Function0 function0, int i, Object obj) {
        if ((i & 1) != 0) {
            j = 1500;
        }
        if ((i & 2) != 0) {
            str = "default";
        }
        if ((i & 4) != 0) {
            function0 = NoOpAction.INSTANCE;
        }
        runIfNotDoubleClick(j, str, function0);
    }

    /**
     * The callback runs only on an accepted click; a rejected click is dropped with no other
     * effect.
     */
    public static final void runIfNotDoubleClick(long interval, @NotNull String tag, @NotNull Function0<Unit> isNotDoubleClick) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(isNotDoubleClick, "isNotDoubleClick");
        if (!checkDoubleClick(interval, tag)) {
            isNotDoubleClick.invoke();
        }
    }

    /**
     * Only bit 2 is tested, so the interval always comes from the caller.
     */
    public static boolean checkDoubleClick$default(long j, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = "default";
        }
        return checkDoubleClick(j, str);
    }

    // true when the tag was last accepted less than interval ms ago; otherwise records the time and returns false
    public static final boolean checkDoubleClick(long interval, @NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        long currentTime = System.currentTimeMillis();
        Map map = lastClickTimes;
        Object value = map.get(tag);
        // A tag never seen counts as last accepted at time 0, so its first click is accepted.
        if (value == null) {
            value = 0L;
        }
        // Example with interval 1500 and a stored 10000: a click at 11000 fails 11000 >= 11500 and
        // returns true without updating, so a burst is measured from the last accepted click, not
        // the latest one; a click at 11500 passes, stores 11500 and returns false.
        if (currentTime >= ((Number) value).longValue() + interval) {
            map.put(tag, Long.valueOf(currentTime));
            return false;
        }
        return true;
    }

    /**
     * Defaults are a 200 ms window, tag "default" and the NoOpViewActionA callback; the three
     * setters behave the same and differ only in these defaults (1500 ms and 500 ms for the
     * throttled and fast variants).
     */
    public static void setDebouncedClickListener$default(View view, long j, String str, Function1 transformer, int i, Object obj) {
        if ((i & 1) != 0) {
            j = 200;
        }
        if ((i & 2) != 0) {
            str = "default";
        }
        if ((i & 4) != 0) {
            transformer = NoOpViewActionA.INSTANCE;
        }
        setDebouncedClickListener(view, j, str, transformer);
    }

    public static final void setDebouncedClickListener(@NotNull View view, long interval, @NotNull String tag, @NotNull Function1<? super View, Unit> isNotDoubleClick) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(isNotDoubleClick, "isNotDoubleClick");
        // Replaces any listener already on the view; interval, tag and callback are captured once,
        // so changing them needs a new call.
        view.setOnClickListener((v) -> {
            handleDebouncedClick(interval, tag, isNotDoubleClick, v);
        });
    }

    public static void setThrottledClickListener$default(View view, long j, String str, Function1 transformer, int i, Object obj) {
        if ((i & 1) != 0) {
            j = 1500;
        }
        if ((i & 2) != 0) {
            str = "default";
        }
        if ((i & 4) != 0) {
            transformer = NoOpViewActionB.INSTANCE;
        }
        setThrottledClickListener(view, j, str, transformer);
    }

    public static final void setThrottledClickListener(@NotNull View view, long interval, @NotNull String tag, @NotNull Function1<? super View, Unit> isNotDoubleClick) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(isNotDoubleClick, "isNotDoubleClick");
        view.setOnClickListener((v) -> {
            handleThrottledClick(interval, tag, isNotDoubleClick, v);
        });
    }

    public static void setFastClickListener$default(View view, long j, String str, Function1 transformer, int i, Object obj) {
        if ((i & 1) != 0) {
            j = 500;
        }
        if ((i & 2) != 0) {
            str = "default";
        }
        if ((i & 4) != 0) {
            transformer = NoOpViewActionC.INSTANCE;
        }
        setFastClickListener(view, j, str, transformer);
    }

    public static final void setFastClickListener(@NotNull View view, long interval, @NotNull String tag, @NotNull Function1<? super View, Unit> isNotDoubleClick) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(isNotDoubleClick, "isNotDoubleClick");
        view.setOnClickListener((v) -> {
            handleFastClick(interval, tag, isNotDoubleClick, v);
        });
    }

    public static final void handleDebouncedClick(long $interval, String $tag, Function1 $isNotDoubleClick, View it) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Intrinsics.checkNotNullParameter($isNotDoubleClick, "$isNotDoubleClick");
        if (!checkDoubleClick($interval, $tag)) {
            // The clicked View is asserted non-null before it is handed to the callback.
            Intrinsics.checkNotNull(it);
            $isNotDoubleClick.invoke(it);
        }
    }

    public static final void handleThrottledClick(long $interval, String $tag, Function1 $isNotDoubleClick, View it) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Intrinsics.checkNotNullParameter($isNotDoubleClick, "$isNotDoubleClick");
        if (!checkDoubleClick($interval, $tag)) {
            Intrinsics.checkNotNull(it);
            $isNotDoubleClick.invoke(it);
        }
    }

    public static final void handleFastClick(long $interval, String $tag, Function1 $isNotDoubleClick, View it) {
        Intrinsics.checkNotNullParameter($tag, "$tag");
        Intrinsics.checkNotNullParameter($isNotDoubleClick, "$isNotDoubleClick");
        if (!checkDoubleClick($interval, $tag)) {
            Intrinsics.checkNotNull(it);
            $isNotDoubleClick.invoke(it);
        }
    }
}

/*
 * A closed range over comparable values with inclusive start and end. RangeDefaults gives the
 * membership and emptiness checks in terms of compareTo.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public interface Range2<T extends Comparable<? super T>>  {
// 获取范围的起点（包含）
    @NotNull
    public T getStart();
    // 获取范围的终点（包含）
    @NotNull
    public T getEndInclusive();
    // 检查范围是否为空（起点 > 终点）
    boolean isEmpty();

    boolean contains(@NotNull T t);

    public final class RangeDefaults{
        public static <T extends Comparable<? super T>> boolean contains(@NotNull Range2<T> range , @NotNull final T value) {
            Intrinsics.checkNotNullParameter(value , "value");
            // Both bounds count, so 'a' and 'c' are both inside 'a'..'c'.
            return value.compareTo(range.getStart()) >= 0 && value.compareTo(range.getEndInclusive()) <= 0;
        }
        public static <T extends Comparable<? super T>> boolean isEmpty3(@NotNull Range2<T> range) {
            // Empty only when start is strictly greater than end, so 4..4 still holds one value.
            return range.getStart().compareTo(range.getEndInclusive()) > 0;
        }
    }
}

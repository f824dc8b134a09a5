/*
 * A range whose membership and emptiness are decided by the implementation's own lessThanOrEqual
 * rather than by compareTo. ComparableRangeDefaults supplies those two checks in terms of
 * lessThanOrEqual, so an implementer can delegate to them.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
@SinceKotlin(version = "1.1")
public interface ComparableRange<T extends Comparable<? super T>> extends Range2<T>  {
    // 检查值是否存在于范围内
    @Override
    public boolean contains(@NotNull T t);

    boolean lessThanOrEqual(@NotNull T a, @NotNull T b);

    @Override
    boolean isEmpty();

    public final class ComparableRangeDefaults{
        public static <T extends Comparable<? super T>> boolean contains(@NotNull ComparableRange<T> range , @NotNull final T value) {
            Intrinsics.checkNotNullParameter(value , "value");
            // Both ends are inclusive: in 1..3, both 1 and 3 are contained.
            return range.lessThanOrEqual(range.getStart() , value) &&
                    range.lessThanOrEqual(value , range.getEndInclusive());
        }

        // 默认实现：检查范围是否为空
        public static <T extends Comparable<? super T>> boolean isEmpty2(@NotNull ComparableRange<T> range) {
            // Empty whenever start is not less than or equal to end, such as 5..2; a range like
            // 2..2 is not empty.
            return !range.lessThanOrEqual(range.getStart() , range.getEndInclusive());
        }
    }
}

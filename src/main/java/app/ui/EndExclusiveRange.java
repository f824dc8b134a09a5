/*
 * Describes a range with an inclusive start and an exclusive end. RangeDefaults derives membership
 * and emptiness from those two bounds by comparison.
 */
package app.ui;


import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import org.jetbrains.annotations.NotNull;
@SinceKotlin(
	version = "1.9"
)
@WasExperimental(
	markerClass = {ExperimentalMarker.class}
)
public interface EndExclusiveRange<T extends Comparable<? super T>> {
	@NotNull
	T getEndExclusive();

	boolean contains(@NotNull T value);

	@NotNull
	T getStart();

	boolean isEmpty();

	public static final class RangeDefaults {
		// start is inclusive, end is exclusive
		public static final <T extends Comparable<? super T>> boolean containsValue(@NotNull EndExclusiveRange<T> $this$contains, @NotNull T value) {
			ParameterChecks.checkNotNullParameter(value, "value");
			// With start 1 and end 4, values 1 to 3 match and 4 does not.
			return value.compareTo($this$contains.getStart()) >= 0 && value.compareTo($this$contains.getEndExclusive()) < 0;
		}

		/**
		 * A range is empty when start is not below end, so start 5 and end 5 hold nothing.
		 */
		public static final <T extends Comparable<? super T>> boolean isEmptyRange(@NotNull EndExclusiveRange<T> $this$isEmpty) {
			return $this$isEmpty.getStart().compareTo($this$isEmpty.getEndExclusive()) >= 0;
		}
	}
}

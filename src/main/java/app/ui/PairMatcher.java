/*
 * Contract deciding whether one Message2 matches another; AlwaysMatch accepts every pair.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public interface PairMatcher
{
    /** 匹配 */
    boolean matches(@NotNull Message2 what, @NotNull Message2 from);

    /** 总是匹配 */
    final class AlwaysMatch implements PairMatcher
    {
        /**
         * AlwaysMatch has no state, so this one shared instance serves every caller.
         */
        @NotNull
        public static final AlwaysMatch ALWAYS_TRUE = new AlwaysMatch();

        @Override
        public boolean matches(@NotNull Message2 what, @NotNull Message2 from)
        {
            return true;
        }
    }
}

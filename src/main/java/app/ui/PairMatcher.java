package app.ui;

public interface PairMatcher
{
    /** 匹配 */
    boolean matches(@Dg0 Message2 what, @Dg0 Message2 from);

    /** 总是匹配 */
    final class AlwaysMatch implements PairMatcher
    {
        /**
         * Shared single instance; it holds no state, so one is enough.
         */
        @Dg0
        public static final AlwaysMatch ALWAYS_TRUE = new AlwaysMatch();

        @Override
        public boolean matches(@Dg0 Message2 what, @Dg0 Message2 from)
        {
            // Both arguments are ignored.
            return true;
        }
    }
}

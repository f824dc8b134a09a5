package app.ui;

/**
 * 等价检查
 */
public interface EquivalenceCheck
{
    /**
     * Implementations define equivalence; the items arrive in order a, b.
     */
    boolean areEquivalent(@Dg0 Item3 a, @Dg0 Item3 b);
}

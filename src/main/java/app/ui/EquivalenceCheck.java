/*
 * Contract for deciding whether two non-null Item3 values count as equivalent.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
/**
 * 等价检查
 */
public interface EquivalenceCheck
{
    boolean areEquivalent(@NotNull Item3 a, @NotNull Item3 b);
}

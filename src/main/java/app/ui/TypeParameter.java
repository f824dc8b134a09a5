package app.ui;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import java.util.List;

/**
 * Represents a type parameter, along with the variance of its type and upper bounds.
 */
@SinceKotlin(version = "1.1")
public interface TypeParameter extends Classifier {

    /**
     * 返回简单名称。
     */
    @NotNull
    String getName();

    /**
     * Marked non-null, so implementations must return a list, never null.
     */
    @NotNull
    List<ExecutableDescriptor> getUpperBounds();

    @NotNull
    Variance getVariance();

    boolean isReified();
}

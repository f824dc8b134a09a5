package app.ui;

import java.util.List;

/**
 * Represents a type parameter, along with the variance of its type and upper bounds.
 */
@SinceVersion(version = "1.1")
public interface TypeParameter extends Classifier {

    /**
     * 返回简单名称。
     */
    @NotNull2
    String getName();

    /**
     * Marked non-null, so implementations must return a list, never null.
     */
    @NotNull2
    List<ExecutableDescriptor> getUpperBounds();

    @NotNull2
    Variance getVariance();

    boolean isReified();
}

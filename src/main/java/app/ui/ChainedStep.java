/*
 * Abstract BaseAnimation whose input and output types are the same T.
 */
package app.ui;

import java.util.List;

public abstract class ChainedStep<T> extends BaseAnimation<T, T> {
  public ChainedStep(List<? extends AnimationKey<T>> keyChainedSteps) {
    super(keyChainedSteps);
  }
}

/*
 * Declares a test on a pair of floats and a step that combines them.
 */
package app.ui;

public interface FloatBinaryOp {

    boolean accepts(float lhs, float rhs);

    float combine(float lhs, float rhs);

}

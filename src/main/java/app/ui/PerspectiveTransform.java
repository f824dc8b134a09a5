/*
 * Holds a 3x3 homogeneous matrix that maps 2D points projectively, and builds one that warps any
 * quadrilateral onto another. squareToQuad solves the matrix that sends the unit square's corners
 * (0,0),(1,0),(1,1),(0,1) to four given points. quadToSquare inverts that through the adjoint, and
 * quadToQuad chains the two with concat. mapPoints and mapPointArrays apply the matrix in place to
 * interleaved or split coordinate arrays. Instances are immutable; each operation returns a new
 * matrix.
 */
package app.ui;

/**
 * PerspectiveTransform 类定义了一个基本的 2D 透视变换（单应性变换），由 3x3 矩阵表示。
 */
public final class PerspectiveTransform {
  /**
   * Fields are named m<row><column>: a point (x, y) maps to ((m00 x + m01 y + m02) / w, (m10 x +
   * m11 y + m12) / w), where w = m20 x + m21 y + m22.
   */
  public final float m00;
  public final float m10;
  public final float m20;
  public final float m01;
  public final float m11;
  public final float m21;
  public final float m02;
  public final float m12;
  public final float m22;

  /**
   * 构造透视变换对象。
   */
  public PerspectiveTransform(float m00, float m01, float m02, float m10, float m11, float m12, float m20, float m21, float m22) {
    this.m00 = m00;
    this.m10 = m10;
    this.m20 = m20;
    this.m01 = m01;
    this.m11 = m11;
    this.m21 = m21;
    this.m02 = m02;
    this.m12 = m12;
    this.m22 = m22;
  }

  /**
   * 创建从一个四边形到另一个四边形的透视变换。
   */
  public static PerspectiveTransform quadToQuad(float x0, float y0,
                                                float x1, float y1,
                                                float x2, float y2,
                                                float x3, float y3,
                                                float x0p, float y0p,
                                                float x1p, float y1p,
                                                float x2p, float y2p,
                                                float x3p, float y3p) {
    // concat computes this times other, so sToQ.concat(qToS) first sends the source quad to the
    // unit square and then sends the square to the target quad.
    PerspectiveTransform qToS = quadToSquare(x0, y0, x1, y1, x2, y2, x3, y3);
    PerspectiveTransform sToQ = squareToQuad(x0p, y0p, x1p, y1p, x2p, y2p, x3p, y3p);
    return sToQ.concat(qToS);
  }

  /**
   * 创建从一个四边形到单位正方形的透视变换。
   */
  public static PerspectiveTransform quadToSquare(float x0, float y0, float x1, float y1,
                                         float x2, float y2, float x3, float y3) {
    // The adjoint equals the inverse scaled by the determinant. That scale cancels in the division
    // by w, so the adjoint serves as the inverse without a division.
    return squareToQuad(x0, y0, x1, y1, x2, y2, x3, y3).adjoint();
  }

  /**
   * 创建从单位正方形到指定四边形的透视变换。
   */
  public static PerspectiveTransform squareToQuad(float x0, float y0, float x1, float y1,
                                         float x2, float y2, float x3, float y3) {
    // dx3 and dy3 are both zero exactly when x3 = x0 - x1 + x2 and y3 = y0 - y1 + y2, that is,
    // when the four points form a parallelogram and no perspective term is needed.
    float dx3 = x0 - x1 + x2 - x3;
    float dy3 = y0 - y1 + y2 - y3;
    // For corners (0,0),(2,0),(2,2),(0,2), dx3 and dy3 are 0, and the matrix just scales by 2.
    if (dx3 == 0.0f && dy3 == 0.0f) {
      // Affine
      return new PerspectiveTransform(x1 - x0, x2 - x1, x0,
                                      y1 - y0, y2 - y1, y0,
                                      0.0f, 0.0f, 1.0f);
    } else {
      float dx1 = x1 - x2;
      float dx2 = x3 - x2;
      float dy1 = y1 - y2;
      float dy2 = y3 - y2;
      // a and b are the bottom-row perspective terms, chosen so that (1,0) lands on (x1,y1) after
      // dividing by a + 1, and (0,1) lands on (x3,y3) after dividing by b + 1. If points 1, 2 and
      // 3 are collinear, the denominator is 0 and the float division gives infinite or NaN
      // entries.
      float denominator = dx1 * dy2 - dx2 * dy1;
      float a = (dx3 * dy2 - dx2 * dy3) / denominator;
      float b = (dx1 * dy3 - dx3 * dy1) / denominator;
      return new PerspectiveTransform(x1 - x0 + a * x1, x3 - x0 + b * x3, x0,
                                      y1 - y0 + a * y1, y3 - y0 + b * y3, y0,
                                      a, b, 1.0f);
    }
  }

  /**
   * 返回此透视变换的伴随（adjoint）。
   */
  public PerspectiveTransform adjoint() {
    // Adjoint is the transpose of the cofactor matrix:
    return new PerspectiveTransform(m11 * m22 - m21 * m12,
                                    m21 * m02 - m01 * m22,
                                    m01 * m12 - m11 * m02,
                                    m20 * m12 - m10 * m22,
                                    m00 * m22 - m20 * m02,
                                    m10 * m02 - m00 * m12,
                                    m10 * m21 - m20 * m11,
                                    m20 * m01 - m00 * m21,
                                    m00 * m11 - m10 * m01);
  }

  /**
   * 对点数组 points 中的每一对坐标应用透视变换。
   */
  public void mapPoints(float[] points) {
    float x, y, denominator;
    int max = points.length;
    float a11 = m00;
    float a12 = m10;
    float a13 = m20;
    float a21 = m01;
    float a22 = m11;
    float a23 = m21;
    float a31 = m02;
    float a32 = m12;
    float a33 = m22;
    // points holds x,y pairs, so the loop steps by 2. An odd length throws
    // ArrayIndexOutOfBoundsException when it reads the last x's partner.
    for (int i = 0; i < max; i += 2) {
      x = points[i];
      y = points[i + 1];
      // A zero w, for a point the matrix sends to infinity, gives infinite or NaN coordinates.
      denominator = a13 * x + a23 * y + a33;
      points[i] = (a11 * x + a21 * y + a31) / denominator;
      points[i + 1] = (a12 * x + a22 * y + a32) / denominator;
    }
  }

  /**
   * 将另一个变换矩阵合并到当前透视变化矩阵中（矩阵乘法）。
   */
  public PerspectiveTransform concat(PerspectiveTransform other) {
    // Each entry is a row of this dotted with a column of other, so the result applies other
    // first.
    return new PerspectiveTransform(m00 * other.m00 + m01 * other.m10 + m02 * other.m20,
                                    m00 * other.m01 + m01 * other.m11 + m02 * other.m21,
                                    m00 * other.m02 + m01 * other.m12 + m02 * other.m22,
                                    m10 * other.m00 + m11 * other.m10 + m12 * other.m20,
                                    m10 * other.m01 + m11 * other.m11 + m12 * other.m21,
                                    m10 * other.m02 + m11 * other.m12 + m12 * other.m22,
                                    m20 * other.m00 + m21 * other.m10 + m22 * other.m20,
                                    m20 * other.m01 + m21 * other.m11 + m22 * other.m21,
                                    m20 * other.m02 + m21 * other.m12 + m22 * other.m22);
  }

  /**
   * 对两个数组 xValues 和 yValues 中的坐标应用透视变换
   */
  public void mapPointArrays(float[] xValues, float[] yValues) {
    // The count comes from xValues alone, so yValues must be at least as long.
    int max = xValues.length;
    float a11 = m00;
    float a12 = m10;
    float a13 = m20;
    float a21 = m01;
    float a22 = m11;
    float a23 = m21;
    float a31 = m02;
    float a32 = m12;
    float a33 = m22;
    for (int i = 0; i < max; i++) {
      float x = xValues[i];
      float y = yValues[i];
      float denominator = a13 * x + a23 * y + a33;
      xValues[i] = (a11 * x + a21 * y + a31) / denominator;
      yValues[i] = (a12 * x + a22 * y + a32) / denominator;
    }
  }
}

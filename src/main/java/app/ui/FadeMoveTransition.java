/*
 * Adds fade and position keyframes to the motion controllers of the views this helper references,
 * or hands each controller to a named view transition instead. Layout attributes are read at
 * construction into the public fields, and applyToControllers reads those fields on every call. A
 * travel direction, either given or voted from how the views move between start and end, decides
 * which views are left untouched: those moving along that direction. Keyframe objects are built
 * once per call, and the same instances are added to every affected controller.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

import java.util.HashMap;

/**
 * 过渡动画（淡入淡出）
 */
public class FadeMoveTransition extends BaseMotionHelper {
  public static final String TAG = "FadeMove";
  public static final int UNSET = -1;

  public static final int TOP = 0;
  public static final int START = 2;
  public static final int BOTTOM = 1;
  public static final int END = 3;
  public static final int AUTO = -1;

  public float fadeAlpha = 0.1f;
  /**
   * After parsing, both positions lie on a 0 to 99 scale and differ from each other.
   */
  public int startPosition = 49;
  public int endPosition = 50;
  public int translationXOffset = 0;
  public int translationYOffset = 0;
  public boolean keepOtherAxis = true;
  public int targetId = UNSET;
  /**
   * The value -1, the same as AUTO, makes applyToControllers choose the direction by a vote over
   * view movements. Other values are matched against TOP, BOTTOM, START and END.
   */
  public int direction = -1;

  /**
   * Without attributes, every field keeps its default.
   */
  public FadeMoveTransition(Context context) {
    super(context);
  }

  public FadeMoveTransition(Context context, AttributeSet attrs) {
    super(context, attrs);
    parseAttributes(context, attrs);
  }

  public FadeMoveTransition(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    parseAttributes(context, attrs);
  }

  /**
   * Reads each attribute present in the layout into the field it matches, using the current field
   * value as the fallback, so absent attributes leave the defaults untouched.
   */
  private void parseAttributes(Context context, AttributeSet attrs) {
    if (attrs == null) {
      return;
    }
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.oO0o0OoO);
    int count = a.getIndexCount();
    for (int i = 0; i < count; i++) {
      int attr = a.getIndex(i);
      if (attr == R.styleable.oO0o0o0O) {
        startPosition = a.getInt(attr, startPosition);
        // Clamped into 0..99, so 150 becomes 99 and -5 becomes 0.
        startPosition = Math.min(startPosition, 99);
        startPosition = Math.max(startPosition, 0);
      } else if (attr == R.styleable.oO0o0o00) {
        endPosition = a.getInt(attr, endPosition);
        endPosition = Math.min(endPosition, 99);
        endPosition = Math.max(endPosition, 0);
      } else if (attr == R.styleable.oO0o0oO0) {
        translationXOffset = a.getDimensionPixelOffset(attr, translationXOffset);
      } else if (attr == R.styleable.oO0o0oO) {
        translationYOffset = a.getDimensionPixelOffset(attr, translationYOffset);
      } else if (attr == R.styleable.oO0o0Ooo) {
        fadeAlpha = a.getFloat(attr, fadeAlpha);
      }
      else if (attr == R.styleable.oO0o0o0) {
        direction = a.getInt(attr, direction);
      }
      else if (attr == R.styleable.oO0o0o0o) {
        keepOtherAxis = a.getBoolean(attr, keepOtherAxis);
      } else if (attr == R.styleable.oO0o0oOo) {
        targetId = a.getResourceId(attr, targetId);
      }
    }
    // Equal positions would put both keyframes of a pair on one frame, so they are separated by
    // one: both 50 gives start 49, and both 0 gives end 1.
    if (startPosition == endPosition) {
      if (startPosition > 0) {
        --startPosition;
      } else {
        ++endPosition;
      }
    }
    a.recycle();
  }

  @Override
  public boolean requiresMotion() {
    return true;
  }

  @Override
  public void applyToControllers(MotionContainer motionLayout, HashMap<View, ViewMotionController> controllers) {
    // getViews works on the parent cast to ConstraintLayout, so this helper must sit inside one. A
    // null result means there is nothing to animate, and the method returns early.
    View[] views = getViews((ConstraintLayout) getParent());
    if (views == null) {
      Log.v(TAG, DebugInfo.getLocation() + " views = null");
      return;
    }
    // The alpha keyframes at startPosition and endPosition both carry fadeAlpha. The position
    // keyframes go from percent 0 at the start frame to percent 1 at the end frame; with the
    // defaults, those are frames 49 and 50.
    AttributesKeyFrame browseAlphaKeyFrame = new AttributesKeyFrame();
    AttributesKeyFrame alphaKeyFrame = new AttributesKeyFrame();
    browseAlphaKeyFrame.setValue("alpha", fadeAlpha);
    alphaKeyFrame.setValue("alpha", fadeAlpha);
    browseAlphaKeyFrame.setFramePosition(startPosition);
    alphaKeyFrame.setFramePosition(endPosition);
    PositionKeyFrame browsePositionKeyFrame = new PositionKeyFrame();
    browsePositionKeyFrame.setFramePosition(startPosition);
    browsePositionKeyFrame.setPositionType(0);
    browsePositionKeyFrame.setValue("percentX", 0);
    browsePositionKeyFrame.setValue("percentY", 0);
    PositionKeyFrame positionKeyFrame = new PositionKeyFrame();
    positionKeyFrame.setFramePosition(endPosition);
    positionKeyFrame.setPositionType(0);
    positionKeyFrame.setValue("percentX", 1);
    positionKeyFrame.setValue("percentY", 1);
    AttributesKeyFrame translationXKeyFrame1 = null;
    AttributesKeyFrame translationYKeyFrame1 = null;
    AttributesKeyFrame translationXKeyFrame2 = null;
    AttributesKeyFrame translationYKeyFrame2 = null;
    // Translation keyframes are built only for a positive offset: 0 at endPosition - 1, then the
    // full offset at endPosition. With endPosition 50 and offset 20, the value jumps from 0 at
    // frame 49 to 20 at frame 50.
    if (translationXOffset > 0) {
      translationXKeyFrame1 = new AttributesKeyFrame();
      translationXKeyFrame2 = new AttributesKeyFrame();
      translationXKeyFrame1.setValue("translationX", translationXOffset);
      translationXKeyFrame1.setFramePosition(endPosition);
      translationXKeyFrame2.setValue("translationX", 0);
      translationXKeyFrame2.setFramePosition(endPosition - 1);
    }
    if (translationYOffset > 0) {
      translationYKeyFrame1 = new AttributesKeyFrame();
      translationYKeyFrame2 = new AttributesKeyFrame();
      translationYKeyFrame1.setValue("translationY", translationYOffset);
      translationYKeyFrame1.setFramePosition(endPosition);
      translationYKeyFrame2.setValue("translationY", 0);
      translationYKeyFrame2.setFramePosition(endPosition - 1);
    }
    // In AUTO mode, each view with a controller votes by its end-minus-start delta. A negative Y
    // delta counts for BOTTOM, a positive Y for TOP, a positive X for END and a negative X for
    // START, so a diagonal mover votes on both axes.
    int effectiveDirection = direction;
    if (effectiveDirection == -1) {
      int[] directionIndex = new int[4];
      for (int i = 0; i < views.length; ++i) {
        ViewMotionController motionController = controllers.get(views[i]);
        if (motionController == null) {
          continue;
        }
        float directionX = motionController.getEndX() - motionController.getStartX();
        float directionY = motionController.getEndY() - motionController.getStartY();
        if (directionY < 0) {
          ++directionIndex[BOTTOM];
        }
        if (directionY > 0) {
          ++directionIndex[TOP];
        }
        if (directionX > 0) {
          ++directionIndex[END];
        }
        if (directionX < 0) {
          ++directionIndex[START];
        }
      }
      // The largest count wins and ties go to the lower index, because only a strictly greater
      // count replaces the leader. Counts of TOP 2, BOTTOM 2 and END 1 keep TOP, and all zeros
      // also keep TOP.
      int temp = directionIndex[TOP];
      effectiveDirection = TOP;
      for (int i = 1; i < 4; ++i) {
        if (temp < directionIndex[i]) {
          temp = directionIndex[i];
          effectiveDirection = i;
        }
      }
    }
    // Views without a controller are passed over. A view moving along the chosen direction is
    // still animated when keepOtherAxis is set and it also moves on the other axis. With TOP, a
    // view with a Y delta of 30 and an X delta of 0 is skipped, but a Y delta of 30 with an X
    // delta of 10 is kept.
    for (int i = 0; i < views.length; ++i) {
      ViewMotionController motionController = controllers.get(views[i]);
      if (motionController == null) {
        continue;
      }
      float directionX = motionController.getEndX() - motionController.getStartX();
      float directionY = motionController.getEndY() - motionController.getStartY();
      // 判断动画的执行方向
      if (effectiveDirection == TOP) {
        // 沿该方向移动的视图不做处理
        if (directionY > 0 && !(keepOtherAxis && directionX != 0)) {
          continue;
        }
      } else if (effectiveDirection == START) {
        if (directionX < 0 && !(keepOtherAxis && directionY != 0)) {
          continue;
        }
      } else if (effectiveDirection == BOTTOM) {
        if (directionY < 0 && !(keepOtherAxis && directionX != 0)) {
          continue;
        }
      } else if (effectiveDirection == END) {
        if (directionX > 0 && !(keepOtherAxis && directionY != 0)) {
          continue;
        }
      }

      // With no targetId, the shared keyframes are attached. Otherwise the container applies the
      // view transition named by targetId to the controller, and none of the keyframes built above
      // are used for it.
      if (targetId == UNSET) {
        motionController.addKeyFrame(
            browseAlphaKeyFrame
        );
        motionController.addKeyFrame(
            alphaKeyFrame
        );
        motionController.addKeyFrame(
            browsePositionKeyFrame
        );
        motionController.addKeyFrame(
            positionKeyFrame
        );
        if (translationXOffset > 0) {
          motionController.addKeyFrame(
              translationXKeyFrame1
          );
          motionController.addKeyFrame(
              translationXKeyFrame2
          );
        }
        if (translationYOffset > 0) {
          motionController.addKeyFrame(
              translationYKeyFrame1
          );
          motionController.addKeyFrame(
              translationYKeyFrame2
          );
        }
      } else {
        motionLayout.applyViewTransition(targetId, motionController);
      }
    }
  }
}

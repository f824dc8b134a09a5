/*
 * Animates a TextView's scale between two transition scenes. captureStartValues and
 * captureEndValues each record the view's horizontal scale under TEXT_SCALE_KEY. createAnimator
 * then reads both values and, if they differ, returns a float animator whose update listener
 * writes each frame's value to both the X and Y scale of the end view.
 */
package app.ui;

import androidx.transition.TransitionValues;
import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

/**
 * No animator is returned when either snapshot is missing, either view is not a TextView, or the
 * two scales are equal. A stored scale that is absent defaults to 1, so with no start entry and an
 * end of 1.5 the text grows from 1 to 1.5 on both axes. Only scaleX is captured, so a starting
 * scaleY that differs from scaleX is replaced on the first frame.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)public class TextScaleTransition extends Transition2{public static final String TEXT_SCALE_KEY = "android:textscale:scale";private void captureScale(@NonNull TransitionValues transitionValues){View view = transitionValues.view;if (view instanceof TextView){TextView textview = (TextView) view;transitionValues.values.put(TEXT_SCALE_KEY, textview.getScaleX());}}@Override public void captureStartValues(@NonNull TransitionValues transitionValues){captureScale(transitionValues);}@Override public void captureEndValues(@NonNull TransitionValues transitionValues){captureScale(transitionValues);}@Override public Animator createAnimator(@NonNull ViewGroup sceneRoot,@Nullable TransitionValues startValues,@Nullable TransitionValues endValues){if (startValues == null || endValues == null || !(startValues.view instanceof TextView) || !(endValues.view instanceof TextView)){return null;}final TextView textview = (TextView) endValues.view;Map<String, Object> startValuesMap = startValues.values;Map<String, Object> endValuesMap = endValues.values;float startSize = startValuesMap.get(TEXT_SCALE_KEY) != null ? (float) startValuesMap.get(TEXT_SCALE_KEY) : 1;float endSize = endValuesMap.get(TEXT_SCALE_KEY) != null ? (float) endValuesMap.get(TEXT_SCALE_KEY) : 1;if (startSize == endSize){return null;}ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){@Override public void onAnimationUpdate(@NonNull ValueAnimator animation){float animatedValue = (float) animation.getAnimatedValue();textview.setScaleX(animatedValue);textview.setScaleY(animatedValue);}});return animator;}}

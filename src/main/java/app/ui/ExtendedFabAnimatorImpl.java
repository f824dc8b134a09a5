/*
 * Supplies the shared animation plumbing for an ExtendedFloatingActionButton motion. It resolves a
 * MotionSpec: an explicitly set one, or a default loaded once from the resource id that OooO0oo
 * returns. It turns that spec into an AnimatorSet that plays animators for whichever named
 * properties the spec defines. It also keeps a list of extra animator listeners and forwards
 * animation start and end callbacks to its AnimationHooks.
 */
package app.ui;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Property;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.OooO0O0;

import java.util.ArrayList;
import java.util.List;

public abstract class ExtendedFabAnimatorImpl implements OooO0O0 {
   @NonNull
   public final ExtendedFloatingActionButton fab;
   public final Context context;
   @Nullable
   public MotionSpec motionSpec;
   @Nullable
   public MotionSpec defaultMotionSpec;
   /**
    * Extra listeners; OooOO0o hands out this same list, so changes made through it affect this
    * object.
    */
   public final ArrayList<AnimatorListener> listeners = new ArrayList<>();
   public final AnimationHooks listener;

   public ExtendedFabAnimatorImpl(@NonNull ExtendedFloatingActionButton fab, AnimationHooks listener) {
      super();
      this.fab = fab;
      this.context = fab.getContext();
      this.listener = listener;
   }

   @NonNull
   public AnimatorSet createAnimator(@NonNull MotionSpec spec) {
      List animators = new ArrayList();
      // Each property is added only if the spec names it; scale adds two animators so X and Y
      // scale together.
      if (spec.hasProperty("opacity")) {
         animators.add(spec.getAnimator("opacity", this.fab, (Property)View.ALPHA));
      }

      if (spec.hasProperty("scale")) {
         animators.add(spec.getAnimator("scale", this.fab, (Property)View.SCALE_Y));
         animators.add(spec.getAnimator("scale", this.fab, (Property)View.SCALE_X));
      }

      Property property;
      if (spec.hasProperty("width")) {
         property = ExtendedFloatingActionButton.o00000o0;
         animators.add(spec.getAnimator("width", this.fab, property));
      }

      if (spec.hasProperty("height")) {
         property = ExtendedFloatingActionButton.o0000Ooo;
         animators.add(spec.getAnimator("height", this.fab, property));
      }

      if (spec.hasProperty("paddingStart")) {
         property = ExtendedFloatingActionButton.o00000oO;
         animators.add(spec.getAnimator("paddingStart", this.fab, property));
      }

      if (spec.hasProperty("paddingEnd")) {
         property = ExtendedFloatingActionButton.o00000oo;
         animators.add(spec.getAnimator("paddingEnd", this.fab, property));
      }

      if (spec.hasProperty("labelOpacity")) {
         Property<ExtendedFloatingActionButton, Float> labelOpacityProperty = new Property<ExtendedFloatingActionButton, Float>(Float.class, "LABEL_OPACITY_PROPERTY") {
            @Override
            public Float get(ExtendedFloatingActionButton object) {
               // The getter reports label opacity as the current text alpha divided by the state's
               // full alpha; with a state alpha of 200 and a current alpha of 100, 0.5 is passed
               // to Interpolators.lerp.
               int defaultAlpha = Color.alpha(object.o0ooOoO.getColorForState(object.getDrawableState(), ExtendedFabAnimatorImpl.this.fab.o0ooOoO.getDefaultColor()));
               float currentAlpha = Color.alpha(object.getCurrentTextColor());
               return Interpolators.lerp(0.0F, 1.0F, currentAlpha / 255.0F / ((float)defaultAlpha / 255.0F));
            }

            @Override
            public void set(ExtendedFloatingActionButton object, Float value) {
               // The setter keeps the RGB of the state's text colour and rebuilds its alpha from
               // value through Interpolators.lerp.
               int defaultTextColor = object.o0ooOoO.getColorForState(object.getDrawableState(), ExtendedFabAnimatorImpl.this.fab.o0ooOoO.getDefaultColor());
               int red = Color.red(defaultTextColor);
               int green = Color.green(defaultTextColor);
               int blue = Color.blue(defaultTextColor);
               float alpha = Color.alpha(defaultTextColor) / 255.0F;
               float currentAlpha = Interpolators.lerp(0.0F, alpha, value);
               int currentArgb = Color.argb((int)(currentAlpha * 255.0F), red, green, blue);
               ColorStateList currentTextColor = ColorStateList.valueOf(currentArgb);
               // At exactly 1.0 the original colour state list is restored, so per-state colours
               // return after the animation instead of staying as one flat colour.
               if (value == 1.0F) {
                  object.OoooOOo(object.o0ooOoO);
               } else {
                  object.OoooOOo(currentTextColor);
               }

            }
         };
         animators.add(spec.getAnimator("labelOpacity", this.fab, (Property)labelOpacityProperty));
      }

      AnimatorSet animatorSet = new AnimatorSet();
      AnimatorUtils.playTogether(animatorSet, animators);
      return animatorSet;
   }

   @Override
   public final void OooO(@Nullable MotionSpec spec) {
      this.motionSpec = spec;
   }

   @Override
   @Nullable
   public MotionSpec OooO0Oo() {
      return this.motionSpec;
   }

   // The explicitly set spec wins; otherwise the default one is loaded once and reused.
   @Override
   public final MotionSpec OooO0O0() {
      MotionSpec spec = this.motionSpec;
      if (spec != null) {
         return spec;
      }

      if (this.defaultMotionSpec == null) {
         this.defaultMotionSpec = MotionSpec.createFromResource(this.context, this.OooO0oo());
      }

      return Preconditions.checkNotNull(this.defaultMotionSpec);
   }

   @Override
   public AnimatorSet OooOO0O() {
      // Builds a fresh AnimatorSet from the current spec on every call.
      return this.createAnimator(this.OooO0O0());
   }

   @Override
   public final void OooOO0(@NonNull AnimatorListener listener) {
      this.listeners.add(listener);
   }

   @Override
   public final void OooO0o(@NonNull AnimatorListener listener) {
      this.listeners.remove(listener);
   }

   @Override
   @NonNull
   public final List<AnimatorListener> OooOO0o() {
      return this.listeners;
   }

   @Override
   @CallSuper
   public void onAnimationStart(Animator animation) {
      // CallSuper: subclasses that override these callbacks must call up so the hooks still fire.
      this.listener.onStart(animation);
   }

   @Override
   @CallSuper
   public void OooO00o() {
      // Both end-side callbacks report onEnd to the hooks.
      this.listener.onEnd();
   }

   @Override
   @CallSuper
   public void OooO0oO() {
      this.listener.onEnd();
   }
}

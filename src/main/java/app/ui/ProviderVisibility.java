/*
 * Android Visibility transition that builds its appear and disappear animations from pluggable
 * VisibilityProvider objects: a fixed primary, an optional replaceable secondary, and any number
 * of extra ones. Both callbacks funnel into createAnimator, which collects each provider's
 * animator, reapplies duration, start delay and interpolator from the overridable getters, and
 * plays the results together.
 */
package app.ui;

import androidx.annotation.AttrRes;
import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(21)
public abstract class ProviderVisibility<P extends VisibilityProvider> extends Visibility {
    /**
     * Extra providers in insertion order; duplicates are allowed and removeProvider drops only the
     * first equal one.
     */
    public final List<VisibilityProvider> providers = new ArrayList<>();
    @Nullable
    public VisibilityProvider secondaryProvider;
    public final P primaryProvider;

    public ProviderVisibility(P primaryProvider, @Nullable VisibilityProvider secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    /**
     * Skips a null provider and a null animator, so a provider may opt out of either direction by
     * returning null.
     */
    public static void addAnimator(List<Animator> animators, @Nullable VisibilityProvider provider, ViewGroup sceneRoot, View view, boolean in) {
        if (provider == null) {
            return;
        }

        Animator animator = null;

        if (in) {
            animator = provider.createIn(sceneRoot, view);
        } else {
            animator = provider.createOut(sceneRoot, view);
        }

        if (animator != null) {
            animators.add(animator);
        }
    }

    @AttrRes
    public int getDuration(boolean in) {
        // Value passed to TimingUtils.applyDuration on every run; subclasses override it, and
        // getStartDelay, to vary timing by direction.
        return 0;
    }

    @NonNull
    public P getPrimaryProvider() {
        return this.primaryProvider;
    }

    public void addProvider(@NonNull VisibilityProvider provider) {
        this.providers.add(provider);
    }

    public void clearProviders() {
        this.providers.clear();
    }

    @NonNull
    public TimeInterpolator getInterpolator(boolean in) {
        // Default for both directions; override to choose per direction.
        return Interpolators.overshoot;
    }

    @AttrRes
    public int getStartDelay(boolean in) {
        return 0;
    }

    @Nullable
    public VisibilityProvider getSecondaryProvider() {
        return this.secondaryProvider;
    }

    /**
     * Gathers animators from primary, secondary, then extras, and always returns an AnimatorSet,
     * even when no provider contributes an animator.
     */
    public final Animator createAnimator(@NonNull ViewGroup sceneRoot, @NonNull View view, boolean in) {
        AnimatorSet set = new AnimatorSet();

        // 组装动画
        List<Animator> animators = new ArrayList<>();
        addAnimator(animators, this.primaryProvider, sceneRoot, view, in);
        addAnimator(animators, this.secondaryProvider, sceneRoot, view, in);
        for (VisibilityProvider provider : this.providers) {
            addAnimator(animators, provider, sceneRoot, view, in);
        }
        // 应用主题属性
        applyTiming(sceneRoot.getContext(), in);
        // 配置动画集合
        AnimatorSetHelper.playTogether(set, animators);

        return set;
    }

    /**
     * Called on each createAnimator, so overridden timing getters are reapplied to this transition
     * every run; duration is applied before start delay and interpolator.
     */
    public final void applyTiming(@NonNull Context context, boolean in) {
        TimingUtils.applyDuration(this, context, getDuration(in));
        TimingUtils.applyStartDelayAndInterpolator(this, context, getStartDelay(in), getInterpolator(in));
    }

    public boolean removeProvider(@NonNull VisibilityProvider provider) {
        // Returns false when the provider was not in the list.
        return this.providers.remove(provider);
    }

    public void setSecondaryProvider(@Nullable VisibilityProvider secondaryProvider) {
        this.secondaryProvider = secondaryProvider;
    }

    /**
     * 实现此接口用于控制界面元素在出现时的可见性。
     *
     * @param sceneRoot 界面元素的父控件。
     * @param view 需要执行动画的界面元素。
     * @return 动画对象
     */
    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimator(sceneRoot, view, true);
    }

    /**
     * 实现此接口用于控制界面元素在消失时的可见性。
     *
     * @param sceneRoot 界面元素的父控件。
     * @param view 需要执行动画的界面元素。
     * @return 动画对象
     */
    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimator(sceneRoot, view, false);
    }
}

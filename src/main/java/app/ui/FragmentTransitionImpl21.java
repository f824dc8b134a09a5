/*
 * Carries out fragment transition work on android.transition objects, which arrive as plain Object
 * and are cast to Transition or TransitionSet. The methods that edit targets walk down into
 * TransitionSet children and change only leaf transitions with no id, name or type targets,
 * checked through hasEmptyTargets. The merge methods build TransitionSets that play together or in
 * sequence. The listener methods tie transition events to work: they remove targets when the
 * overall transition starts, switch view visibility when it ends, or run a completion Runnable.
 */
package app.ui;

import androidx.fragment.app.FragmentTransitionImpl;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Marked as needing API level 21 or higher, so callers must check the device level before using
 * this class.
 */
@RequiresApi(21)
public class FragmentTransitionImpl21 extends FragmentTransitionImpl {

    /**
     * A null transition is a no-op, so callers may pass an absent enter, exit or shared transition
     * without checking it first.
     */
    @Override
    public void addTarget(Object transitionObj, View view) {
        if (transitionObj != null) {
            ((Transition) transitionObj).addTarget(view);
        }
    }

    /**
     * For a set, the call recurses into each child, so nested sets are handled at any depth; only
     * leaves ever receive views.
     */
    @Override
    public void addTargets(Object transitionObj, ArrayList<View> views) {
        int transitionCount;
        int index;
        Transition transition = (Transition) transitionObj;
        if (transition == null) {
            return;
        }
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            transitionCount = transitionSet.getTransitionCount();
            index = 0;
            while (index < transitionCount) {
                addTargets(transitionSet.getTransitionAt(index), views);
                index++;
            }
        } else if (!hasEmptyTargets(transition)) {
            // Reached only for a leaf without id, name or type targets. The views are added only
            // when it has no view targets either. For example, an untargeted leaf given [a, b]
            // ends up targeting a and b, while a leaf already targeting c keeps only c.
            List<View> targets = transition.getTargets();
            if (isNullOrEmpty(targets)) {
                transitionCount = views.size();
                index = 0;
                while (index < transitionCount) {
                    transition.addTarget(views.get(index));
                    index++;
                }
            }
        }
    }

    /**
     * A null transition is passed straight through, and TransitionManager then uses its default
     * transition for the change.
     */
    @Override
    public void beginDelayedTransition(ViewGroup viewGroup, Object transitionObj) {
        TransitionManager.beginDelayedTransition(viewGroup, (Transition) transitionObj);
    }

    /**
     * Only framework Transition objects are accepted, which is what makes the casts in the other
     * methods hold.
     */
    @Override
    public boolean canHandle(Object transitionObj) {
        return transitionObj instanceof Transition;
    }

    /**
     * A null input gives null, so an absent transition stays absent rather than becoming an empty
     * one.
     */
    @Override
    public Object cloneTransition(Object transitionObj) {
        if (transitionObj != null) {
            return ((Transition) transitionObj).clone();
        }
        return null;
    }

    /**
     * A new TransitionSet keeps its default together ordering, so the non-null inputs run at the
     * same time. If all three are null, the result is an empty set, not null.
     */
    @Override
    public Object mergeTransitionsTogether(Object firstTransition, Object secondTransition, Object thirdTransition) {
        TransitionSet set = new TransitionSet();
        if (firstTransition != null) {
            set.addTransition((Transition) firstTransition);
        }
        if (secondTransition != null) {
            set.addTransition((Transition) secondTransition);
        }
        if (thirdTransition != null) {
            set.addTransition((Transition) thirdTransition);
        }
        return set;
    }

    /**
     * Builds the result in two steps: first the merged and other transitions in sequence, then the
     * clone transition alongside that result. For example, A, B and C give together{sequential{A,
     * B}, C}; only B gives B; all null gives null.
     */
    @Override
    public Object mergeTransitionsInSequence(Object mergedSet, Object otherTransition, Object cloneTransition) {
        Transition transition = (Transition) mergedSet;
        Transition transition1 = (Transition) otherTransition;
        Transition transition2 = (Transition) cloneTransition;

        if (transition != null && transition1 != null) {
            // Ordering 1 makes the set sequential, so the merged transition finishes before the
            // other one starts.
            transition = new TransitionSet().addTransition(transition).addTransition(transition1).setOrdering(1);
        } else if (transition == null) {
            transition = null;
            if (transition1 != null) {
                transition = transition1;
            }
        }

        // The clone transition is wrapped with the earlier result in a set with default together
        // ordering, so it runs alongside that sequence rather than after it.
        if (transition2 != null) {
            TransitionSet set = new TransitionSet();

            if (transition != null) {
                set.addTransition(transition);
            }
            set.addTransition(transition2);
            transition = set;
        }
        return transition;
    }

    @Override
    public void removeTarget(Object transitionObj, View view) {
        if (transitionObj != null) {
            ((Transition) transitionObj).removeTarget(view);
        }
    }

    /**
     * Registers a listener that acts only at the end. It hides the given view and shows every view
     * in the list, so the exiting view stays visible while the transition plays.
     */
    @Override
    public void hideViewOnTransitionEnd(Object transitionObj, final View view, final ArrayList<View> views) {
        ((Transition) transitionObj).addListener(new Transition.TransitionListener() {

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // The listener removes itself first, so this visibility change happens only once
                // for this registration.
                transition.removeListener(this);
                // 8 is View.GONE and the 0 below is View.VISIBLE, so the list is read and its
                // views changed only when the transition ends.
                view.setVisibility(8);
                int size = views.size();
                for (int i = 0; i < size; i++) {
                    ((View) views.get(i)).setVisibility(0);
                }
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }

            @Override
            public void onTransitionStart(Transition transition) {
                // Removing and then adding the same listener leaves it registered, so
                // onTransitionEnd still arrives.
                transition.removeListener(this);
                transition.addListener(this);
            }
        });
    }

    /**
     * Swaps parentViews for childViews in every leaf whose view targets match parentViews exactly.
     * Sets are handled by recursing into their children.
     */
    @Override
    public void replaceTargets(Object parentTransition, ArrayList<View> parentViews, ArrayList<View> childViews) {
        int transitionCount;
        int targetIndex;
        Transition transition = (Transition) parentTransition;
        if (!(transition instanceof TransitionSet)) {
            // Leaves that target by id, name or type are skipped and keep their targets unchanged.
            boolean hasEmptyTargetsCheck = hasEmptyTargets(transition);
            if (!hasEmptyTargetsCheck) {
                List<View> targets = transition.getTargets();
                // Equal size plus containsAll is an order-free match. Targets [a, b] with
                // parentViews [b, a] qualify, but targets [a, b, d] do not, and that leaf is left
                // untouched.
                if (targets != null && targets.size() == parentViews.size() && targets.containsAll(parentViews)) {
                    int childIndex = 0;
                    // A null childViews adds nothing, so the call only strips the parent views;
                    // removeTargetsOnTransitionStart relies on this.
                    if (childViews == null) {
                        transitionCount = 0;
                    } else {
                        transitionCount = childViews.size();
                    }
                    while (childIndex < transitionCount) {
                        transition.addTarget(childViews.get(childIndex));
                        childIndex++;
                    }
                    // Children are added before the parents are removed, so a matching leaf never
                    // passes through a state with no targets. For example, [a, b] with children
                    // [c] becomes [c].
                    targetIndex = parentViews.size() - 1;
                    while (targetIndex >= 0) {
                        transition.removeTarget(parentViews.get(targetIndex));
                        targetIndex--;
                    }
                }
            }
        } else {
            TransitionSet transitionSet = (TransitionSet) transition;
            transitionCount = transitionSet.getTransitionCount();
            targetIndex = 0;
            while (targetIndex < transitionCount) {
                replaceTargets(transitionSet.getTransitionAt(targetIndex), parentViews, childViews);
                targetIndex++;
            }
        }
    }

    /**
     * The Rect is read only when the framework asks for the epicenter, so later changes to that
     * same Rect object are still seen.
     */
    @Override
    public void setEpicenter(Object object, final Rect epicenter) {
        if (object != null) {
            ((Transition) object).setEpicenterCallback(new Transition.EpicenterCallback() {

                @Override
                public Rect onGetEpicenter(Transition transition) {
                    Rect rect = epicenter;

                    // A null or empty Rect gives null, so no epicenter is supplied in that case.
                    if (rect == null || rect.isEmpty()) {
                        return null;
                    }
                    return epicenter;
                }
            });
        }
    }

    /**
     * When the overall transition starts, the enter, exit and shared-element views are removed
     * from their own transitions through replaceTargets with no replacements. Any of those
     * transitions may be null and is then skipped.
     */
    @Override
    public void removeTargetsOnTransitionStart(Object overallTransitionObj, final Object beforeTransitionObj, final ArrayList<View> enterViews, final Object afterTransitionObj, final ArrayList<View> exitViews, final Object sharedElementTransitionObj, final ArrayList<View> sharedElementsIn) {
        ((Transition) overallTransitionObj).addListener(new Transition.TransitionListener() {

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // Removed at the end so that a later run of the same overall transition does not
                // strip targets again.
                transition.removeListener(this);
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }

            @Override
            public void onTransitionStart(Transition transition) {
                Object obj = beforeTransitionObj;
                if (obj != null) {
                    replaceTargets(obj, enterViews, null);
                }
                Object obj2 = afterTransitionObj;
                if (obj2 != null) {
                    replaceTargets(obj2, exitViews, null);
                }
                Object obj3 = sharedElementTransitionObj;
                if (obj3 != null) {
                    replaceTargets(obj3, sharedElementsIn, null);
                }
            }
        });
    }

    /**
     * Nothing is set when the view is null, and the transition keeps whatever epicenter callback
     * it already had.
     */
    @Override
    public void setEpicenterFromView(Object transitionObj, final View focusedView) {
        if (focusedView != null) {
            final Transition transition = (Transition) transitionObj;
            final Rect rect = new Rect();
            // The bounds are measured once, now, so a later move of the view does not change the
            // epicenter the callback returns.
            getViewBounds(focusedView, rect);
            transition.setEpicenterCallback(new Transition.EpicenterCallback() {

                @Override
                public Rect onGetEpicenter(Transition transition) {
                    return rect;
                }
            });
        }
    }

    /**
     * The Runnable runs from onTransitionEnd; the other callbacks do nothing.
     */
    @Override
    public void addCompletionListener(@NonNull Fragment fragment, @NonNull Object obj, @NonNull CancellationSignal cancellationSignal, @NonNull final Runnable runnable) {
        ((Transition) obj).addListener(new Transition.TransitionListener() {

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                runnable.run();
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }

            @Override
            public void onTransitionStart(Transition transition) {
            }
        });
    }

    /**
     * The overall transition must be a TransitionSet, because the cast fails for any other type.
     * Its own target list is cleared and rebuilt from targetViews, and then newTargetView is
     * added.
     */
    @Override
    public void resetTargetsWithView(Object overallTransitionObj, View newTargetView, ArrayList<View> targetViews) {
        TransitionSet transitionSet = (TransitionSet) overallTransitionObj;
        List<View> targets = transitionSet.getTargets();
        targets.clear();
        int size = targetViews.size();
        for (int i = 0; i < size; i++) {
            // The inherited addTargetView helper decides what is added for each view.
            FragmentTransitionImpl.addTargetView(targets, targetViews.get(i));
        }
        targets.add(newTargetView);
        // The caller's targetViews list is changed too, so the addTargets call below also pushes
        // newTargetView into the untargeted children.
        targetViews.add(newTargetView);
        addTargets(transitionSet, targetViews);
    }

    /**
     * The overall set's own target list is set to exactly targetViews. Then nested leaves whose
     * targets match sourceViews have those views swapped for targetViews.
     */
    @Override
    public void swapTargets(Object overallTransition, ArrayList<View> sourceViews, ArrayList<View> targetViews) {
        // Casting null is allowed, so a null overall transition reaches the check below and the
        // method does nothing.
        Transition transition = (TransitionSet) overallTransition;
        if (transition != null) {
            transition.getTargets().clear();
            transition.getTargets().addAll(targetViews);
            replaceTargets(transition, sourceViews, targetViews);
        }
    }

    /**
     * Null stays null; any other transition becomes the only child of a new together-ordered set.
     */
    @Override
    public Object wrapInTransitionSet(Object nestedTransition) {
        if (nestedTransition == null) {
            return null;
        }
        TransitionSet set = new TransitionSet();
        set.addTransition((Transition) nestedTransition);
        return set;
    }

    // True when the transition already targets views by id, name or type.
    public static boolean hasEmptyTargets(Transition transition) {
        // One non-empty list among ids, names and types is enough: a leaf that targets a single
        // name gives true, even when its view targets are empty.
        return !isNullOrEmpty(transition.getTargetIds()) || !isNullOrEmpty(transition.getTargetNames()) || !isNullOrEmpty(transition.getTargetTypes());
    }
}

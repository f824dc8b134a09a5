/*
 * Implements the fragment library's transition hooks for Transition2 objects. They arrive as plain
 * Object values and are cast, so a value of another type throws ClassCastException. The methods
 * build transitions by cloning, wrapping, and merging them in parallel or in sequence. They manage
 * view targets: addTargets and replaceTargets recurse through TransitionSet2 children and change
 * only leaf transitions. They also attach callbacks for epicenters, cancellation and
 * end-of-transition work. Several methods change the transition or the view lists passed in, so
 * callers share that state with the transition.
 */
package app.ui;

import androidx.fragment.app.FragmentTransitionImpl;
import android.os.CancellationSignal;
import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("RestrictedApi")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class FragmentTransitionSupport extends FragmentTransitionImpl {

    /**
     * Returns true when the transition has any target id, name or type. It returns false only when
     * all three lists are null or empty, and callers treat false as "this transition may take view
     * targets".
     */
    public static boolean hasEmptyTargets(Transition2 transition2) {
        if (!isNullOrEmpty(transition2.getTargetIds()) || !isNullOrEmpty(transition2.getTargetNames()) || !isNullOrEmpty(transition2.getTargetTypes())) {
            return true;
        }
        return false;
    }

    @Override
    public void addTarget(Object object, View view) {
        // A null transition is skipped instead of failing; removeTarget does the same.
        if (object != null) {
            ((Transition2) object).addTarget(view);
        }
    }

    @Override
    public void addTargets(Object object, ArrayList<View> arrayList) {
        TransitionSet2 set;
        int size;
        Transition2 transition2 = (Transition2) object;
        if (transition2 == null) {
            return;
        }
        // A set is never targeted itself. Each child is visited, so nested sets are handled depth
        // first.
        if (transition2 instanceof TransitionSet2) {
            set = (TransitionSet2) transition2;
            size = set.getTransitionCount();
            for (int i = 0; i < size; i++) {
                addTargets(set.getTransitionAt(i), arrayList);
            }
            return;
        }
        // Views are added only to a leaf that has no id, name, type or view targets, so a
        // transition already aimed elsewhere keeps its targeting. Example: a leaf that targets one
        // view by id receives none of arrayList.
        if (!hasEmptyTargets(transition2) && isNullOrEmpty(transition2.getTargets())) {
            size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                transition2.addTarget(arrayList.get(i2));
            }
        }
    }

    @Override
    public void beginDelayedTransition(ViewGroup viewGroup, Object object) {
        TransitionManager2.beginDelayedTransition(viewGroup, (Transition2) object);
    }

    @Override
    public boolean canHandle(Object object) {
        return object instanceof Transition2;
    }

    @Override
    public Object cloneTransition(Object object) {
        Transition2 transition2 = (Transition2) object;
        if (transition2 != null) {
            transition2 = transition2.clone();
        } else {
            transition2 = null;
        }
        return transition2;
    }

    @Override
    public Object mergeTransitionsTogether(Object object, Object object2, Object object3) {
        // Null arguments are skipped. All-null input still returns an empty new set, not null.
        TransitionSet2 set = new TransitionSet2();
        if (object != null) {
            set.addTransition((Transition2) object);
        }
        if (object2 != null) {
            set.addTransition((Transition2) object2);
        }
        if (object3 != null) {
            set.addTransition((Transition2) object3);
        }
        return set;
    }

    @Override
    public Object mergeTransitionsInSequence(Object object, Object object2, Object object3) {
        Transition2 transition2 = (Transition2) object;
        Transition2 transition22 = (Transition2) object2;
        Transition2 transition23 = (Transition2) object3;
        // Example traces: (A, B, C) gives an outer set holding C and an inner set of A and B with
        // ordering 1. (null, B, null) returns B itself, (A, null, null) returns A, and all-null
        // returns null. Only the first two are combined with setOrdering; the third is simply
        // added beside them in the outer set.
        if (transition2 != null && transition22 != null) {
            transition2 = new TransitionSet2().addTransition(transition2).addTransition(transition22).setOrdering(1);
        } else if (transition2 == null) {
            if (transition22 != null) {
                transition2 = transition22;
            } else {
                transition2 = null;
            }
        }
        if (transition23 != null) {
            TransitionSet2 set = new TransitionSet2();
            if (transition2 != null) {
                set.addTransition(transition2);
            }
            set.addTransition(transition23);
            return set;
        }
        return transition2;
    }

    @Override
    public void removeTarget(Object object, View view) {
        if (object != null) {
            ((Transition2) object).removeTarget(view);
        }
    }

    @Override
    public void hideAndShowViews(Object object, final View view, final ArrayList<View> arrayList) {
        ((Transition2) object).addListener(new Transition2.TransitionListener() {
            @Override 
            public void onTransitionStart(@NonNull Transition2 transition2) {
                // Removing and then re-adding itself keeps this listener registered, so it still
                // receives the end callback.
                transition2.removeListener(this);
                transition2.addListener(this);
            }

            @Override 
            public void onTransitionEnd(@NonNull Transition2 transition2) {
                transition2.removeListener(this);
                // 8 is View.GONE and 0 is View.VISIBLE. The single view is hidden and every listed
                // view is shown only once the transition has ended.
                view.setVisibility(8);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((View) arrayList.get(i)).setVisibility(0);
                }
            }

            @Override 
            public void onTransitionCancel(@NonNull Transition2 transition2) {
            }

            @Override 
            public void onTransitionPause(@NonNull Transition2 transition2) {
            }

            @Override 
            public void onTransitionResume(@NonNull Transition2 transition2) {
            }
        });
    }

    /**
     * Swaps targets only on leaf transitions whose view targets are exactly the views in
     * arrayList, in any order. Leaves with id, name or type targets, or with any other set of view
     * targets, are left alone.
     */
    @Override
    public void replaceTargets(Object object, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        TransitionSet2 set;
        int size;
        Transition2 transition2 = (Transition2) object;
        if (transition2 instanceof TransitionSet2) {
            set = (TransitionSet2) transition2;
            size = set.getTransitionCount();
            for (int i2 = 0; i2 < size; i2++) {
                replaceTargets(set.getTransitionAt(i2), arrayList, arrayList2);
            }
            return;
        }
        if (!hasEmptyTargets(transition2)) {
            List<View> targets = transition2.getTargets();
            // Example: targets [A, B] match arrayList [B, A], so with arrayList2 [C] the result is
            // [C]. Targets [A, B, D] do not match, and nothing changes. Replacements are added
            // before the old views are removed, and a null arrayList2 means views are only
            // removed.
            if (targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                int size2;
                if (arrayList2 == null) {
                    size2 = 0;
                } else {
                    size2 = arrayList2.size();
                }
                for (int i3 = 0; i3 < size2; i3++) {
                    transition2.addTarget(arrayList2.get(i3));
                }
                for (int size3 = arrayList.size() - 1; size3 >= 0; size3--) {
                    transition2.removeTarget(arrayList.get(size3));
                }
            }
        }
    }

    /**
     * The callback reads rect on each query and returns null when it is null or empty, so no
     * epicenter is given in those cases. The Rect is held by reference, so later changes the
     * caller makes to it are seen. A null transition gets no callback.
     */
    @Override
    public void setEpicenterRect(Object object, final Rect rect) {
        if (object != null) {
            ((Transition2) object).setEpicenterCallback(new Transition2.EpicenterCallback() {
                @Override 
                public Rect onGetEpicenter(@NonNull Transition2 transition2) {
                    Rect rect2 = rect;
                    if (rect2 != null && !rect2.isEmpty()) {
                        return rect;
                    }
                    return null;
                }
            });
        }
    }

    /**
     * When the transition starts, each non-null of obj, obj2 and obj3 has its paired view list
     * replaced with nothing. Those views are removed from any leaf whose targets are exactly that
     * list. The listener removes itself when the transition ends.
     */
    @Override
    public void scheduleTargetChange(Object object, final Object obj, final ArrayList<View> arrayList, final Object obj2, final ArrayList<View> arrayList2, final Object obj3, final ArrayList<View> arrayList3) {
        ((Transition2) object).addListener(new TransitionSetListener() {
            @Override 
            public void onTransitionStart(@NonNull Transition2 transition2) {
                Object obj4 = obj;
                if (obj4 != null) {
                    FragmentTransitionSupport.this.replaceTargets(obj4, arrayList, null);
                }
                Object obj5 = obj2;
                if (obj5 != null) {
                    FragmentTransitionSupport.this.replaceTargets(obj5, arrayList2, null);
                }
                Object obj6 = obj3;
                if (obj6 != null) {
                    FragmentTransitionSupport.this.replaceTargets(obj6, arrayList3, null);
                }
            }

            @Override 
            public void onTransitionEnd(@NonNull Transition2 transition2) {
                transition2.removeListener(this);
            }
        });
    }

    @Override
    public void setEpicenterView(Object object, View view) {
        // The screen bounds are measured once, at this call, and that fixed Rect is returned on
        // every later query. A null view leaves the epicenter unchanged.
        if (view != null) {
            Transition2 transition2 = (Transition2) object;
            final Rect rect = new Rect();
            getBoundsOnScreen(view, rect);
            transition2.setEpicenterCallback(new Transition2.EpicenterCallback() {
                @Override 
                public Rect onGetEpicenter(@NonNull Transition2 transition22) {
                    return rect;
                }
            });
        }
    }

    @Override
    public void setCancelSignal(@NonNull Fragment fragment, @NonNull Object transition, @NonNull CancellationSignal cancellationSignal, @NonNull final Runnable runnable) {
        final Transition2 transition2 = (Transition2) transition;
        // Cancelling the signal cancels the transition. runnable is run from onTransitionEnd, and
        // the other callbacks do nothing.
        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override 
            public void onCancel() {
                transition2.cancel();
            }
        });
        transition2.addListener(new Transition2.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition2 transition22) {
            }

            @Override
            public void onTransitionEnd(@NonNull Transition2 transition22) {
                runnable.run();
            }

            @Override
            public void onTransitionCancel(@NonNull Transition2 transition22) {
            }

            @Override
            public void onTransitionPause(@NonNull Transition2 transition22) {
            }

            @Override
            public void onTransitionResume(@NonNull Transition2 transition22) {
            }
        });
    }

    @Override
    public void replaceTargetsWithView(Object object, View view, ArrayList<View> arrayList) {
        // object must be a TransitionSet2. The set's own target list is rebuilt from arrayList
        // through addViewToList. Then view is appended to both that list and arrayList, so the
        // caller's list grows by one. addTargets then passes the enlarged list on to children that
        // have no targets of any kind.
        Transition2 transition2 = (TransitionSet2) object;
        List<View> targets = transition2.getTargets();
        targets.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            addViewToList(targets, arrayList.get(i));
        }
        targets.add(view);
        arrayList.add(view);
        addTargets(transition2, arrayList);
    }

    @Override
    public void setTargets(Object object, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        // The set's own targets become exactly arrayList2. replaceTargets then recurses into the
        // children and swaps arrayList for arrayList2 in each leaf whose view targets match
        // arrayList.
        Transition2 transition2 = (TransitionSet2) object;
        if (transition2 != null) {
            transition2.getTargets().clear();
            transition2.getTargets().addAll(arrayList2);
            replaceTargets(transition2, arrayList, arrayList2);
        }
    }

    @Override
    public Object wrapInSet(Object object) {
        // Null stays null. Otherwise the transition becomes the only child of a new set.
        if (object == null) {
            return null;
        }
        TransitionSet2 set = new TransitionSet2();
        set.addTransition((Transition2) object);
        return set;
    }
}

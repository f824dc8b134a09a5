/*
 * Suppresses and restores layout on a ViewGroup. Suppressing cancels any running transition,
 * stores the group's own transition in a view tag, and installs one shared LayoutTransition whose
 * isChangingLayout always returns true and whose animators are null. Unsuppressing removes that
 * transition, clears the hidden mLayoutSuppressed flag through reflection, requests layout if the
 * flag was set, and puts the stored transition back. Reflected members are looked up once and
 * cached in static fields.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewGroupUtils {
    public static final int DEFAULT_LEVEL = 4;
    public static final String TAG = "ViewGroupUtilsApi14";
    /**
     * Null both before the lookup and when no such method exists; methodLookupDone tells these two
     * cases apart.
     */
    public static Method cancelMethod;
    public static boolean methodLookupDone;
    public static LayoutTransition sharedTransition;
    public static Field layoutSuppressedField;
    public static boolean fieldLookupDone;



    public static void cancelTransition(LayoutTransition transition) {




            // The lookup runs at most once; after a failed lookup, later calls skip the cancel
            // without logging again.
            if (!methodLookupDone) {
                try {
                    @SuppressLint("SoonBlockedPrivateApi") Class<LayoutTransition> transitionClass = LayoutTransition.class;
                    cancelMethod = transitionClass.getDeclaredMethod("cancel");
                    cancelMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    Log.i(TAG, "Failed to access cancel method by reflection");
                }
                methodLookupDone = true;
            }
            if (cancelMethod != null) {
                try {
                    cancelMethod.invoke(transition);
                } catch (IllegalAccessException e) {
                    Log.i(TAG, "Failed to access cancel method by reflection");
                } catch (InvocationTargetException e) {
                    Log.i(TAG, "Failed to invoke cancel method by reflection");
                }
            }


    }

     public static void suppressLayout(@NonNull ViewGroup group, boolean suppress) {

            if (sharedTransition == null) {
                // Created lazily and shared by every group; it only reports that layout is
                // changing, which the ViewGroup checks before laying out.
                sharedTransition = new LayoutTransition() {
                    @Override
                    public boolean isChangingLayout() {
                        return true;
                    }
                };
                // Null animators for all five change types mean nothing is animated while children
                // change.
                sharedTransition.setAnimator(LayoutTransition.APPEARING, null);
                sharedTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, null);
                sharedTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null);
                sharedTransition.setAnimator(LayoutTransition.CHANGING, null);
                sharedTransition.setAnimator(LayoutTransition.DISAPPEARING, null);
            }

            if (suppress) {
                final LayoutTransition transition = group.getLayoutTransition();
                if (transition != null) {
                    // A running transition is cancelled first so it does not keep animating after
                    // the swap.
                    if (transition.isRunning()) {
                        cancelTransition(transition);
                    }
                    // The shared instance is never stored, so suppressing twice keeps the group's
                    // original transition in the tag instead of overwriting it.
                    if (transition != sharedTransition) {
                        group.setTag(TagIds.layoutTransitionTag, transition);
                    }
                }
                group.setLayoutTransition(sharedTransition);
            } else {
                // The shared transition is removed before the flag is reset and layout is
                // requested, so the requested layout is not held back again.
                group.setLayoutTransition(null);
                if (!fieldLookupDone) {
                    try {
                        layoutSuppressedField = ViewGroup.class.getDeclaredField("mLayoutSuppressed");
                        layoutSuppressedField.setAccessible(true);
                    } catch (NoSuchFieldException e) {
                        Log.i(TAG, "Failed to access mLayoutSuppressed field by reflection");
                    }
                    fieldLookupDone = true;
                }
                boolean layoutSuppressed = false;
                // If the field was not found, layoutSuppressed stays false and no layout is
                // requested.
                if (layoutSuppressedField != null) {
                    try {
                        layoutSuppressed = layoutSuppressedField.getBoolean(group);
                        if (layoutSuppressed) {
                            // Reset the mLayoutSuppressed field so that requestLayout() actually does layout
                            layoutSuppressedField.setBoolean(group, false);
                        }
                    } catch (IllegalAccessException e) {
                        Log.i(TAG, "Failed to get mLayoutSuppressed field by reflection");
                    }
                }
                if (layoutSuppressed) {
                    // Only request layout if there was a layout request that was suppressed
                    group.requestLayout();
                }
                // The tag is cleared before restoring, so a later suppress cycle starts empty; a
                // group that had no transition ends with none.
                LayoutTransition prevTransition = (LayoutTransition) group.getTag(TagIds.layoutTransitionTag);
                if (prevTransition != null) {
                    group.setTag(TagIds.layoutTransitionTag, null);
                    group.setLayoutTransition(prevTransition);
                }
            }

    }




}

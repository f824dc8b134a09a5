/*
 * Blocks nested scrolling for the view it is attached to by declining every nested scroll start
 * from its CoordinatorLayout.
 */
package com.prilara.im.kit.conversation

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class NonScrollingBehavior<V : View> : CoordinatorLayout.Behavior<V>() {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return false
    }
}

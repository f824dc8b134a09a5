/*
 * Accessibility delegate that adds a click action to a view's node info, with a custom label read
 * from a string resource.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public class ClickActionAccessibilityDelegate extends AccessibilityDelegate {
    public final AccessibilityNodeInfoWrapper.Action clickAction;

    /**
     * The label is resolved once here from resource id i.
     */
    public ClickActionAccessibilityDelegate(Context str, int i) {
        super();
        // 16 is the click action id
        clickAction = new AccessibilityNodeInfoWrapper.Action(16, str.getString(i));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.addAction(clickAction);
    }
}

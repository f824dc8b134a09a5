/*
 * Link movement method that hands taps outside links to the parent view. When the base handler
 * does not consume an ACTION_UP, the parent ViewGroup gets performClick; when it does consume it,
 * the text view's selected state flips. One shared instance is kept in a static field, and
 * Companion.getInstance refills that field if it was cleared.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public final class LinkTouchMovementMethod extends LinkMovementMethod {

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public boolean onTouchEvent(@NotNull TextView widget, @NotNull Spannable buffer, @NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(event, "event");
        boolean onTouchEvent = super.onTouchEvent(widget, buffer, event);
        // Action 1 is ACTION_UP, so the parent click fires once per finished tap rather than on
        // down or move events.
        if (!onTouchEvent && event.getAction() == 1) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).performClick();
            }
        }
        if (onTouchEvent && event.getAction() == 1) {
            // Flips on each consumed tap, so two link taps in a row restore the earlier selected
            // state.
            widget.setSelected(!widget.isSelected());
        }
        return onTouchEvent;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        @NotNull
        public final LinkTouchMovementMethod getInstance() {
            // Recreates the instance after setInstance(null), so the returned value is never null.
            if (LinkTouchMovementMethod.getInstance() == null) {
                LinkTouchMovementMethod.setInstance(new LinkTouchMovementMethod());
            }
            LinkTouchMovementMethod instance = LinkTouchMovementMethod.getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }

    @Nullable
    public static LinkTouchMovementMethod instance = new LinkTouchMovementMethod();

    public static final LinkTouchMovementMethod getInstance() {
        return instance;
    }

    public static final void setInstance(LinkTouchMovementMethod method) {
        instance = method;
    }
}

/*
 * Keeps pull-to-refresh UI handlers in a singly linked list of nodes, and itself acts as a
 * RefreshUiHandler. Each UI event is forwarded to each node's handler in order, from the node it
 * is called on to the tail. addHandler fills an empty head first and otherwise appends a new node
 * at the tail, unless that handler instance is already present. removeHandler unlinks every node
 * holding the handler and returns the new head, or a fresh empty node when none remain, so callers
 * must replace their head reference with its result.
 */
package app.ui;

import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrHandlerChain implements RefreshUiHandler {

    /**
     * Handler held by this node; null in a newly created chain until addHandler fills it.
     */
    public RefreshUiHandler handler;

    /**
     * Next node in the list; null at the tail.
     */
    public PtrHandlerChain next;

    public static void addHandler(PtrHandlerChain header, RefreshUiHandler hander) {
        if (hander == null || header == null) {
            return;
        }
        if (header.handler == null) {
            header.handler = hander;
        } else {
            PtrHandlerChain ref = header;
            // Walks to the tail, checking each node by identity, so a handler added twice keeps a
            // single node; for example, adding A, B, then A again leaves A -> B.
            while (true) {
                if (ref.containsHandler(hander)) {
                    return;
                }
                if (ref.next == null) {
                    break;
                }
                ref = ref.next;
            }
            PtrHandlerChain newHeader = new PtrHandlerChain();
            newHeader.handler = hander;
            ref.next = newHeader;
        }
    }

    public static PtrHandlerChain newChain() {
        return new PtrHandlerChain();
    }

    /**
     * Returns the head to use afterwards. With null input or an empty head, the given header comes
     * back unchanged.
     */
    public static PtrHandlerChain removeHandler(PtrHandlerChain header, RefreshUiHandler handler) {
        if (header == null || handler == null || header.handler == null) {
            return header;
        }
        PtrHandlerChain newHeader = header;
        // slowRef is the last kept node and fastRef the node under test. Each removed node gets
        // its next cleared so it no longer links into the chain.
        PtrHandlerChain slowRef = null;
        PtrHandlerChain fastRef = header;
        do {
            if (fastRef.containsHandler(handler)) {
                // Removing at the head moves newHeader forward. Removing B from A -> B -> C takes
                // the else branch instead: slowRef is A, so A.next becomes C.
                if (slowRef == null) {
                    newHeader = fastRef.next;
                    fastRef.next = null;
                    fastRef = newHeader;
                } else {
                    slowRef.next = fastRef.next;
                    fastRef.next = null;
                    fastRef = slowRef.next;
                }
            } else {
                slowRef = fastRef;
                fastRef = fastRef.next;
            }
        } while (fastRef != null);
        // When every node was removed, a fresh empty chain is returned, so the result is never
        // null.
        return newHeader == null ? new PtrHandlerChain() : newHeader;
    }

    public final RefreshUiHandler getHandler() {
        return handler;
    }

    public PtrHandlerChain() {
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        PtrHandlerChain ref;
        // Visits this node and each following one; a node with no handler is skipped but the walk
        // still continues down the chain.
        ref = this;
        do {
            RefreshUiHandler layout = ref.getHandler();
            if (layout != null) {
                layout.onUIReset(frame);
            }
            ref = ref.next;
        } while (ref != null);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        PtrHandlerChain ref;
        ref = this;
        do {
            RefreshUiHandler layout = ref.getHandler();
            if (layout != null) {
                layout.onUIPositionChange(frame, isUnderTouch, status, ptrIndicator);
            }
            ref = ref.next;
        } while (ref != null);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // Unlike the other events, prepare is dropped entirely when this node has no handler, even
        // if later nodes have one.
        if (!hasHandler()) {
            return;
        }
        PtrHandlerChain ref;
        ref = this;
        do {
            RefreshUiHandler layout = ref.getHandler();
            if (layout != null) {
                layout.onUIRefreshPrepare(frame);
            }
            ref = ref.next;
        } while (ref != null);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        PtrHandlerChain ref;
        ref = this;
        do {
            RefreshUiHandler layout = ref.getHandler();
            if (layout != null) {
                layout.onUIRefreshBegin(frame);
            }
            ref = ref.next;
        } while (ref != null);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        PtrHandlerChain ref;
        ref = this;
        do {
            RefreshUiHandler layout = ref.getHandler();
            if (layout != null) {
                layout.onUIRefreshComplete(frame);
            }
            ref = ref.next;
        } while (ref != null);
    }

    public final boolean containsHandler(RefreshUiHandler newHandler) {
        // Matches by reference rather than equals, and never matches on a node without a handler.
        return handler != null && handler == newHandler;
    }

    public boolean hasHandler() {
        return handler != null;
    }
}

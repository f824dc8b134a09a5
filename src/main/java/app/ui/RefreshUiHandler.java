/*
 * Each callback receives the frame that fired it, and onUIPositionChange also receives whether a
 * touch is in progress, a status byte and the frame's PtrIndicator.
 */
package app.ui;

import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Callbacks through which a PtrFrameLayout drives its header UI.
 */
public interface RefreshUiHandler {

    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
                            PtrIndicator indicator);
}

/*
 * Callback pair reporting either an UpdateInfo or a failure code and message.
 */
package com.ixviria.qxda.model;

import com.prilara.im.base.bean.UpdateInfo;

public interface UpdateInfoCallback {
    public void onUiSuccess(UpdateInfo info);
    public void onUiFailure(int code, String msg);
}

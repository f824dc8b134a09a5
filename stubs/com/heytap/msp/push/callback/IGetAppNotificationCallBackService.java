// Stand-in for OPPO's push client callback (com.heytap.msp.push, not served).
package com.heytap.msp.push.callback;

public interface IGetAppNotificationCallBackService {
    void onGetAppNotificationSwitch(int code, int appSwitch);
}

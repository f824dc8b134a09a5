// Stand-in for OPPO's push client callback (com.heytap.msp.push, not served): the calls the SDK copy makes.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int code, String registerId, String packageName, String miniProgramPkg);

    void onUnRegister(int code, String packageName, String miniProgramPkg);

    void onSetPushTime(int code, String result);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int code, String message, String packageName, String miniProgramPkg);
}

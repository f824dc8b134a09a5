// Stand-in for the IM SDK (stubs/): a PC or web session of the same user.
package cn.wildfirechat.model;

import cn.wildfirechat.client.Platform;

public class PCOnlineInfo {
    public int type;
    public boolean isOnline;
    public Platform platform = Platform.PlatformType_Windows;
    public String clientId;
    public String clientName;
    public long timestamp;

    public String getClientId() {
        return clientId;
    }

    public Platform getPlatform() {
        return platform;
    }
}

// Stand-in for the IM SDK (stubs/): the platform of a client session.
package cn.wildfirechat.client;

public enum Platform {
    PlatformType_UNSET, PlatformType_iOS, PlatformType_Android, PlatformType_Windows, PlatformType_OSX, PlatformType_WEB;

    public int p() {
        return ordinal();
    }
}

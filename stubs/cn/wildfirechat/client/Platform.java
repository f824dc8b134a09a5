// Stand-in for the IM SDK (stubs/): the platform of a client session.
package cn.wildfirechat.client;

public enum Platform {
    PlatformType_UNSET, PlatformType_iOS, PlatformType_Android, PlatformType_Windows, PlatformType_OSX, PlatformType_WEB;

    /** The platform's name, as shown to the user. */
    public String getPlatformName() {
        return name().substring("PlatformType_".length());
    }

    public int getValue() {
        return ordinal();
    }
}

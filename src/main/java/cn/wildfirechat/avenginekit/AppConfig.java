/*
 * Holds fixed build constants: package name, a release build type, and debugging turned off.
 */
package cn.wildfirechat.avenginekit;

/**
 * Build constants.
 */
public final class AppConfig {
    public static final String PACKAGE_NAME = "cn.wildfirechat.avenginekit";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}

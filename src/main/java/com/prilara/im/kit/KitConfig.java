package com.prilara.im.kit;

import app.ui.RuntimeConfig;

/** The servers this client talks to, as the about screen's details list them. */
public class KitConfig {
    public static String SERVER_INFO = "";
    public static String[][] SERVICE_INFOS = new String[0][];

    static {
        refresh();
    }

    /** Reads the company's hosts (set at start from the company info). */
    public static void refresh() {
        SERVER_INFO = "app server " + RuntimeConfig.appServerAddress;
        SERVICE_INFOS = new String[][]{
                {"im", RuntimeConfig.imHost, RuntimeConfig.forceProxy ? "proxy " + RuntimeConfig.proxyServerHost : "direct"},
        };
    }
}

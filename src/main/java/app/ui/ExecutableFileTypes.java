/*
 * Holds a shared, mutable set of twelve lowercase file extensions, each with its leading dot,
 * grouped as executable types.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

/**
 * 可执行文件类型
 */
public class ExecutableFileTypes {
    public final static Set<String> executableExtensions = new HashSet<String>() {{
        add(".apk");
        add(".ipa");
        add(".exe");
        add(".bat");

        add(".ocx");
        add(".sys");
        add(".dll");
        add(".msi");
        add(".drv");

        add(".com");
        add(".cmd");
        add(".bin");
    }};
}

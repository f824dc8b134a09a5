/*
 * Holds an empty static method tagged with a Kotlin since-version annotation.
 */
package app.ui;


import kotlin.SinceKotlin;
public final class ApiVersion {
    @SinceKotlin(version = "1.6")
    public static void checkVersion() {
    }
}

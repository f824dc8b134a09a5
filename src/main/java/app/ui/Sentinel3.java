/*
 * Class holding a single shared INSTANCE and nothing else.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public final class Sentinel3 {
    @NotNull
    public static final Sentinel3 INSTANCE = new Sentinel3();
}

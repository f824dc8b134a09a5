/*
 * Declares a Reflector that reports whether it is enabled and its SubGroups type.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public interface ProcessorConfig extends Reflector {
    boolean isEnabled();

    @NotNull
    SubGroups getType();
}

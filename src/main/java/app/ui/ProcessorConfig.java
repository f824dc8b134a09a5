package app.ui;

/**
 * Configuration exposing an enabled flag and a SubGroups type.
 */
public interface ProcessorConfig extends Reflector {
    boolean isEnabled();

    @NotNull
    SubGroups getType();
}

package app.ui;

/**
 * Content readiness flag plus its holder, which may be null.
 */
public interface Descriptor {

    boolean isContentReady();

    @Nullable2
    ChildHandle getContentHolder();
}

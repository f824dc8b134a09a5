package app.ui;


import androidx.annotation.Nullable;
/**
 * Content readiness flag plus its holder, which may be null.
 */
public interface Descriptor {

    boolean isContentReady();

    @Nullable
    ChildHandle getContentHolder();
}

/*
 * A Scope that also reports its ContentType, which may be null.
 */
package app.ui;


import org.jetbrains.annotations.Nullable;
public interface TypedContent extends Scope {

    @Nullable
    ContentType getType();
}

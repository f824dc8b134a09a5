package app.ui;

/**
 * A Scope that also reports its ContentType.
 */
public interface TypedContent extends Scope {

    @Vi0
    ContentType getType();
}

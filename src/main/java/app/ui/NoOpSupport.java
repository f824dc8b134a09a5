/*
 * BaseSupport subclass that adds nothing; its constructor only calls super.
 */
package app.ui;

public final class NoOpSupport extends BaseSupport {

    public NoOpSupport() {
        super();
    }
}

/*
 * Final, memberless subclass of SynchronizedRunner; all behavior is inherited.
 */
package app.ui;

public final class DefaultPresenter extends SynchronizedRunner {
}

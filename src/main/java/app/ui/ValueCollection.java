/*
 * Joins ViewTypes with a Reactive Streams Subscription, adding no members.
 */
package app.ui;


import org.reactivestreams.Subscription;
public interface ValueCollection<T> extends ViewTypes<T>, Subscription {

}

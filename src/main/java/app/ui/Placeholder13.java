/*
 * Empty final class that declares no members.
 */
package app.ui;

public final class Placeholder13 {

}

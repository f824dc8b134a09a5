/*
 * Final subclass of ReleaseHelperBase that adds no members.
 */
package app.ui;

public final class ReleaseHelper extends ReleaseHelperBase {
}

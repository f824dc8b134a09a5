/*
 * Empty final class with no members, state or behavior.
 */
package com.ixviria.qxda.im.ui.main;

public final class MainPlaceholderFirst {
}

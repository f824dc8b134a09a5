/*
 * Final subclass adding no members to SmartListBase.
 */
package app.ui;

public final class SmartListDefault extends SmartListBase {
}

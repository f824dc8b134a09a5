/*
 * Declares no members beyond those inherited from Mx.OooO0o0.
 */
package app.ui;

public interface ExtendableCallback extends Mx.OooO0o0 {
}

/*
 * Declares a generic interface adding no members to BaseMarker2.
 */
package app.ui;

public interface Mapper<P, Q> extends BaseMarker2 {

}

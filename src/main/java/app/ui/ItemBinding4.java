/*
 * Marker interface that adds nothing beyond RefreshComponent's members.
 */
package app.ui;

public interface ItemBinding4 extends RefreshComponent {

}

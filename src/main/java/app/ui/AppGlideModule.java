/*
 * Marker interface that adds nothing beyond the members of BaseConfig.
 */
package app.ui;

public interface AppGlideModule extends BaseConfig {}

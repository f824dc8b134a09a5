/*
 * Empty interface that adds nothing to what BaseConfig declares.
 */
package app.ui;

public interface AppConfig2  extends BaseConfig {
}

/*
 * Declares a type that adds nothing beyond what BaseConfig declares.
 */
package app.ui;

public interface ContainerHolder extends BaseConfig{}

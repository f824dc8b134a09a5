/*
 * Declares no members of its own beyond those of BaseConfig.
 */
package app.ui;

public interface TableSource extends BaseConfig
{
}

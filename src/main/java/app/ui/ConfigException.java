/*
 * Checked exception that carries only a message.
 */
package app.ui;

public class ConfigException extends Exception {
  public ConfigException(String message) {
    super(message);
  }
}
